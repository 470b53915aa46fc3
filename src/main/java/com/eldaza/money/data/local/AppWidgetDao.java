/*
 * Maps AppWidget objects to and from the APP_WIDGET SQLite table for greenDAO. createTable builds
 * the four-column schema, the bindValues methods copy an entity into statement parameters 1 to 4,
 * and the readEntity methods copy cursor columns back. For that to work, the Properties order, the
 * schema, the bind indices and the cursor offsets must stay aligned. After an insert,
 * updateKeyAfterInsert writes the new row id into the entity.
 */
package com.eldaza.money.data.local;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import session.DaoSession;

public class AppWidgetDao extends AbstractDao<AppWidget, Long> {
    public static final String TABLENAME = "APP_WIDGET";

    /**
     * Property ordinals 0 to 3 are the cursor offsets used in readEntity; bind indices are one
     * higher because SQL parameters start at 1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property AppWidgetId = new Property(2, int.class, "appWidgetId", false, "APP_WIDGET_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
    }


    public AppWidgetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "APP_WIDGET"
        // (...), so it does nothing when the table already exists instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_WIDGET\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"APP_WIDGET_ID\" INTEGER NOT NULL ," + // 2: appWidgetId
                "\"TYPE\" INTEGER NOT NULL );"); // 3: type
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppWidget entity) {
        // Clears earlier values first because a statement may be reused; a null id or uuid is then
        // left unbound and stored as NULL rather than as a previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the key parameter NULL, which lets SQLite assign a new row id on
            // insert.
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        stmt.bindLong(3, entity.getAppWidgetId());
        stmt.bindLong(4, entity.getType());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppWidget entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        stmt.bindLong(3, entity.getAppWidgetId());
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long getKey(AppWidget entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppWidget entity) {
        // Expects a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public AppWidget readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 2 the
        // uuid is read from column 3.
        AppWidget entity = new AppWidget(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
                cursor.getInt(offset + 2), // appWidgetId
                cursor.getInt(offset + 3) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppWidget entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppWidgetId(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppWidget entity, long rowId) {
        // rowId is the id SQLite returned for the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }


}
