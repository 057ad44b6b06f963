// Stand-in for MultiDexApplication.
package c.r;

import android.app.Application;

public class f_2 extends Application {
}
