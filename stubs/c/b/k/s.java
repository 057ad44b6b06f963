// Stand-in for ToolbarActionBar: the title and the activity's options menu shown in a Toolbar.
package c.b.k;

import android.view.Menu;
import android.view.Window;
import android.widget.Toolbar;

public class s extends a {
    public final Window.Callback c_4;
    private final Toolbar toolbar;

    public s(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        c_4 = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    /**
     * Rebuilds the menu at once, unlike ToolbarActionBar, which posts the rebuild to the toolbar.
     */
    void g() {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (c_4.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
            c_4.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        }
    }
}
