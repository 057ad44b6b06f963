// Stand-in for ExoPlayer's Util: the looper to play on and the content type of an address.
package d.e.a.b.i1;

import android.net.Uri;
import android.os.Looper;

public class d0 {
    public static Looper B() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other. */
    public static int L(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        if (path.endsWith(".mpd")) {
            return 0;
        } else if (path.endsWith(".m3u8")) {
            return 2;
        } else if (path.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return 1;
        }
        return 3;
    }
}
