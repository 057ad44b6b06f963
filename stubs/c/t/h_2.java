// Stand-in for RoomDatabase: the open helper, the thread check and the end of a transaction.
package c.t;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class h_2 {
    public static class c_2 {
    }

    public enum b_2 { TRUNCATE, WRITE_AHEAD_LOGGING }

    public c.v.a.c_2 c_4;
    public final f_2 d_4 = new f_2(this);
    public List<?> g;
    public Executor b;
    public boolean e;
    public boolean f;

    public void a() {
        if (!e && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** No coroutine transactions in this app: nothing to check. */
    public void b() {
    }

    public void d() {
        ((c.v.a.f.a) c_4.b()).a.endTransaction();
    }
}
