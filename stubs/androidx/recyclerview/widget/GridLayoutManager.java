// Stand-in for androidx.recyclerview.widget.GridLayoutManager: keeps the span count; the RecyclerView stand-in puts that many items in each row.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(VERTICAL, false);
        this.spanCount = spanCount;
    }
}
