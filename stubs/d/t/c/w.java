// Stand-in for androidx.recyclerview.widget.ListAdapter: d = its AsyncListDiffer, whose list gives the item count.
package d.t.c;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class w<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final e_2<T> d;

    protected w(DiffUtil.ItemCallback<T> diffCallback) {
        d = new e_2<>(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return d.f.size();
    }
}
