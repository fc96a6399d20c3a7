// Stand-in for androidx.room.RoomSQLiteQuery: an SQL text with its bound arguments.
package androidx.room;

public class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    protected RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void release() {
    }
}
