// Stand-in for ItemClickSupport: item click and long-press listeners of a RecyclerView.
package d.c.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 {
    public interface d {
        void a(RecyclerView recyclerView, int position, View v);
    }

    public interface e {
        boolean a(RecyclerView recyclerView, int position, View v);
    }

    public d b;
    public e c;

    public static b_2 a(RecyclerView view) {
        if (!(view.getTag() instanceof b_2)) {
            b_2 support = new b_2();
            // Uses the list's plain tag, replacing any other; ItemClickSupport keeps itself under
            // its own tag key.
            view.setTag(support);
            view.setOnItemClickListener((parent, v, position, id) -> {
                if (support.b != null) {
                    support.b.a(view, position, v);
                }
            });
            view.setOnItemLongClickListener((parent, v, position, id) -> support.c != null && support.c.a(view, position, v));
        }
        return (b_2) view.getTag();
    }
}
