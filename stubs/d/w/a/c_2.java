// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper over android's SQLiteOpenHelper, with its
// Configuration (b), Callback (a) and Factory (c).
package d.w.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 {
    public abstract static class a {
        public final int a;

        public a(int version) {
            this.a = version;
        }

        public abstract void d(d.w.a.b db);

        public abstract void f(d.w.a.b db);
    }

    public static class b {
        public final Context a;
        public final String b;
        public final a c;

        public b(Context context, String name, a callback) {
            this.a = context;
            this.b = name;
            this.c = callback;
        }
    }

    public interface c {
        c_2 a(b configuration);
    }

    private final SQLiteOpenHelper helper;
    private d.w.a.f.a database;

    public c_2(final b configuration) {
        helper = new SQLiteOpenHelper(configuration.a, configuration.b, null, configuration.c.a) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                configuration.c.d(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // In this stub any version change throws, unlike androidx, whose framework open
                // helper passes the old and new versions to the callback's onUpgrade.
                throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                configuration.c.f(wrap(db));
            }
        };
    }

    private d.w.a.f.a wrap(SQLiteDatabase db) {
        if (database == null || database.b != db) database = new d.w.a.f.a(db);
        return database;
    }

    public synchronized d.w.a.f.a getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }
}
