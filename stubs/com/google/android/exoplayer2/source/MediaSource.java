/*
 * Stand-in for com.google.android.exoplayer2.source.MediaSource (ExoPlayer 2.9 API). getUri() is
 * the stand-in's own: it is how the player finds the media to read.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
