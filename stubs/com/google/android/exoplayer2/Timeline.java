/*
 * Stand-in for com.google.android.exoplayer2.Timeline (ExoPlayer 2.9 API); only used as a listener
 * parameter type here.
 */
package com.google.android.exoplayer2;

public abstract class Timeline {
}
