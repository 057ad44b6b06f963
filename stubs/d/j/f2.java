// Stand-in for the OneSignal push SDK: keeps what it is told, sends nothing.
package d.j;

import android.content.Context;

public class f2 {
    public enum s { Notification }

    /** The builder whose init ran last. */
    public static g_2 initialized;

    public static g_2 I(Context context) {
        return new g_2(context);
    }

    public static class g_2 {
        public final Context context;
        public s display;
        public boolean unsubscribeWhenDisabled;

        g_2(Context context) {
            this.context = context;
        }

        public g_2 a(s display) {
            this.display = display;
            return this;
        }

        public g_2 c(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void b() {
            initialized = this;
        }
    }
}
