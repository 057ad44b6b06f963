// Stand-in for ContextCompat.
package c.h.f;

import android.content.Context;

public class a {
    /**
     * Always calls Context.getColor, which ContextCompat does only on API 23 and up.
     */
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
