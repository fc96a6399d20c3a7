// Stand-in for androidx.room.RoomDatabase: opens the database through the generated open helper
// and wraps writes in transactions (beginTransaction, setTransactionSuccessful, endTransaction);
// e_4 is its InvalidationTracker, told of the written tables when a transaction ends.
package d.u;

import android.database.sqlite.SQLiteDatabase;

public abstract class g_2 {
    public f_2 e_4;
    private d.w.a.c_2 openHelper;

    public abstract f_2 d();

    public abstract d.w.a.c_2 e(a configuration);

    public void init(a configuration) {
        openHelper = e(configuration);
        e_4 = d();
    }

    public java.util.concurrent.Executor getQueryExecutor() {
        return f_2.QUERY_EXECUTOR;
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase().b;
    }

    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        SQLiteDatabase db = getDatabase();
        db.endTransaction();
        if (!db.inTransaction()) e_4.c();
    }
}
