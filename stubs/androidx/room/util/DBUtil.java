// Stand-in for androidx.room.util.DBUtil: runs a query with its bound arguments.
package androidx.room.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteDirectCursorDriver;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import d.u.g_2;

public class DBUtil {
    /**
     * Ignores maybeCopy, which in the library can copy a windowed cursor's rows into memory before
     * returning it.
     */
    public static Cursor query(g_2 db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        SQLiteDatabase database = db.getDatabase();
        return database.rawQueryWithFactory((sqlDb, driver, table, sqliteQuery) -> {
            bind(sqliteQuery, query.args);
            return new SQLiteCursor(driver, table, sqliteQuery);
        }, query.sql, null, null, signal);
    }

    private static void bind(SQLiteQuery sqliteQuery, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                sqliteQuery.bindNull(i + 1);
            } else if (arg instanceof Long) {
                sqliteQuery.bindLong(i + 1, (Long) arg);
            } else {
                sqliteQuery.bindString(i + 1, arg.toString());
            }
        }
    }
}
