// Stand-in for androidx.room.RoomOpenHelper: creates the schema on a new database and checks an
// opened database against the schema unless it carries the expected identity hash.
package d.u;

import android.database.Cursor;

import d.w.a.c_2;

public class h_2 extends c_2.a {
    public abstract static class a {
        public final int a;

        public a(int version) {
            this.a = version;
        }

        public abstract void a(d.w.a.b db);

        public abstract b b(d.w.a.b db);
    }

    public static class b {
        public final boolean a;
        public final String b;

        public b(boolean isValid, String expectedFoundMsg) {
            this.a = isValid;
            this.b = expectedFoundMsg;
        }
    }

    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public h_2(d.u.a configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void d(d.w.a.b db) {
        boolean empty;
        try (Cursor cursor = ((d.w.a.f.a) db).b.rawQuery(
                "SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'", null)) {
            empty = cursor.moveToFirst() && cursor.getInt(0) == 0;
        }
        delegate.a(db);
        if (!empty) check(delegate.b(db));
    }

    private static void check(b result) {
        if (!result.a) {
            throw new IllegalStateException("Room cannot verify the data integrity: " + result.b);
        }
    }

    @Override
    public void f(d.w.a.b db) {
        String found = null;
        try (Cursor cursor = ((d.w.a.f.a) db).b.rawQuery(
                "SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
            if (cursor.moveToFirst()) found = cursor.getString(0);
        } catch (android.database.SQLException noMasterTable) {
            found = null;
        }
        // A missing or different hash leads to a schema check here, and d never writes the hash,
        // while androidx throws on a different hash and stores it when creating.
        if (identityHash.equals(found) || legacyHash.equals(found)) return;
        check(delegate.b(db));
    }
}
