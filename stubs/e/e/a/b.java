// Stand-in for com.mikepenz.fastadapter.FastAdapter: a RecyclerView adapter over the items of its ItemAdapters in order; rows and clicks go through the items.
package e.e.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class b<Item extends e.e.c.n.o.a> extends RecyclerView.e_2<RecyclerView.b0> {
    private final List<e.e.a.p.c_2<?, Item>> adapters = new ArrayList<>();
    public e.e.c.d_2.a onClick;

    @SafeVarargs
    public b(e.e.a.p.c_2<?, Item>... itemAdapters) {
        for (e.e.a.p.c_2<?, Item> adapter : itemAdapters) {
            adapter.a = this;
            adapter.b_3 = adapters.size();
            adapters.add(adapter);
        }
    }

    /** getPreItemCount(order): the number of items in the adapters before that order */
    public int t(int order) {
        int count = 0;
        for (int k = 0; k < order && k < adapters.size(); k++) {
            count += adapters.get(k).c.size();
        }
        return count;
    }

    /** notifyAdapterItemRangeChanged */
    public void w(int position, int itemCount, Object payload) {
        notifyItemRangeChanged(position, itemCount, payload);
    }

    public Item getItem(int position) {
        for (e.e.a.p.c_2<?, Item> adapter : adapters) {
            if (position < adapter.c.size()) {
                return adapter.c.get(position);
            }
            position -= adapter.c.size();
        }
        return null;
    }

    public int getPosition(e.e.c.n.o.a item) {
        for (int position = 0; position < a(); position++) {
            // This stub matches items by reference, unlike FastAdapter, which looks an item up by
            // its identifier.
            if (getItem(position) == item) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public int a() {
        return t(adapters.size());
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).o();
    }

    @Override
    public RecyclerView.b0 g(ViewGroup parent, int viewType) {
        Item model = null;
        for (int position = 0; model == null && position < a(); position++) {
            if (getItem(position).o() == viewType) {
                model = getItem(position);
            }
        }
        final RecyclerView.b0 holder = model.createViewHolder(parent);
        holder.b.setOnClickListener(view -> {
            int position = holder.e();
            if (onClick != null && position >= 0 && position < a()) {
                onClick.a(view, position, getItem(position));
            }
        });
        return holder;
    }

    @Override
    public void e(RecyclerView.b0 holder, int position) {
        getItem(position).bindViewHolder(holder, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.b0 holder, int position, List<Object> payloads) {
        getItem(position).bindViewHolder(holder, payloads);
    }
}
