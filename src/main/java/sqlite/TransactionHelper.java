/*
 * Throws NotImplementedError for every connection, with a message built from the connection's
 * string form.
 */
package sqlite;

import kotlin.NotImplementedError;

public final class TransactionHelper {
    public static boolean inTransaction(SqliteConnection sqliteConnection) {
        throw new NotImplementedError(sqliteConnection + " does not implement inTransaction().");
    }
}
