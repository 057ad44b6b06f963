// Stand-in for ExoPlayer's MediaSource: an address and the data source that loads it.
package d.e.a.b.d1;

import android.net.Uri;

import d.e.a.b.h1.o;

public class t {
    public final Uri a;
    public final o b;

    public t(Uri uri, o dataSourceFactory) {
        a = uri;
        b = dataSourceFactory;
    }
}
