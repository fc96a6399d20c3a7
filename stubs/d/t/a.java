// Stand-in for androidx.room.util.CursorUtil (q = getColumnIndexOrThrow).
package d.t;

import android.database.Cursor;

public final class a {
    public static int q(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    // The code also calls Facebook's LoginManager.getLoginLogger under this name.
    public static e.b.k0.q a(android.content.Context context) {
        return context == null ? null : new e.b.k0.q(context);
    }
}
