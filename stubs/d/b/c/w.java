// Stand-in for androidx.appcompat.app.AppCompatDialogFragment (s0 = onCreateDialog, u0 = show,
// r0 = dismiss, b0_2 = theme): shown on its own it lives in a dialog, added to a container it
// shows its view there.
package d.b.c;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class w extends Fragment {
    public int b0_2;
    public Dialog dialog;

    public Dialog s0(Bundle savedInstanceState) {
        return new v(e0(), b0_2);
    }

    public void u0(d.n.b.r manager, String tag) {
        final d.n.b.a transaction = new d.n.b.a(manager);
        transaction.d(0, this, tag, 1);
        transaction.c();
    }

    public void r0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (manager != null) manager.remove(this);
    }
}
