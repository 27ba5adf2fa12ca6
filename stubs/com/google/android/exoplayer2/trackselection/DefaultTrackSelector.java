/*
 * Stand-in for com.google.android.exoplayer2.trackselection.DefaultTrackSelector (ExoPlayer 2.9 API).
 */
package com.google.android.exoplayer2.trackselection;

/**
 * Ignores its factory and selects no tracks.
 */
public final class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
