// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a FrameLayout whose children with a gravity are drawers, shown when open and hidden when closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    private final List<DrawerListener> listeners = new ArrayList<>();
    // open state per absolute side (Gravity.LEFT / Gravity.RIGHT)
    private final SparseBooleanArray open = new SparseBooleanArray();

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** isDrawerOpen(gravity) */
    public boolean o(int gravity) {
        return open.get(side(gravity));
    }

    /** openDrawer(gravity) */
    public void u(int gravity) {
        // A gravity with no drawer is ignored here, while AndroidX throws
        // IllegalArgumentException, and closeDrawer behaves the same way.
        View drawer = find(side(gravity));
        if (drawer != null) {
            v(drawer, true);
        }
    }

    /** openDrawer(drawerView, animate) */
    public void v(View drawerView, boolean animate) {
        set(drawerView, true);
    }

    public void closeDrawer(int gravity) {
        View drawer = find(side(gravity));
        if (drawer != null) {
            set(drawer, false);
        }
    }

    /** addDrawerListener */
    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    // LOCK_MODE_LOCKED_CLOSED: open drawers close; there is no swiping to lock out here.
    public void setDrawerLockMode(int lockMode) {
        // Other lock modes do nothing here.
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            closeDrawer(Gravity.LEFT);
            closeDrawer(Gravity.RIGHT);
        }
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private int side(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof d_2 && ((d_2) lp).a != 0 ? side(((d_2) lp).a) : 0;
    }

    private View find(int side) {
        for (int k = 0; k < getChildCount(); k++) {
            if (side != 0 && side(getChildAt(k)) == side) {
                return getChildAt(k);
            }
        }
        return null;
    }

    /**
     * A view without drawer gravity is ignored, while AndroidX throws. There is also no animation,
     * so the animate flag of v is unused.
     */
    private void set(View drawer, boolean opened) {
        int side = side(drawer);
        if (side == 0 || open.get(side) == opened) {
            return;
        }
        open.put(side, opened);
        // Closed drawers get GONE here, while AndroidX slides them off screen and marks them
        // INVISIBLE. Listeners also receive only the end offsets 0 and 1.
        drawer.setVisibility(opened ? VISIBLE : GONE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, opened ? 1f : 0f);
            if (opened) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        int side = side(child);
        if (side != 0) {
            // a drawer takes the touches over it, like the real one
            child.setClickable(true);
            child.setVisibility(open.get(side) ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int k = 0; k < getChildCount(); k++) {
            ViewGroup.LayoutParams lp = getChildAt(k).getLayoutParams();
            if (lp instanceof d_2 && ((d_2) lp).a != 0) {
                ((d_2) lp).gravity = ((d_2) lp).a;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // A touch beside an open drawer closes it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int k = 0; k < getChildCount(); k++) {
                View child = getChildAt(k);
                int side = side(child);
                if (side != 0 && open.get(side) && (event.getX() < child.getLeft() || event.getX() >= child.getRight())) {
                    set(child, false);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public d_2 generateLayoutParams(AttributeSet attrs) {
        return new d_2(getContext(), attrs);
    }

    /** LayoutParams: a = gravity of a drawer child (0 for the content). */
    public static class d_2 extends FrameLayout.LayoutParams {
        public int a;

        public d_2(Context context, AttributeSet attrs) {
            super(context, attrs);
            a = Math.max(gravity, 0);
        }
    }

    /**
     * Its methods have empty defaults and onDrawerStateChanged is missing, unlike AndroidX, whose
     * listener declares four abstract methods.
     */
    public interface DrawerListener {
        default void onDrawerSlide(View drawerView, float slideOffset) {
        }

        default void onDrawerOpened(View drawerView) {
        }

        default void onDrawerClosed(View drawerView) {
        }
    }
}
