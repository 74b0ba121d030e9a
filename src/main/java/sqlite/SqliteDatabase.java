/*
 * Contract for a database that opens connections by file name and reports whether it pools them.
 */
package sqlite;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;

public interface SqliteDatabase {
    @JvmName(name = "hasConnectionPool")
    boolean hasConnectionPool();

    @NotNull
    SqliteConnection open(@NotNull String fileName);
}
