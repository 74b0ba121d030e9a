/*
 * Holds one static method whose body does nothing.
 */
package sqlite;

public final class SqliteNoOp {
    public static void noOp() {
    }
}
