/*
 * Contract for an open database connection: it compiles SQL into statements, reports transaction
 * state, and closes.
 */
package sqlite;

import androidx.sqlite.SQLiteStatement;

import org.jetbrains.annotations.NotNull;

public interface SqliteConnection extends AutoCloseable {
    @Override
    void close();

    boolean inTransaction();

    @NotNull
    SQLiteStatement prepare(@NotNull String sql);
}
