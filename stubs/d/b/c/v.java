// Stand-in for androidx.appcompat.app.AppCompatDialog.
package d.b.c;

import android.app.Dialog;
import android.content.Context;

public class v extends Dialog {
    /**
     * The theme goes straight to Dialog, whereas the library first resolves a zero theme to its
     * dialog theme.
     */
    public v(Context context, int theme) {
        super(context, theme);
    }
}
