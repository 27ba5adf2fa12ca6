/*
 * Stand-in for com.google.android.exoplayer2.trackselection.TrackSelectionArray (ExoPlayer 2.9 API);
 * only used as a listener parameter type here.
 */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
