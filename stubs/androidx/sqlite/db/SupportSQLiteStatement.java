// Stand-in for androidx.sqlite.db.SupportSQLiteStatement.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    int executeUpdateDelete();
}
