/*
 * A singleton that compiles the SQL on the writable database at every call and wraps it in an
 * SqlStatement; nothing is cached.
 */
package app.message;

/** Compiles statements on the app's database. */
public class StatementFactory {

    private static final StatementFactory INSTANCE = new StatementFactory();

    public static StatementFactory getInstance() {
        return INSTANCE;
    }

    public SqlStatement prepare(String sql) {
        return new SqlStatement(DatabaseProvider.getInstance().getWritableDatabase().compileStatement(sql));
    }
}
