/*
 * Abstracts the SQLite operations the app needs (compiled statements, transactions, raw SQL and
 * queries) so callers work against this interface instead of the Android database class.
 */
package database;

import android.database.Cursor;
import android.database.SQLException;

public interface Database {

    Statement compileStatement(String sql);

    void setTransactionSuccessful();

    void endTransaction();

    void beginTransaction();

    void execSQL(String sql) throws SQLException;

    Cursor rawQuery(String sql, String[] selectionArgs);

    boolean isLocked();

    // Returns the underlying SQLiteDatabase instance
    Object getNativeDatabase();
}
