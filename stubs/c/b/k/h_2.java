// Stand-in for AppCompatActivity: an Activity with one delegate and a back-press dispatcher.
package c.b.k;

import android.app.Activity;

public class h_2 extends Activity {
    public interface BackDispatcher {
        void a();
    }

    /** The default back press: the framework's, which finishes the activity. */
    public final BackDispatcher e = () -> super.onBackPressed();
    private k delegate;

    public k q() {
        if (delegate == null) {
            delegate = new k(this);
        }
        return delegate;
    }
}
