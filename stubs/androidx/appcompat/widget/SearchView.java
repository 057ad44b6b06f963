// Stand-in for the AppCompat SearchView.
package androidx.appcompat.widget;

import android.content.Context;

/**
 * Extends the platform SearchView, unlike AppCompat's, which extends LinearLayoutCompat.
 */
public class SearchView extends android.widget.SearchView {
    public interface l extends OnQueryTextListener {
    }

    public SearchView(Context context) {
        super(context);
    }
}
