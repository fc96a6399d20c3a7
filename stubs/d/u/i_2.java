// Stand-in for androidx.room.RoomSQLiteQuery under its obfuscated name (J acquire, K bindLong,
// L bindNull, M bindString, N release).
package d.u;

import androidx.room.RoomSQLiteQuery;

public class i_2 extends RoomSQLiteQuery {
    private i_2(String sql, int argCount) {
        super(sql, argCount);
    }

    public static i_2 J(String sql, int argCount) {
        return new i_2(sql, argCount);
    }

    public void K(int index, long value) {
        args[index - 1] = value;
    }

    public void L(int index) {
        args[index - 1] = null;
    }

    public void M(int index, String value) {
        args[index - 1] = value;
    }

    public void N() {
        release();
    }
}
