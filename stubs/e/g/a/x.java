// Stand-in for com.squareup.picasso.RequestCreator: into() shows the placeholder (e_4); no image is fetched.
package e.g.a;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class x {
    public Drawable e_4;
    public boolean d;
    public boolean c;

    public x(t picasso, Uri uri, int resourceId) {
    }

    // centerCrop
    public x a() {
        return this;
    }

    // into(ImageView, Callback)
    public void b(ImageView target, f callback) {
        if (e_4 != null) {
            target.setImageDrawable(e_4);
        }
    }
}
