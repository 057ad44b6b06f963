// Stand-in for Volley's NetworkDispatcher: performs each request and hands the result or the error to the main thread.
package d.b.b;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class j_2 extends Thread {
    public volatile boolean e;
    private final BlockingQueue<o<?>> queue;
    private final d.b.b.w.b_2 network;
    private final Handler delivery;

    public j_2(BlockingQueue<o<?>> queue, d.b.b.w.b_2 network, d.b.b.w.d_2 cache, Handler delivery) {
        this.queue = queue;
        this.network = network;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            o<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException interrupted) {
                if (e) {
                    return;
                }
                continue;
            }
            perform(request);
        }
    }

    /**
     * No cancel check or cache write here, unlike Volley's NetworkDispatcher; any exception from
     * fetch or parse goes to the error listener.
     */
    private <T> void perform(o<T> request) {
        try {
            T response = request.parse(network.a(request));
            delivery.post(() -> request.deliver(response, null));
        } catch (Exception error) {
            delivery.post(() -> request.deliver(null, error));
        }
    }
}
