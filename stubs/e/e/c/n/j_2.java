// Stand-in for com.mikepenz.materialdrawer.model.PrimaryDrawerItem: a row with icon, name and badge, indented by level.
package e.e.c.n;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import java.util.List;

public class j_2 extends b<j_2, RecyclerView.b0> {
    /** level */
    public int r = 1;
    protected IIcon icon;
    protected e.e.c.l.e_2 name;
    protected String badge;

    /** withIcon */
    public j_2 A(IIcon icon) {
        this.icon = icon;
        return this;
    }

    /** withName(res) */
    public j_2 B(int nameRes) {
        name = new e.e.c.l.e_2(nameRes);
        return this;
    }

    /** withName(text) */
    public j_2 C(String name) {
        this.name = new e.e.c.l.e_2(name);
        return this;
    }

    /** withBadge */
    public j_2 E(String badge) {
        this.badge = badge;
        return this;
    }

    @Override
    protected View newView(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(context, 48));
        row.addView(new ImageView(context), new LinearLayout.LayoutParams(dp(context, 24), dp(context, 24)));
        TextView nameView = new TextView(context);
        nameView.setPadding(dp(context, 32), 0, dp(context, 8), 0);
        row.addView(nameView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(new TextView(context));
        return row;
    }

    @Override
    public void n(RecyclerView.b0 holder, List payloads) {
        LinearLayout row = (LinearLayout) holder.b;
        Context context = row.getContext();
        row.setPaddingRelative(dp(context, 8) * (r + 1), 0, dp(context, 16), 0);
        // A disabled row is dimmed whole and the icon gets a fixed grey, with no selected colours,
        // while the library gives text and icon colour state lists for selected and disabled
        // states.
        row.setAlpha(c ? 1f : 0.4f);
        ((ImageView) row.getChildAt(0)).setImageDrawable(icon == null ? null : new IconicsDrawable(context).icon(icon).color(0x8A000000));
        ((TextView) row.getChildAt(1)).setText(name == null ? null : name.getText(context));
        TextView badgeView = (TextView) row.getChildAt(2);
        badgeView.setText(badge);
        badgeView.setVisibility(badge == null ? View.GONE : View.VISIBLE);
    }
}
