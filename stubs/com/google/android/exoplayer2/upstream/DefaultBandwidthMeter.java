/*
 * Stand-in for com.google.android.exoplayer2.upstream.DefaultBandwidthMeter (ExoPlayer 2.9 API).
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
