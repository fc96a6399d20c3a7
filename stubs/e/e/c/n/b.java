// Stand-in for com.mikepenz.materialdrawer.model.AbstractDrawerItem: identifier, tag, enabled, selectable, click listener; rows come from layout d() or from a view made in code.
package e.e.c.n;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class b<Item, VH extends RecyclerView.b0> implements e.e.c.n.o.a {
    /** identifier */
    public long a_4 = -1;
    /** tag */
    public Object b_3;
    /** enabled */
    public boolean c = true;
    /** selectable */
    public boolean e_4 = true;
    /** onDrawerItemClickListener */
    public e.e.c.d_2.a g_4;
    public boolean selected;

    /** getTag */
    @Override
    public Object g() {
        return b_3;
    }

    /** getIdentifier */
    @Override
    public long l() {
        return a_4;
    }

    /** getLayoutRes; 0 makes the row with newView */
    public int d() {
        return 0;
    }

    /** getType */
    @Override
    public int o() {
        // Each subclass gets one row type from its class name's hash, while the library gives each
        // item type its own id resource.
        return getClass().getName().hashCode();
    }

    /** getViewHolder(view) */
    public RecyclerView.b0 v(View view) {
        return new RecyclerView.b0(view) {
        };
    }

    /** bindView */
    public void n(RecyclerView.b0 holder, List payloads) {
    }

    protected View newView(Context context) {
        return new View(context);
    }

    @Override
    public RecyclerView.b0 createViewHolder(ViewGroup parent) {
        View view = d() != 0 ? LayoutInflater.from(parent.getContext()).inflate(d(), parent, false)
                : newView(parent.getContext());
        // A selected row gets a fixed faint black tint, while the library colours the selectable
        // background from the item's selected colour.
        if (view.getBackground() == null) {
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(0x1F000000));
            view.setBackground(background);
        }
        return v(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.b0 holder, List payloads) {
        holder.b.setEnabled(c);
        holder.b.setSelected(selected);
        n(holder, payloads);
    }

    protected static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
