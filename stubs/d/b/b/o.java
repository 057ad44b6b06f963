// Stand-in for Volley's Request: an address, its listeners and the queue's bookkeeping fields.
package d.b.b;

import android.util.Log;

public abstract class o<T> {
    public interface a {
        void a(Exception error);
    }

    public interface b<T> {
        void a(T response);
    }

    public p h;
    public int g;
    public boolean i = true;
    public final String url;
    private final b<T> listener;
    private final a errorListener;

    protected o(String url, b<T> listener, a errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void a(String marker) {
        Log.d("Volley", g + " " + marker + " " + url);
    }

    /** Parses the body of a 2xx answer. */
    protected abstract T parse(byte[] body) throws Exception;

    /** Runs on the main thread: the parsed answer or the error, then the queue forgets the request. */
    void deliver(T response, Exception error) {
        synchronized (h.b) {
            h.b.remove(this);
        }
        if (error == null) {
            listener.a(response);
        } else {
            errorListener.a(error);
        }
    }
}
