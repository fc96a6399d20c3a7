// Stand-in for com.mikepenz.materialdrawer.holder.ColorHolder: a_4 = colour int (0 = unset); c = color(holder, context, attr, fallback colour res).
package e.e.c.l;

import android.content.Context;
import android.util.TypedValue;

public class b {
    public int a_4;

    public static int c(b holder, Context context, int attr, int colorRes) {
        if (holder != null && holder.a_4 != 0) {
            return holder.a_4;
        }
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return context.getResources().getColor(colorRes, context.getTheme());
    }
}
