// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory: opens an address over HTTP with a User-Agent.
package d.e.a.b.h1;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class o {
    public final String userAgent;

    public o(String userAgent) {
        this.userAgent = userAgent;
    }

    /** The body of a 2xx answer; any other status is an IOException. */
    public InputStream a(Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        int status = connection.getResponseCode();
        if (status / 100 != 2) {
            throw new IOException("Response code: " + status + " for " + uri);
        }
        return connection.getInputStream();
    }
}
