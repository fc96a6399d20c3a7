// Stand-in for androidx.room.util.DBUtil under its obfuscated name (a = query).
package d.u.o;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import d.u.g_2;

public final class b {
    public static Cursor a(g_2 db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
