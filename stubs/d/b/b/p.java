// Stand-in for Volley's RequestQueue: the queues, cache, network, delivery and dispatchers that its caller starts.
package d.b.b;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class p {
    public final AtomicInteger a = new AtomicInteger();
    public final Set<o<?>> b = new HashSet<>();
    public final BlockingQueue<o<?>> c = new LinkedBlockingQueue<>();
    public final BlockingQueue<o<?>> d = new LinkedBlockingQueue<>();
    public final d.b.b.w.d_2 e;
    public final d.b.b.w.b_2 f;
    public final Handler g = new Handler(Looper.getMainLooper());
    /**
     * Starts empty; unlike Volley's RequestQueue, this stub has no start() to fill and run the
     * dispatchers.
     */
    public final j_2[] h = new j_2[4];
    public d_2 i;

    public p(d.b.b.w.d_2 cache, d.b.b.w.b_2 network) {
        e = cache;
        f = network;
    }
}
