// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement (b = the android statement,
// o = executeInsert).
package d.w.a.f;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class f_2 implements SupportSQLiteStatement {
    public final SQLiteStatement b;

    public f_2(SQLiteStatement statement) {
        this.b = statement;
    }

    public long o() {
        return b.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return b.executeUpdateDelete();
    }
}
