// Stand-in for androidx.room.util.CursorUtil (q = getColumnIndexOrThrow).
package d.t;

import android.database.Cursor;

public final class a {
    public static int q(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
