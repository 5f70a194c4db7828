/*
 * Wraps a compiled SQLiteStatement and forwards long and null bindings to it; indexes are 1-based,
 * as in SQLite.
 */
package app.message;

import android.database.sqlite.SQLiteStatement;

/** A compiled statement of the app's database. */
public class SqlStatement {

    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }
}
