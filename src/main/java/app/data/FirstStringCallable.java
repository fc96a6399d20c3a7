/*
 * Runs a prepared Room query against a WordDaoImpl's database and returns the first column of the
 * first row as a String, or null when the query returns no rows.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class FirstStringCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final WordDaoImpl database;

    public FirstStringCallable(WordDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            String str = null;
            if (cursor.moveToFirst()) {
                str = cursor.getString(0);
            }
            return str;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released only here, when the object is finalized, not after call().
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
