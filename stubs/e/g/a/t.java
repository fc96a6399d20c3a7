// Stand-in for com.squareup.picasso.Picasso: hands out request creators; nothing is downloaded here.
package e.g.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.List;

public class t {
    // HANDLER, the main-thread handler
    public static final Handler o = new Handler(Looper.getMainLooper());
    private static t singleton;
    private boolean loggingEnabled;

    public t(Context context, i_2 dispatcher, n cache, Object listener, f_2 transformer,
            List<?> requestHandlers, a0 stats, Bitmap.Config config, boolean indicators,
            boolean logging) {
        loggingEnabled = logging;
    }

    // setSingletonInstance; a later instance (a new Application) replaces the earlier one
    public static void h(t picasso) {
        singleton = picasso;
    }

    // setLoggingEnabled
    public void g(boolean enabled) {
        loggingEnabled = enabled;
    }

    // load(String)
    public x e(String path) {
        if (path != null && path.trim().isEmpty()) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        return new x(this, path == null ? null : Uri.parse(path), 0);
    }

    // cancelRequest: no request is ever pending
    public void b(ImageView view) {
    }

    // RequestTransformer
    public interface f_2 {
        f_2 a = new f_2() {
        };
    }
}
