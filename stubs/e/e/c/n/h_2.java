// Stand-in for com.mikepenz.materialdrawer.model.ContainerDrawerItem: a row holding a given view (j view, i height in px or null, k position, l divider below).
package e.e.c.n;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class h_2 extends e.e.c.n.b<h_2, RecyclerView.b0> {
    public Integer i;
    public View j;
    /**
     * k is never read, so the divider always goes under the view, which is where the library puts
     * it for TOP.
     */
    public b k;
    public boolean l;

    public h_2() {
        c = false;
        e_4 = false;
    }

    @Override
    protected View newView(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        return box;
    }

    @Override
    public void n(RecyclerView.b0 holder, List payloads) {
        LinearLayout box = (LinearLayout) holder.b;
        if (j == null || j.getParent() == box) {
            return;
        }
        if (j.getParent() != null) {
            ((ViewGroup) j.getParent()).removeView(j);
        }
        box.removeAllViews();
        box.addView(j, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                i != null ? i : ViewGroup.LayoutParams.WRAP_CONTENT));
        if (l) {
            View line = new View(box.getContext());
            line.setBackgroundColor(0x1F000000);
            box.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(box.getContext(), 1)));
        }
    }

    /** Position */
    public enum b {
        TOP
    }
}
