// Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout showing one child view per adapter item (rows of items for a grid).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private e_2 adapter;
    private LayoutManager layoutManager;
    private final ArrayList<b0> holders = new ArrayList<>();
    private int pendingPosition = -1;
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (positionStart + itemCount > holders.size()) {
                rebuild();
                return;
            }
            List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                b0 holder = holders.get(i);
                holder.position = i;
                adapter.onBindViewHolder(holder, i, payloads);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(e_2 adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        rebuild();
    }

    public e_2 getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    /** scrollToPosition: brings the item's view into sight. */
    public void l0(int position) {
        pendingPosition = position;
        if (getHeight() > 0) {
            applyPendingScroll();
        }
    }

    /**
     * Throws away every view, then creates and binds one holder per item on each change with no
     * recycling, unlike the library, which binds only the items in sight and reuses their holders.
     */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        holders.clear();
        LinearLayoutManager lm = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        int span = lm instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) lm).spanCount) : 1;
        boolean reverse = lm != null && lm.reverseLayout;
        setOrientation(lm == null || span > 1 ? VERTICAL : lm.orientation);
        if (adapter == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0, n = adapter.a(); i < n; i++) {
            b0 holder = adapter.createViewHolder(this, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            holders.add(holder);
            if (holder.b.getParent() != null) {
                ((ViewGroup) holder.b.getParent()).removeView(holder.b);
            }
            if (span > 1) {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                row.addView(holder.b, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            } else {
                addView(holder.b, reverse ? 0 : getChildCount());
            }
        }
    }

    private void applyPendingScroll() {
        int position = pendingPosition;
        pendingPosition = -1;
        LinearLayoutManager lm = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        int span = lm instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) lm).spanCount) : 1;
        // In a horizontal list scrollToY always scrolls to 0, so l0 has no effect there, unlike
        // the library, which scrolls along either axis.
        View child = position < 0 || position >= holders.size() ? null : span > 1 ? getChildAt(position / span) : holders.get(position).b;
        if (child != null) {
            scrollToY(child.getTop() - getPaddingTop());
        }
    }

    private void scrollToY(int y) {
        int max = Math.max(0, contentHeight - getHeight());
        scrollTo(0, getOrientation() == VERTICAL ? Math.max(0, Math.min(y, max)) : 0);
    }

    // Vertical lists are measured at full length and scroll inside their own bounds.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() == VERTICAL && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            contentHeight = getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            contentHeight = getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingPosition >= 0) {
            applyPendingScroll();
        } else {
            scrollToY(getScrollY());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Scrolls only as far as the finger moves, with no fling after release, unlike the
            // library.
            scrollToY(getScrollY() + (int) (lastY - event.getY()));
        }
        lastY = event.getY();
        return true;
    }

    public abstract static class LayoutManager {
    }

    /** Adapter under its obfuscated name: a = getItemCount, g = onCreateViewHolder, e = onBindViewHolder. */
    public abstract static class e_2<VH extends b0> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract int a();

        public abstract VH g(ViewGroup parent, int viewType);

        public abstract void e(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            e(holder, position);
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            return g(parent, viewType);
        }

        public final void bindViewHolder(VH holder, int position) {
            ((b0) holder).position = position;
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        /**
         * Rebuilds every item instead of inserting only the new range as the library does, so all
         * views and holders are made anew; removals below do the same.
         */
        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends e_2<VH> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public VH g(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void e(VH holder, int position) {
            onBindViewHolder(holder, position);
        }
    }

    /** ViewHolder under its obfuscated name: b = itemView, e() = adapter position. */
    public abstract static class b0 {
        public final View b;
        private int position = -1;

        public b0(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            b = itemView;
        }

        public final int e() {
            return position;
        }
    }

    public abstract static class ViewHolder extends b0 {
        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }
    }
}
