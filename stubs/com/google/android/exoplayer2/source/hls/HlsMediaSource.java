/*
 * Stand-in for com.google.android.exoplayer2.source.hls.HlsMediaSource (ExoPlayer 2.9 API): an HLS
 * playlist at a URI.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource implements MediaSource {
    private final Uri uri;

    private HlsMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static final class Factory {
        /**
         * The data source factory is ignored here; ExoPlayer loads the playlist and segments
         * through it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        /** The handler and event listener are not used: no source events are reported. */
        public HlsMediaSource createMediaSource(Uri uri, Handler eventHandler, Object eventListener) {
            return new HlsMediaSource(uri);
        }
    }
}
