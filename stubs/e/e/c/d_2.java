// Stand-in for com.mikepenz.materialdrawer.Drawer: a_4 = its builder; a = addItem, b = closeDrawer, c = isDrawerOpen, f = setSelection(identifier, fireOnClick), h = updateItem.
package e.e.c;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final i_2 a_4;

    public d_2(i_2 builder) {
        a_4 = builder;
    }

    public void a(e.e.c.n.o.a item) {
        a_4.F.h(item);
    }

    public void b() {
        if (a_4.i != null) {
            a_4.i.closeDrawer(a_4.n);
        }
    }

    public boolean c() {
        return a_4.i != null && a_4.i.o(a_4.n);
    }

    public void f(long identifier, boolean fireOnClick) {
        e.e.a.b<e.e.c.n.o.a> adapter = a_4.D;
        for (int position = 0; adapter != null && position < adapter.a(); position++) {
            e.e.c.n.o.a item = adapter.getItem(position);
            if (item.l() == identifier) {
                a_4.select(position);
                if (fireOnClick && item instanceof e.e.c.n.b && ((e.e.c.n.b<?, ?>) item).g_4 != null) {
                    ((e.e.c.n.b<?, ?>) item).g_4.a(null, position, item);
                }
                return;
            }
        }
    }

    /** Shows the changed state of an item already in the list. */
    public void h(e.e.c.n.o.a item) {
        int position = a_4.D == null ? -1 : a_4.D.getPosition(item);
        if (position >= 0) {
            a_4.D.notifyItemChanged(position);
        }
    }

    /** Shows other items (the account header's profiles), with a listener of their own, until reset. */
    public void switchDrawerContent(a listener, List<e.e.c.n.o.a> items) {
        if (a_4.originalItems == null) {
            a_4.originalItems = new ArrayList<>(a_4.F.i());
        }
        a_4.switchedListener = listener;
        setItems(items);
    }

    public void resetDrawerContent() {
        List<e.e.c.n.o.a> items = a_4.originalItems;
        if (items != null) {
            a_4.originalItems = null;
            a_4.switchedListener = null;
            setItems(items);
        }
    }

    private void setItems(List<e.e.c.n.o.a> items) {
        e.e.a.p.c_2<e.e.c.n.o.a, e.e.c.n.o.a> adapter = a_4.F;
        adapter.c.c(adapter.a.t(adapter.b_3));
        adapter.h(items.toArray(new e.e.c.n.o.a[0]));
    }

    /** OnDrawerItemClickListener: a = onItemClick; true consumes the click (the drawer stays open). */
    public interface a {
        boolean a(View view, int position, e.e.c.n.o.a drawerItem);
    }

    /** OnDrawerListener: a = onDrawerClosed, b = onDrawerOpened. */
    public interface c_2 {
        void a(View drawerView);

        void b(View drawerView);
    }
}
