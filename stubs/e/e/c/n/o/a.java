// Stand-in for com.mikepenz.materialdrawer.model.interfaces.IDrawerItem (g = getTag, l = getIdentifier); the FastAdapter makes and binds each item's row through it.
package e.e.c.n.o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface a {
    Object g();

    long l();

    /** view type */
    int o();

    RecyclerView.b0 createViewHolder(ViewGroup parent);

    void bindViewHolder(RecyclerView.b0 holder, List payloads);
}
