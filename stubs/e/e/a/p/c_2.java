// Stand-in for com.mikepenz.fastadapter.adapters.ItemAdapter: one ordered block of a FastAdapter's items (a = the FastAdapter, b_3 = its order, c = the item list, h = add, i = getAdapterItems).
package e.e.a.p;

import java.util.ArrayList;
import java.util.List;

public class c_2<Model, Item extends e.e.c.n.o.a> {
    public e.e.a.b<Item> a;
    public int b_3;
    public final ItemList c = new ItemList();

    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final c_2<Model, Item> h(Model... items) {
        int start = c.size();
        for (Model item : items) {
            c.add((Item) item);
        }
        if (a != null) {
            a.notifyItemRangeInserted(a.t(b_3) + start, items.length);
        }
        return this;
    }

    public List<Item> i() {
        return c;
    }

    public class ItemList extends ArrayList<Item> {
        /** clear(preItemCount): removes all items and tells the FastAdapter */
        public void c(int preItemCount) {
            int count = size();
            clear();
            if (a != null) {
                a.notifyItemRangeRemoved(preItemCount, count);
            }
        }
    }
}
