// Stand-in for SimpleExoPlayer: a player is a renderer, so this one loads the source's address through its
// data source off the main thread and decodes nothing; a failed load reaches every listener as a source error.
package d.e.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class t0 {
    public final p c = new p();
    public boolean playWhenReady;
    public volatile boolean released;
    private final Looper looper;

    public t0(Context context, w renderersFactory, d.e.a.b.f1.d_2 trackSelector, u loadControl, Object drmSessionManager,
              d.e.a.b.h1.e_2 bandwidthMeter, d.e.a.b.v0.a.a_2 analyticsCollector, Looper looper) {
        this.looper = looper;
    }

    public void d(boolean play) {
        playWhenReady = play;
    }

    public void J(d.e.a.b.d1.t mediaSource, boolean resetPosition, boolean resetState) {
        Handler handler = new Handler(looper);
        new Thread(() -> {
            try (InputStream in = mediaSource.b.a(mediaSource.a)) {
                in.readAllBytes();
            } catch (IOException e) {
                handler.post(() -> {
                    if (!released) {
                        for (p.a holder : c.h) {
                            holder.a.a(new x(0, e));
                        }
                    }
                });
            }
        }).start();
    }

    public void K() {
        released = true;
    }

    public void R() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
