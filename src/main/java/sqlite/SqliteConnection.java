package sqlite;

import cn.l_2;

public interface SqliteConnection extends AutoCloseable {
    /**
     * Redeclared without a throws clause, so callers of close need no checked-exception handling.
     */
    @Override
    void close();

    boolean inTransaction();

    @l_2
    SqliteStatement prepare(@l_2 String sql);
}
