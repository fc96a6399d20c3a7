// Stand-in for com.mikepenz.materialdrawer.holder.ImageHolder: a materialize ImageHolder whose URIs go to the installed drawer image loader.
package e.e.c.l;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.mikepenz.iconics.typeface.IIcon;

public class d_2 extends e.e.d.c.a {
    public d_2(int res) {
        this.res = res;
    }

    public d_2(String url) {
        this.uri = Uri.parse(url);
    }

    public d_2(IIcon icon) {
        this.icon = icon;
    }

    @Override
    protected void apply(ImageView imageView, String tag) {
        e.e.c.o.b loader = e.e.c.o.b.b;
        if (uri != null && loader != null) {
            // The placeholder is a fixed light grey, while the library asks the image loader for
            // one.
            loader.a.b(imageView, uri, new ColorDrawable(Color.LTGRAY), tag);
        } else {
            super.apply(imageView, tag);
        }
    }
}
