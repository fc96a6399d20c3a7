// Stand-in for androidx.core.view.ViewCompat.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
