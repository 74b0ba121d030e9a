package sqlite;

import dh.r0_2;

public final class TransactionHelper {
    /**
     * Always throws, naming the connection in the message; it never returns a value.
     */
    public static boolean inTransaction(SqliteConnection sqliteConnection) {
        throw new r0_2(sqliteConnection + " does not implement inTransaction().");
    }
}
