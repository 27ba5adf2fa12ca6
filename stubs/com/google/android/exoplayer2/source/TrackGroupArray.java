/*
 * Stand-in for com.google.android.exoplayer2.source.TrackGroupArray (ExoPlayer 2.9 API); only used
 * as a listener parameter type here.
 */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
