// Stand-in for androidx.appcompat.app.AlertDialog.Builder (a = its AlertParams, c = setTitle,
// b = setNegativeButton, a() = create), building a framework AlertDialog.
package d.b.c.l;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class a {
    public final AlertController.b a;
    private int title;
    private int negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public a(Context context) {
        this.a = new AlertController.b(context);
    }

    public a c(int titleId) {
        title = titleId;
        return this;
    }

    public a b(int textId, DialogInterface.OnClickListener listener) {
        negativeText = textId;
        negativeListener = listener;
        return this;
    }

    /**
     * The library's create applies every param that has been set, but only the fields tested below
     * reach this dialog.
     */
    public AlertDialog a() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(a.a).setIcon(a.c);
        if (title != 0) builder.setTitle(title);
        if (a.k != null) {
            if (a.p) builder.setMultiChoiceItems(a.k, a.o, a.s);
            else builder.setItems(a.k, null);
        }
        if (a.n != null) builder.setView(a.n);
        if (a.f != null) builder.setPositiveButton(a.f, a.g);
        if (negativeText != 0) builder.setNegativeButton(negativeText, negativeListener);
        if (a.j != null) builder.setOnKeyListener(a.j);
        return builder.create();
    }
}
