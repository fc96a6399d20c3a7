// Stand-in for androidx.room.SharedSQLiteStatement: one compiled statement shared while free
// (a = its lock, c = the statement, c() the SQL; acquire, release).
package d.u;

import java.util.concurrent.atomic.AtomicBoolean;

import d.w.a.f.f_2;

public abstract class l {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final g_2 b;
    public volatile f_2 c;

    public l(g_2 database) {
        this.b = database;
    }

    public abstract String c();

    public f_2 acquire() {
        b.assertNotSuspendingTransaction();
        String sql = c();
        b.e_4.a(sql);
        if (!a.compareAndSet(false, true)) return new f_2(b.getDatabase().compileStatement(sql));
        if (c == null) c = new f_2(b.getDatabase().compileStatement(sql));
        return c;
    }

    public void release(androidx.sqlite.db.SupportSQLiteStatement statement) {
        if (statement == c) a.set(false);
    }
}
