// Stand-in for androidx.recyclerview.widget.AsyncListDiffer: b = submitList, f = the current (read-only) list; submitting updates the list and notifies the adapter at once.
package d.t.c;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class e_2<T> {
    private final RecyclerView.e_2<?> adapter;
    private List<T> list;
    public List<T> f = Collections.emptyList();

    public e_2(RecyclerView.e_2<?> adapter, DiffUtil.ItemCallback<T> diffCallback) {
        this.adapter = adapter;
    }

    public void b(List<T> newList) {
        if (newList == list) {
            return;
        }
        list = newList;
        f = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(newList);
        adapter.notifyDataSetChanged();
    }
}
