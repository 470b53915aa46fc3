/*
 * Implements Database by forwarding each call directly to a wrapped Android SQLiteDatabase, adding
 * no state or checks of its own.
 */
package database;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SqliteDatabase implements Database {

    private final SQLiteDatabase database;

    public SqliteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public Statement compileStatement(String sql) {
        // Each call compiles a new statement and wraps it in a new SqliteStatement; the caller is
        // responsible for closing it.
        return new SqliteStatement(database.compileStatement(sql));
    }

    @Override
    public Object getNativeDatabase() {
        return database;
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    @Override
    public boolean isLocked() {
        // Reports only whether the current thread holds the database lock; a lock held by another
        // thread still yields false.
        return database.isDbLockedByCurrentThread();
    }
}
