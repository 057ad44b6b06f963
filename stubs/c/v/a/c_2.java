// Stand-in for SupportSQLiteOpenHelper, with its Configuration, Callback and Factory.
package c.v.a;

import android.content.Context;

public interface c_2 {
    void a(boolean enabled);

    c.v.a.b_2 b();

    /**
     * Unlike the library's Callback, it has no onConfigure, onDowngrade or onCorruption hooks.
     */
    abstract class Callback {
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(c.v.a.b_2 db);

        public abstract void onUpgrade(c.v.a.b_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(c.v.a.b_2 db);
    }

    class b_2 {
        public final Context context;
        public final String name;
        public final Callback callback;

        public b_2(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    interface Factory {
        c_2 a(b_2 configuration);
    }
}
