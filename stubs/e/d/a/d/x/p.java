// Stand-in for com.google.android.material.snackbar.SnackbarManager: b() = getInstance, a = lock, c = isCurrentOrNext; shows one snackbar at a time and dismisses it after its duration.
package e.d.a.d.x;

import android.os.Handler;
import android.os.Looper;

public class p {
    private static p instance;

    public final Object a = new Object();
    private b current;
    private int shown;

    public static p b() {
        if (instance == null) {
            instance = new p();
        }
        return instance;
    }

    /** isCurrentOrNext */
    public boolean c(b callback) {
        synchronized (a) {
            return callback != null && callback == current;
        }
    }

    public void show(int duration, b callback) {
        b previous;
        final int token;
        synchronized (a) {
            // In this stub a snackbar that is already showing is dismissed at once and the new one
            // is shown straight away, unlike Material, which keeps the new one as next until the
            // current one has gone.
            previous = current == callback ? null : current;
            current = callback;
            token = ++shown;
        }
        if (previous != null) {
            previous.dismiss();
        }
        callback.show();
        if (duration != -2) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                synchronized (a) {
                    if (shown != token || current != callback) {
                        return;
                    }
                }
                dismiss(callback);
            }, duration > 0 ? duration : duration == -1 ? 1500 : 2750);
        }
    }

    public void dismiss(b callback) {
        synchronized (a) {
            if (current != callback) {
                return;
            }
            current = null;
        }
        callback.dismiss();
    }

    /** Callback */
    public interface b {
        void show();

        void dismiss();
    }
}
