package sqlite;

import kotlin.jvm.JvmName;

public final class ConnectionPoolSupport {
    public static void noOp() {
    }

    // Default: a database has no connection pool.
    @JvmName(name = "hasConnectionPool")
    public static boolean hasConnectionPool(SqliteDatabase sqliteDatabase) {
        // Ignores its argument, so the result is false even for null.
        return false;
    }
}
