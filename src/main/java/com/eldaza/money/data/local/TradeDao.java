/*
 * greenDAO access object for table TRADE. createTable defines sixteen columns, bindValues copies a
 * Trade into a statement by 1-based index, and the two readEntity methods build or refill a Trade
 * from a cursor row starting at an offset. The Properties ordinals, the column order in
 * createTable, the bind indices and the cursor offsets must stay aligned. Adding a column means
 * changing all four, plus the Trade constructor. AbstractDao drives these hooks and tracks the id
 * through updateKeyAfterInsert, getKey and hasKey.
 */
package com.eldaza.money.data.local;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import session.DaoSession;

/**
 * Maps Trade to table TRADE. The key is the nullable Long id, stored in _id.
 */
public class TradeDao extends AbstractDao<Trade, Long> {
    /**
     * Must match the quoted table name written by createTable.
     */
    public static final String TABLENAME = "TRADE";

    /**
     * Each ordinal equals the column position in createTable, the bind index minus one, and the
     * cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * The only property marked as primary key; its column _id matches the first column in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Amount = new Property(2, double.class, "amount", false, "AMOUNT");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Category = new Property(4, String.class, "category", false, "CATEGORY");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property RecordTime = new Property(6, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property IsSync = new Property(9, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property IsDelete = new Property(10, boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property Fund = new Property(11, String.class, "fund", false, "FUND");
        /**
         * Column names are the field names in upper snake case, so tFund becomes T_FUND and
         * recordTime becomes RECORD_TIME.
         */
        public final static Property TFund = new Property(12, String.class, "tFund", false, "T_FUND");
        public final static Property B = new Property(13, String.class, "b", false, "B");
        public final static Property I = new Property(14, boolean.class, "i", false, "I");
        public final static Property Images = new Property(15, String.class, "images", false, "IMAGES");
    }

    public TradeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, calling this on a database that already has TRADE does nothing; with
     * false, SQLite fails because the table exists. Primitive fields get NOT NULL columns, while
     * Long and String fields stay nullable.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An _id declared INTEGER PRIMARY KEY is SQLite's rowid, so an insert that leaves it NULL
        // gets the next rowid, which updateKeyAfterInsert then copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TRADE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"AMOUNT\" REAL NOT NULL ," + // 2: amount
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"CATEGORY\" TEXT," + // 4: category
                "\"REMARK\" TEXT," + // 5: remark
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 6: recordTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 8: updateTime
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 9: isSync
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 10: isDelete
                "\"FUND\" TEXT," + // 11: fund
                "\"T_FUND\" TEXT," + // 12: tFund
                "\"B\" TEXT," + // 13: b
                "\"I\" INTEGER NOT NULL ," + // 14: i
                "\"IMAGES\" TEXT);"); // 15: images
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Trade entity) {
        // Wraps the Android statement so both overloads share one binding body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Trade entity) {
        // The same statement may be bound for several entities, and a null field skips its bind.
        // Clearing first leaves every skipped index NULL instead of holding the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 NULL, so an insert lets SQLite assign the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        // Each bind index is the Property ordinal plus one; for example, amount has ordinal 2 and
        // binds at 3.
        stmt.bindDouble(3, entity.getAmount());
        stmt.bindLong(4, entity.getType());

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(5, category);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
        stmt.bindLong(7, entity.getRecordTime());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getUpdateTime());
        // Booleans are stored as 1 or 0 in INTEGER columns; readEntity turns them back into
        // booleans with getShort != 0.
        stmt.bindLong(10, entity.getIsSync() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsDelete() ? 1L : 0L);

        String fund = entity.getFund();
        if (fund != null) {
            stmt.bindString(12, fund);
        }

        String tFund = entity.getTFund();
        if (tFund != null) {
            stmt.bindString(13, tFund);
        }

        String b = entity.getB();
        if (b != null) {
            stmt.bindString(14, b);
        }
        stmt.bindLong(15, entity.getI() ? 1L : 0L);

        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(16, images);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id column at the row's offset; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Trade readEntity(Cursor cursor, int offset) {
        // The offset lets a row start partway through a cursor; with offset 5, id is read from
        // column 5 and images from column 20. Nullable columns are checked with isNull so SQL NULL
        // becomes Java null, while NOT NULL columns are read directly.
        Trade entity = new Trade(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
                cursor.getDouble(offset + 2), // amount
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // category
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
                cursor.getLong(offset + 6), // recordTime
                cursor.getLong(offset + 7), // createTime
                cursor.getLong(offset + 8), // updateTime
                cursor.getShort(offset + 9) != 0, // isSync
                cursor.getShort(offset + 10) != 0, // isDelete
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fund
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tFund
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // b
                cursor.getShort(offset + 14) != 0, // i
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // images
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Trade entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAmount(cursor.getDouble(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setCategory(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRecordTime(cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setUpdateTime(cursor.getLong(offset + 8));
        // Any nonzero stored value reads as true; for example, 2 gives true.
        entity.setIsSync(cursor.getShort(offset + 9) != 0);
        entity.setIsDelete(cursor.getShort(offset + 10) != 0);
        entity.setFund(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTFund(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setB(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setI(cursor.getShort(offset + 14) != 0);
        entity.setImages(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(Trade entity, long rowId) {
        // Writes the new rowid into the entity so later updates or deletes of this object target
        // the inserted row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Trade entity) {
        // Returns null for a null entity; hasKey, by contrast, dereferences its argument.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Trade entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so greenDAO may update and refresh existing Trade objects; Trade has a
        // setter for every column.
        return true;
    }

}
