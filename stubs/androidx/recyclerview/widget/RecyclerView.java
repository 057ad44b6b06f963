// Stand-in for RecyclerView: a scrolling grid (android.widget.GridView) of the adapter's item views.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView implements AbsListView.OnScrollListener {
    private final List<r> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setNumColumns(layoutManager.columns);
    }

    /**
     * The animator is ignored in this stub, unlike RecyclerView, which uses it to animate item
     * changes.
     */
    public void setItemAnimator(c.s.d.k animator) {
    }

    public void h(r listener) {
        scrollListeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (r listener : scrollListeners) {
            listener.a(this, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
    }

    public abstract static class r {
        public void a(RecyclerView recyclerView, int newState) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            // This stub takes over the item view's plain tag to find the holder again;
            // RecyclerView keeps it in the view's layout params instead.
            itemView.setTag(this);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        @Override
        public int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The view type is always 0 here, unlike RecyclerView, which passes
            // getItemViewType(position).
            VH holder = convertView == null ? onCreateViewHolder(parent, 0) : (VH) convertView.getTag();
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
