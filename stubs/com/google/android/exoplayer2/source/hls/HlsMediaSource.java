// Stand-in for ExoPlayer's HlsMediaSource.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import d.e.a.b.d1.t;
import d.e.a.b.h1.o;

public class HlsMediaSource extends t {
    HlsMediaSource(Uri uri, o dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    public static class Factory {
        private final o dataSourceFactory;

        public Factory(o dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Only pairs the address with the data source; unlike ExoPlayer, no HLS playlist is ever
         * parsed.
         */
        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }
}
