// Stand-in for androidx.core.content.ContextCompat (b = getDrawable).
package d.i.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
