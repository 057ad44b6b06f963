// Stand-in for MultiDex: nothing to install where the VM loads every dex itself (API 21 and up).
package c.r;

import android.content.Context;

public class e_2 {
    public static void f(Context context) {
    }
}
