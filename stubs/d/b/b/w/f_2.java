// Stand-in for Volley's HurlStack: opens a request's address over HttpURLConnection.
package d.b.b.w;

import d.b.b.o;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class f_2 {
    public HttpURLConnection a(o<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(2500);
        connection.setReadTimeout(2500);
        return connection;
    }
}
