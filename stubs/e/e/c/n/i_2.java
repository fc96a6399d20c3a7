// Stand-in for com.mikepenz.materialdrawer.model.DividerDrawerItem: a thin line, neither enabled nor selectable.
package e.e.c.n;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class i_2 extends b<i_2, RecyclerView.b0> {
    public i_2() {
        c = false;
        e_4 = false;
    }

    @Override
    protected View newView(Context context) {
        View line = new View(context);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 1)));
        // This is a fixed faint black, while the library takes the divider colour from the theme.
        line.setBackgroundColor(0x1F000000);
        return line;
    }
}
