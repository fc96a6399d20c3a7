// Stand-in for androidx.room.EntityInsertionAdapter (e = bind, f = insert all, g = insert one).
package d.u;

import d.w.a.f.f_2;

public abstract class b<T> extends l {
    public b(g_2 database) {
        super(database);
    }

    public abstract void e(f_2 statement, T entity);

    public final void g(T entity) {
        f_2 stmt = acquire();
        try {
            // Clears old bindings first, which Room's adapter does not do.
            stmt.b.clearBindings();
            e(stmt, entity);
            stmt.o();
        } finally {
            release(stmt);
        }
    }

    public final void f(Iterable<? extends T> entities) {
        f_2 stmt = acquire();
        try {
            for (T entity : entities) {
                stmt.b.clearBindings();
                e(stmt, entity);
                stmt.o();
            }
        } finally {
            release(stmt);
        }
    }
}
