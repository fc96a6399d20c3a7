// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (b = the android database).
package d.w.a.f;

import android.database.sqlite.SQLiteDatabase;

public class a implements d.w.a.b {
    public final SQLiteDatabase b;

    public a(SQLiteDatabase database) {
        this.b = database;
    }
}
