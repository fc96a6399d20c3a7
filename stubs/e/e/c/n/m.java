// Stand-in for com.mikepenz.materialdrawer.model.SectionDrawerItem: a section title row (w = withName), neither enabled nor selectable.
package e.e.c.n;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class m extends b<m, RecyclerView.b0> {
    private e.e.c.l.e_2 title;

    public m() {
        c = false;
        e_4 = false;
    }

    public m w(int titleRes) {
        title = new e.e.c.l.e_2(titleRes);
        return this;
    }

    @Override
    protected View newView(Context context) {
        TextView view = new TextView(context);
        view.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 8));
        view.setTextSize(14);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        // There is no divider above the title and the text is a fixed grey, while the library
        // draws a divider by default and themes the colour.
        view.setTextColor(Color.GRAY);
        return view;
    }

    @Override
    public void n(RecyclerView.b0 holder, List payloads) {
        ((TextView) holder.b).setText(title == null ? null : title.getText(holder.b.getContext()));
    }
}
