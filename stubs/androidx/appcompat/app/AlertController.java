// Stand-in for androidx.appcompat.app.AlertController: only its AlertParams (b) are used.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class AlertController {
    /** AlertParams: a context, c icon, f/g positive text and listener, j key listener, k items,
     *  n view, o checked items, p multi-choice, s multi-choice listener. */
    public static class b {
        public final Context a;
        public Drawable c;
        public CharSequence f;
        public DialogInterface.OnClickListener g;
        public DialogInterface.OnKeyListener j;
        public CharSequence[] k;
        public View n;
        public boolean[] o;
        public boolean p;
        public DialogInterface.OnMultiChoiceClickListener s;

        public b(Context context) {
            this.a = context;
        }
    }
}
