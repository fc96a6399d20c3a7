// Stand-in for androidx.recyclerview.widget.DiffUtil.ItemCallback under its obfuscated name
// (a = areItemsTheSame, b = areContentsTheSame).
package d.t.c.q;

import androidx.recyclerview.widget.DiffUtil;

public abstract class d_2<T> extends DiffUtil.ItemCallback<T> {
    public abstract boolean a(T oldItem, T newItem);

    public abstract boolean b(T oldItem, T newItem);

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return a(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return b(oldItem, newItem);
    }
}
