// Stand-in for ExoPlayer's BasePlayer core: the listeners it tells of playback errors.
package d.e.a.b;

import java.util.concurrent.CopyOnWriteArrayList;

public class p {
    /** The player's event listener: here only its error callback. */
    public interface b {
        void a(x error);
    }

    public static final class a {
        public final b a;

        public a(b listener) {
            a = listener;
        }
    }

    public final CopyOnWriteArrayList<a> h = new CopyOnWriteArrayList<>();
}
