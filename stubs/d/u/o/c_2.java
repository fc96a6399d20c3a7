// Stand-in for androidx.room.util.TableInfo: a table's columns, foreign keys and indices, either
// as the schema expects them or as read from the database through PRAGMA (a).
package d.u.o;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class c_2 {
    public final String a;
    public final Map<String, a> b;
    public final Set<b> c;
    public final Set<d_2> d;

    public c_2(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_2> indices) {
        this.a = name;
        this.b = columns;
        this.c = foreignKeys;
        this.d = indices;
    }

    public static c_2 a(d.w.a.b supportDb, String tableName) {
        SQLiteDatabase db = ((d.w.a.f.a) supportDb).b;
        Map<String, a> columns = new HashMap<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null)) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                columns.put(name, new a(name, cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("pk")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dflt_value")), 2));
            }
        }
        Map<Integer, b> keys = new HashMap<>();
        try (Cursor cursor = db.rawQuery("PRAGMA foreign_key_list(`" + tableName + "`)", null)) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                b key = keys.get(id);
                if (key == null) {
                    key = new b(cursor.getString(cursor.getColumnIndexOrThrow("table")),
                            cursor.getString(cursor.getColumnIndexOrThrow("on_delete")),
                            cursor.getString(cursor.getColumnIndexOrThrow("on_update")),
                            new ArrayList<>(), new ArrayList<>());
                    keys.put(id, key);
                }
                // Key columns are appended in cursor order, where androidx sorts each key's column
                // pairs by the seq column.
                key.d.add(cursor.getString(cursor.getColumnIndexOrThrow("from")));
                key.e.add(cursor.getString(cursor.getColumnIndexOrThrow("to")));
            }
        }
        Set<d_2> indices = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA index_list(`" + tableName + "`)", null)) {
            while (cursor.moveToNext()) {
                if (!"c".equals(cursor.getString(cursor.getColumnIndexOrThrow("origin")))) continue;
                String indexName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                List<String> indexColumns = new ArrayList<>();
                try (Cursor info = db.rawQuery("PRAGMA index_info(`" + indexName + "`)", null)) {
                    while (info.moveToNext()) indexColumns.add(info.getString(info.getColumnIndexOrThrow("name")));
                }
                indices.add(new d_2(indexName, cursor.getInt(cursor.getColumnIndexOrThrow("unique")) != 0, indexColumns));
            }
        }
        return new c_2(tableName, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) return false;
        c_2 other = (c_2) o;
        // A null index set on either side throws here, while androidx skips comparing indices when
        // either side is null.
        return a.equals(other.a) && b.equals(other.b) && c.equals(other.c) && d.equals(other.d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + a + "', columns=" + b + ", foreignKeys=" + c + ", indices=" + d + '}';
    }

    /** A column: name, declared type, NOT NULL, place in the primary key. */
    public static class a {
        public final String a;
        public final String b;
        public final boolean c;
        public final int d;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.a = name;
            this.b = type == null ? "" : type.toUpperCase(java.util.Locale.US);
            this.c = notNull;
            this.d = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a)) return false;
            a other = (a) o;
            // Compares the full upper-cased type, where androidx compares the type's affinity, so
            // VARCHAR and TEXT columns match there but not here; the default value is never stored
            // or compared.
            return a.equals(other.a) && b.equals(other.b) && c == other.c && d == other.d;
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b, c, d);
        }

        @Override
        public String toString() {
            return "Column{name='" + a + "', type='" + b + "', notNull=" + c + ", primaryKeyPosition=" + d + '}';
        }
    }

    /** A foreign key: parent table, ON DELETE, ON UPDATE, child and parent columns. */
    public static class b {
        public final String a;
        public final String b;
        public final String c;
        public final List<String> d;
        public final List<String> e;

        public b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.a = referenceTable;
            this.b = onDelete;
            this.c = onUpdate;
            this.d = columnNames;
            this.e = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b)) return false;
            b other = (b) o;
            return a.equals(other.a) && b.equals(other.b) && c.equals(other.c) && d.equals(other.d) && e.equals(other.e);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b, c, d, e);
        }

        @Override
        public String toString() {
            return "ForeignKey{table='" + a + "', onDelete=" + b + ", onUpdate=" + c + ", columns=" + d + ", references=" + e + '}';
        }
    }

    /** An index: name, UNIQUE, columns. */
    public static class d_2 {
        public final String a;
        public final boolean b;
        public final List<String> c;

        public d_2(String name, boolean unique, List<String> columns) {
            this.a = name;
            this.b = unique;
            this.c = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof d_2)) return false;
            d_2 other = (d_2) o;
            // Names must match exactly, while androidx treats any two names that start with index_
            // as equal.
            return a.equals(other.a) && b == other.b && c.equals(other.c);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b, c);
        }

        @Override
        public String toString() {
            return "Index{name='" + a + "', unique=" + b + ", columns=" + c + '}';
        }
    }
}
