// Stand-in for ExoPlayer's DashMediaSource.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import d.e.a.b.d1.t;
import d.e.a.b.h1.o;

public class DashMediaSource extends t {
    DashMediaSource(Uri uri, o dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    public static class Factory {
        private final o dataSourceFactory;

        public Factory(o dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Only pairs the address with the data source; unlike ExoPlayer, no DASH manifest is ever
         * parsed.
         */
        public DashMediaSource createMediaSource(Uri uri) {
            return new DashMediaSource(uri, dataSourceFactory);
        }
    }
}
