/*
 * Maps Java boolean, float and int values onto the long and double accessors of SQLiteStatement,
 * and lists a statement's column names. Read indexes start at 0 and bind indexes start at 1, as
 * the IntRange bounds state.
 */
package sqlite;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteStatement;

import androidx.annotation.IntRange;

public final class SqliteStatementUtils {
    public static boolean getBoolean(SQLiteStatement sqliteStatement, @IntRange(from = 0L) int index) {
        // Any nonzero value reads as true, so a stored 2 or -1 gives true.
        return sqliteStatement.getLong(index) != 0;
    }

    public static void bindBoolean(SQLiteStatement sqliteStatement, @IntRange(from = 1L) int index, boolean value) {
        sqliteStatement.bindLong(index, value ? 1L : 0L);
    }

    public static float getFloat(SQLiteStatement sqliteStatement, @IntRange(from = 0L) int index) {
        return (float) sqliteStatement.getDouble(index);
    }

    public static void bindFloat(SQLiteStatement sqliteStatement, @IntRange(from = 1L) int index, float value) {
        sqliteStatement.bindDouble(index, value);
    }

    public static int getInt(SQLiteStatement sqliteStatement, @IntRange(from = 0L) int index) {
        // The cast keeps only the low 32 bits, so 4294967297 reads as 1.
        return (int) sqliteStatement.getLong(index);
    }

    public static void bindInt(SQLiteStatement sqliteStatement, @IntRange(from = 1L) int index, int value) {
        sqliteStatement.bindLong(index, value);
    }

    @NotNull
    public static List<String> getColumnNames(SQLiteStatement sqliteStatement) {
        // The list follows column order and is empty when the statement has no result columns.
        int columnCount = sqliteStatement.getColumnCount();
        ArrayList arrayList = new ArrayList(columnCount);
        for (int index = 0; index < columnCount; index++) {
            arrayList.add(sqliteStatement.getColumnName(index));
        }
        return arrayList;
    }
}
