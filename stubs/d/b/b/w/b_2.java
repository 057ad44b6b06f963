// Stand-in for Volley's BasicNetwork: a request's body through the stack; a non-2xx status is an error.
package d.b.b.w;

import d.b.b.o;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class b_2 {
    private final f_2 stack;

    public b_2(f_2 stack) {
        this.stack = stack;
    }

    public byte[] a(o<?> request) throws IOException {
        HttpURLConnection connection = stack.a(request);
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + request.url);
            }
            try (InputStream body = connection.getInputStream()) {
                return body.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
