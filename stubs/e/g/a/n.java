// Stand-in for com.squareup.picasso.LruCache.
package e.g.a;

import android.content.Context;

public class n {
    public n(Context context) {
    }
}
