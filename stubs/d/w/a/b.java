// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase.
package d.w.a;

public interface b {
}
