package com.eldaza.money.data.local;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import session.DaoSession;

/**
 * DAO for table "CATEGORY".
 */
public class CategoryDao extends AbstractDao<Category, Long> {

    /**
     * Must match the quoted table name in createTable.
     */
    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category, referencing its column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, shared by the CREATE TABLE order, the bind
         * index minus one and the cursor offset. For example, Order is 10, bound at 11 and read at
         * offset + 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property IsSync = new Property(5, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property IsDelete = new Property(6, boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Color = new Property(8, String.class, "color", false, "COLOR");
        public final static Property Image = new Property(9, String.class, "image", false, "IMAGE");
        public final static Property Order = new Property(10, float.class, "order", false, "ORDER");
        public final static Property HideTime = new Property(11, long.class, "hideTime", false, "HIDE_TIME");
        public final static Property Custom = new Property(12, String.class, "custom", false, "CUSTOM");
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left as is, and its columns are not checked
        // against this layout.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every name is quoted, which lets the SQL keyword ORDER serve as a column name. The
        // primitive fields are NOT NULL, which is why readEntity reads them without an isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 1: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 2: updateTime
                "\"UUID\" TEXT," + // 3: uuid
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 5: isSync
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 6: isDelete
                "\"NAME\" TEXT," + // 7: name
                "\"COLOR\" TEXT," + // 8: color
                "\"IMAGE\" TEXT," + // 9: image
                "\"ORDER\" REAL NOT NULL ," + // 10: order
                "\"HIDE_TIME\" INTEGER NOT NULL ," + // 11: hideTime
                "\"CUSTOM\" TEXT);"); // 12: custom
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound and so is inserted as NULL. SQLite then assigns a new
            // rowid to the INTEGER PRIMARY KEY, and that rowid comes back through updateKeyAfterInsert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getUpdateTime());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
        stmt.bindLong(5, entity.getType());
        // Booleans are stored as 1 or 0 and read back in readEntity as getShort(...) != 0, so any nonzero
        // value reads as true.
        stmt.bindLong(6, entity.getIsSync() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsDelete() ? 1L: 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(9, color);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(10, image);
        }
        // The float order goes into a REAL column. Widening float to double and narrowing back
        // with getFloat returns the same value.
        stmt.bindDouble(11, entity.getOrder());
        stmt.bindLong(12, entity.getHideTime());

        String custom = entity.getCustom();
        if (custom != null) {
            stmt.bindString(13, custom);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        // Earlier bindings are cleared first. Otherwise a null field skipped below would keep the
        // value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getUpdateTime());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsSync() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsDelete() ? 1L: 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(9, color);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(10, image);
        }
        // Same widening as in the DatabaseStatement bindValues: the float is bound as a double into the REAL column.
        stmt.bindDouble(11, entity.getOrder());
        stmt.bindLong(12, entity.getHideTime());

        String custom = entity.getCustom();
        if (custom != null) {
            stmt.bindString(13, custom);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. A NULL key gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in the row. With offset 3, id is read
        // from column 3 and custom from column 15.
        Category entity = new Category(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // createTime
            cursor.getLong(offset + 2), // updateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uuid
            cursor.getInt(offset + 4), // type
            cursor.getShort(offset + 5) != 0, // isSync
            cursor.getShort(offset + 6) != 0, // isDelete
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // color
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // image
            cursor.getFloat(offset + 10), // order
            cursor.getLong(offset + 11), // hideTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // custom
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
        entity.setUuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setIsSync(cursor.getShort(offset + 5) != 0);
        entity.setIsDelete(cursor.getShort(offset + 6) != 0);
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setColor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrder(cursor.getFloat(offset + 10));
        entity.setHideTime(cursor.getLong(offset + 11));
        entity.setCustom(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // Writes the generated rowid back into the entity, so hasKey and getKey report it as stored from
        // then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Category entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Category entity) {
        // An entity counts as having a key exactly when its id is set, which happens by the caller
        // or through updateKeyAfterInsert after insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
