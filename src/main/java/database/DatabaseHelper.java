/*
 * Adapts the Android open-helper lifecycle to the Database abstraction. Each create, open and
 * upgrade callback wraps the raw database and hands it to a subclass hook, so subclasses only ever
 * see Database. Subclasses must supply createSchema and migrate, while onDatabaseOpen is optional.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Forwards SQLiteOpenHelper callbacks to a Database wrapper.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    private final String name;

    private final int version;

    private boolean enabled = true;

    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
        this.version = version;
    }

    /**
     * Each call builds a new wrapper around whatever getWritableDatabase returns.
     */
    public Database getDatabase() {
        return wrap(getWritableDatabase());
    }

    public abstract void createSchema(Database db);

    public void onDatabaseOpen(Database db) {
    }

    public abstract void migrate(Database db, int oldVersion, int newVersion);

    /**
     * Single point where raw databases become Database objects; overriding it changes the wrapper
     * used by getDatabase and all three callbacks.
     */
    protected Database wrap(SQLiteDatabase db) {
        return new SqliteDatabase(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createSchema(wrap(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        onDatabaseOpen(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        migrate(wrap(db), oldVersion, newVersion);
    }
}
