// Stand-in for com.squareup.picasso.Dispatcher.
package e.g.a;

import android.content.Context;
import android.os.Handler;

public class i_2 {
    /**
     * Every argument is ignored, while Picasso's dispatcher starts its own handler thread.
     */
    public i_2(Context context, v service, Handler mainHandler, s downloader, n cache, a0 stats) {
    }
}
