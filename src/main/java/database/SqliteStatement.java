/*
 * Implements Statement by delegating every call to a wrapped Android SQLiteStatement, so binding,
 * execution and closing behave as on that class.
 */
package database;

import android.database.sqlite.SQLiteStatement;

public class SqliteStatement implements Statement {

    private final SQLiteStatement statement;

    public SqliteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void execute() {
        statement.execute();
    }

    /**
     * Bind positions follow SQLite numbering, starting at 1 for the first placeholder.
     */
    @Override
    public void bindString(int location, String string) {
        statement.bindString(location, string);
    }

    @Override
    public void bindDouble(int location, double value) {
        statement.bindDouble(location, value);
    }

    @Override
    public void close() {
        statement.close();
    }

    @Override
    public void bindLong(int location, long value) {
        statement.bindLong(location, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public Object getNative() {
        return statement;
    }

    /**
     * Returns the row ID of the inserted row, or -1 when the insert fails.
     */
    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }
}
