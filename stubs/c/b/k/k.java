// Stand-in for AppCompatDelegateImpl: the fields through which an activity installs its toolbar.
package c.b.k;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class k {
    public Object c_4;
    public Window e;
    public Window.Callback f;
    public a h;
    public MenuInflater i;
    public CharSequence j;

    k(Activity activity) {
        c_4 = activity;
        e = activity.getWindow();
        f = activity;
        j = activity.getTitle();
    }

    public void F() {
        if (h == null && e.hasFeature(Window.FEATURE_ACTION_BAR)) {
            h = new v();
        }
    }

    public void g() {
        if (h instanceof s) {
            ((s) h).g();
        } else {
            ((Activity) c_4).invalidateOptionsMenu();
        }
    }
}
