// Stand-in for com.mikepenz.materialdrawer.util.DrawerImageLoader.IDrawerImageLoader: a = cancel(imageView), b = set(imageView, uri, placeholder, tag).
package e.e.c.o;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface a {
    void a(ImageView imageView);

    void b(ImageView imageView, Uri uri, Drawable placeholder, String tag);
}
