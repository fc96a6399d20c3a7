// Stand-in for androidx.room.DatabaseConfiguration (a = open helper factory, b = context, c = name).
package d.u;

import android.content.Context;

public class a {
    public final d.w.a.c_2.c a;
    public final Context b;
    public final String c;

    public a(Context context, String name, d.w.a.c_2.c factory) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
