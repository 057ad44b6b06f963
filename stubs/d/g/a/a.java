// Stand-in for an update checker: the activity, the address of update.txt, and whether to say "no update" too.
package d.g.a;

import android.app.Activity;

public class a {
    public final Activity activity;
    public final String url;
    public boolean n = true;

    public a(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
