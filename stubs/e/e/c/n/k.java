// Stand-in for com.mikepenz.materialdrawer.model.ProfileDrawerItem: a profile row (i icon, j name, k email).
package e.e.c.n;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class k extends b<k, RecyclerView.b0> implements e.e.c.n.o.b {
    public e.e.c.l.d_2 i;
    public e.e.c.l.e_2 j;
    public e.e.c.l.e_2 k;

    @Override
    protected View newView(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(context, 16), dp(context, 8), dp(context, 16), dp(context, 8));
        row.addView(new ImageView(context), new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(context, 16), 0, 0, 0);
        texts.addView(new TextView(context));
        texts.addView(new TextView(context));
        row.addView(texts);
        return row;
    }

    @Override
    public void n(RecyclerView.b0 holder, List payloads) {
        LinearLayout row = (LinearLayout) holder.b;
        Context context = row.getContext();
        // No image tag is passed, while the library passes the profile-item tag, and a null i
        // leaves the view as it is instead of hiding it.
        e.e.d.c.a.b(i, (ImageView) row.getChildAt(0), null);
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        ((TextView) texts.getChildAt(0)).setText(j == null ? null : j.getText(context));
        TextView email = (TextView) texts.getChildAt(1);
        email.setText(k == null ? null : k.getText(context));
        email.setVisibility(k == null ? View.GONE : View.VISIBLE);
    }
}
