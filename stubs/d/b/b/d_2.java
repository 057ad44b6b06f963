// Stand-in for Volley's CacheDispatcher: the stand-in cache holds no entries, so every request goes on to the network.
package d.b.b;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class d_2 extends Thread {
    public volatile boolean e;
    private final BlockingQueue<o<?>> cacheQueue;
    private final BlockingQueue<o<?>> networkQueue;

    public d_2(BlockingQueue<o<?>> cacheQueue, BlockingQueue<o<?>> networkQueue, d.b.b.w.d_2 cache, Handler delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
    }

    @Override
    public void run() {
        while (true) {
            try {
                networkQueue.put(cacheQueue.take());
            } catch (InterruptedException interrupted) {
                if (e) {
                    return;
                }
            }
        }
    }
}
