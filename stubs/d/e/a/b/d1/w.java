// Stand-in for ExoPlayer's ProgressiveMediaSource.
package d.e.a.b.d1;

import android.net.Uri;

import d.e.a.b.h1.o;
import d.e.a.b.h1.p;
import d.e.a.b.z0.e_2;

public class w extends t {
    /**
     * All arguments but the address and data source are ignored here.
     */
    public w(Uri uri, o dataSourceFactory, e_2 extractors, p loadErrorPolicy, String customCacheKey,
             int continueLoadingCheckInterval, Object tag) {
        super(uri, dataSourceFactory);
    }
}
