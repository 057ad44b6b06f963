// Stand-in for ExoPlayer's SsMediaSource.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import d.e.a.b.d1.t;
import d.e.a.b.h1.o;

public class SsMediaSource extends t {
    SsMediaSource(Uri uri, o dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    public static class Factory {
        private final o dataSourceFactory;

        public Factory(o dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Only pairs the address with the data source; unlike ExoPlayer, no SmoothStreaming
         * manifest is parsed.
         */
        public SsMediaSource createMediaSource(Uri uri) {
            return new SsMediaSource(uri, dataSourceFactory);
        }
    }
}
