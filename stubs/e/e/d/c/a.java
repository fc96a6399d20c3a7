// Stand-in for com.mikepenz.materialize.holder.ImageHolder: an image given as a drawable resource, a URI or a font icon; b = applyTo(holder, imageView, tag).
package e.e.d.c;

import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public class a {
    protected int res;
    protected Uri uri;
    protected IIcon icon;

    public static void b(a holder, ImageView imageView, String tag) {
        if (holder != null && imageView != null) {
            holder.apply(imageView, tag);
        }
    }

    protected void apply(ImageView imageView, String tag) {
        if (icon != null) {
            imageView.setImageDrawable(new IconicsDrawable(imageView.getContext()).icon(icon).color(Color.GRAY));
        } else if (res != 0) {
            imageView.setImageResource(res);
        } else if (uri != null) {
            imageView.setImageURI(uri);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
