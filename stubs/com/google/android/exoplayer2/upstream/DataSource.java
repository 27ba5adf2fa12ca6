/*
 * Stand-in for com.google.android.exoplayer2.upstream.DataSource (ExoPlayer 2.9 API); only its
 * Factory type is used here.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
