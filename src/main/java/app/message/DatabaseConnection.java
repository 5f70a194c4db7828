package app.message;

import android.database.sqlite.SQLiteDatabase;

/** One use of the app's open database; the database stays open for the next. */
public class DatabaseConnection implements AutoCloseable {

    public final Wrapper wrapper;

    public DatabaseConnection(SQLiteDatabase database) {
        wrapper = new Wrapper(database);
    }

    @Override
    public void close() {
    }

    /** The database under both of the names its users read. */
    public static class Wrapper {
        public final SQLiteDatabase database;
        public final SQLiteDatabase db;

        Wrapper(SQLiteDatabase database) {
            this.database = database;
            this.db = database;
        }
    }
}
