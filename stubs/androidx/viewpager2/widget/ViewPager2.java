// Stand-in for androidx.viewpager2.widget.ViewPager2: shows the adapter's current page (no swiping; setCurrentItem turns pages).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter adapter;
    private int currentItem;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showPage();
        }
    };

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        currentItem = 0;
        showPage();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes a new holder for the current page on each change, with no animation and no
     * neighbouring pages kept, unlike the library.
     */
    @SuppressWarnings("unchecked")
    private void showPage() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.a();
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        if (count == 0) {
            return;
        }
        RecyclerView.b0 holder = adapter.createViewHolder(this, adapter.getItemViewType(currentItem));
        adapter.bindViewHolder(holder, currentItem);
        if (holder.b.getParent() != null) {
            ((ViewGroup) holder.b.getParent()).removeView(holder.b);
        }
        addView(holder.b);
    }
}
