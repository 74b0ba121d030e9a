package sqlite;

import ci.j_2;

import cn.l_2;

public interface SqliteDatabase {
    @j_2(name = "hasConnectionPool")
    boolean hasConnectionPool();

    /**
     * The returned connection is AutoCloseable; whoever opens it is responsible for closing it.
     */
    @l_2
    SqliteConnection open(@l_2 String fileName);
}
