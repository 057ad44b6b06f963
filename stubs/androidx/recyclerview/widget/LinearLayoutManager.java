// Stand-in for LinearLayoutManager: a list of one column.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int columns;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this(1);
    }

    LinearLayoutManager(int columns) {
        this.columns = columns;
    }
}
