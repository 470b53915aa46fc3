/*
 * Maps Fund objects to rows of the SQLite table FUND and back, through greenDAO's AbstractDao.
 * createTable defines 24 columns. The two bindValues methods write an entity's fields into a
 * prepared statement at bind indexes 1 to 24, and the readEntity methods read them back from
 * cursor offsets 0 to 23, either into a new Fund or into an existing one. The id column is the
 * key: updateKeyAfterInsert copies the row id that SQLite assigns back into the entity, and
 * getKey, hasKey and readKey expose it. Properties, createTable, both bindValues and both
 * readEntity share one column order, so they must change together.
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

/**
 * DAO for table "FUND".
*/
public class FundDao extends AbstractDao<Fund, Long> {

    /**
     * Must match the quoted table name used in createTable, in both bindValues, and in every column read
     * by readEntity.
     */
    public static final String TABLENAME = "FUND";

    /**
     * Properties of entity Fund.
     */
    public static class Properties {
        /**
         * The first argument is the zero-based column position. It equals the column's place in
         * createTable and its cursor offset in readEntity, and is one less than its bind index in bindValues.
         * Only Id passes true, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Amount through Images are the non-key properties. Their Java types match the column
         * types in createTable: double goes to REAL, long, int and boolean go to INTEGER, and
         * String goes to TEXT. Only the String properties and Id map to columns that accept NULL.
         */
        public final static Property Amount = new Property(1, double.class, "amount", false, "AMOUNT");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property Account = new Property(5, String.class, "account", false, "ACCOUNT");
        public final static Property IsSync = new Property(6, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property IsDelete = new Property(7, boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property Uuid = new Property(8, String.class, "uuid", false, "UUID");
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(10, String.class, "name", false, "NAME");
        public final static Property BankType = new Property(11, int.class, "bankType", false, "BANK_TYPE");
        public final static Property AmountTime = new Property(12, long.class, "amountTime", false, "AMOUNT_TIME");
        public final static Property ResetAmount = new Property(13, double.class, "resetAmount", false, "RESET_AMOUNT");
        public final static Property Rd = new Property(14, int.class, "rd", false, "RD");
        public final static Property Ad = new Property(15, int.class, "ad", false, "AD");
        public final static Property Limit = new Property(16, double.class, "limit", false, "LIMIT");
        public final static Property Order = new Property(17, int.class, "order", false, "ORDER");
        public final static Property AmountTime2 = new Property(18, long.class, "amountTime2", false, "AMOUNT_TIME2");
        public final static Property ResetAmount2 = new Property(19, double.class, "resetAmount2", false, "RESET_AMOUNT2");
        public final static Property Ignore = new Property(20, boolean.class, "ignore", false, "IGNORE");
        public final static Property Icon = new Property(21, int.class, "icon", false, "ICON");
        public final static Property Hidden = new Property(22, boolean.class, "hidden", false, "HIDDEN");
        public final static Property Images = new Property(23, boolean.class, "images", false, "IMAGES");
    }


    /**
     * Passes the config and session straight to AbstractDao; this class keeps no state of its own.
     */
    public FundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "FUND" and does
        // nothing when the table already exists. With false, running it against an existing table
        // makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes bind indexes 1 to 24 and cursor offsets 0 to 23. Adding or
        // moving a column means changing Properties, both bindValues and readEntity together. Every name is
        // double-quoted because ORDER and LIMIT are SQL keywords and would not parse bare.
        db.execSQL("CREATE TABLE " + constraint + "\"FUND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AMOUNT\" REAL NOT NULL ," + // 1: amount
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 3: updateTime
                "\"REMARK\" TEXT," + // 4: remark
                "\"ACCOUNT\" TEXT," + // 5: account
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 6: isSync
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 7: isDelete
                "\"UUID\" TEXT," + // 8: uuid
                "\"TYPE\" INTEGER NOT NULL ," + // 9: type
                "\"NAME\" TEXT," + // 10: name
                "\"BANK_TYPE\" INTEGER NOT NULL ," + // 11: BANK_TYPE
                "\"AMOUNT_TIME\" INTEGER NOT NULL ," + // 12: AMOUNT_TIME
                "\"RESET_AMOUNT\" REAL NOT NULL ," + // 13: RESET_AMOUNT
                "\"RD\" INTEGER NOT NULL ," + // 14: rd
                "\"AD\" INTEGER NOT NULL ," + // 15: ad
                "\"LIMIT\" REAL NOT NULL ," + // 16: limit
                "\"ORDER\" INTEGER NOT NULL ," + // 17: order
                "\"AMOUNT_TIME2\" INTEGER NOT NULL ," + // 18: AMOUNT_TIME2
                "\"RESET_AMOUNT2\" REAL NOT NULL ," + // 19: RESET_AMOUNT2
                "\"IGNORE\" INTEGER NOT NULL ," + // 20: ignore
                "\"ICON\" INTEGER NOT NULL ," + // 21: icon
                "\"HIDDEN\" INTEGER NOT NULL ," + // 22: hidden
                "\"IMAGES\" INTEGER NOT NULL );"); // 23: images
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Fund entity) {
        // Clearing first is needed because a null id and null strings are skipped rather than
        // bound. Without it, a statement reused for a second entity whose remark is null would
        // still carry the first entity's remark at index 5.
        stmt.clearBindings();
 
        // Leaving index 1 unbound for a null id inserts NULL into the INTEGER PRIMARY KEY column,
        // so SQLite picks a new row id, which updateKeyAfterInsert then stores in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally; they cannot be null, which matches the NOT
        // NULL columns they fill.
        stmt.bindDouble(2, entity.getAmount());
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getUpdateTime());
 
        // A null remark leaves index 5 as NULL after clearBindings. The column allows that, and
        // readEntity turns it back into null; account, uuid and name below work the same way.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(6, account);
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type. readEntity treats any nonzero
        // value as true.
        stmt.bindLong(7, entity.getIsSync() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsDelete() ? 1L: 0L);
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(9, uuid);
        }
        // Int fields are bound with bindLong, which widens an int to a long without loss, and
        // readEntity narrows them back with getInt.
        stmt.bindLong(10, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
        // From here each bind index is the column position plus one. For example, BANK_TYPE at
        // position 11 binds at 12, and IMAGES at position 23 binds at 24.
        stmt.bindLong(12, entity.getBankType());
        stmt.bindLong(13, entity.getAmountTime());
        stmt.bindDouble(14, entity.getResetAmount());
        stmt.bindLong(15, entity.getRd());
        stmt.bindLong(16, entity.getAd());
        stmt.bindDouble(17, entity.getLimit());
        stmt.bindLong(18, entity.getOrder());
        stmt.bindLong(19, entity.getAmountTime2());
        stmt.bindDouble(20, entity.getResetAmount2());
        stmt.bindLong(21, entity.getIgnore() ? 1L: 0L);
        stmt.bindLong(22, entity.getIcon());
        stmt.bindLong(23, entity.getHidden() ? 1L: 0L);
        stmt.bindLong(24, entity.getImages() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Fund entity) {
        // This binds the same values at the same indexes as the SQLiteStatement bindValues, with the same null skipping. Keep
        // the two methods in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getAmount());
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getUpdateTime());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(6, account);
        }
        stmt.bindLong(7, entity.getIsSync() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsDelete() ? 1L: 0L);
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(9, uuid);
        }
        stmt.bindLong(10, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
        stmt.bindLong(12, entity.getBankType());
        stmt.bindLong(13, entity.getAmountTime());
        stmt.bindDouble(14, entity.getResetAmount());
        stmt.bindLong(15, entity.getRd());
        stmt.bindLong(16, entity.getAd());
        stmt.bindDouble(17, entity.getLimit());
        stmt.bindLong(18, entity.getOrder());
        stmt.bindLong(19, entity.getAmountTime2());
        stmt.bindDouble(20, entity.getResetAmount2());
        stmt.bindLong(21, entity.getIgnore() ? 1L: 0L);
        stmt.bindLong(22, entity.getIcon());
        stmt.bindLong(23, entity.getHidden() ? 1L: 0L);
        stmt.bindLong(24, entity.getImages() ? 1L: 0L);
    }

    @Override
    public Long getKey(Fund entity) {
        // A null entity yields null here, while hasKey dereferences its argument and so needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Fund entity) {
        // Only a null id counts as missing; an id of 0 still counts as a key.
        return entity.getId() != null;
    }

    @Override
    public Fund readEntity(Cursor cursor, int offset) {
        // Builds a new Fund through its 24-argument constructor, so the argument order must match
        // that constructor's parameter order as well as the column order. offset is where this
        // entity's first column sits in the cursor. With offset 0 the id comes from column 0 and
        // images from column 23; with offset 5 they come from columns 5 and 28.
        Fund entity = new Fund( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getDouble(offset + 1), // amount
            cursor.getLong(offset + 2), // createTime
            cursor.getLong(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // account
            cursor.getShort(offset + 6) != 0, // isSync
            cursor.getShort(offset + 7) != 0, // isDelete
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uuid
            cursor.getInt(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // name
            cursor.getInt(offset + 11), // bankType
            cursor.getLong(offset + 12), // amountTime
            cursor.getDouble(offset + 13), // resetAmount
            cursor.getInt(offset + 14), // rd
            cursor.getInt(offset + 15), // ad
            cursor.getDouble(offset + 16), // limit
            cursor.getInt(offset + 17), // order
            cursor.getLong(offset + 18), // amountTime2
            cursor.getDouble(offset + 19), // resetAmount2
            cursor.getShort(offset + 20) != 0, // ignore
            cursor.getInt(offset + 21), // icon
            cursor.getShort(offset + 22) != 0, // hidden
            cursor.getShort(offset + 23) != 0 // images
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Fund entity, int offset) {
        // Fills an existing Fund in place instead of allocating one, using the same offsets and
        // null handling as the constructor-based readEntity. Only the nullable id and String
        // columns are checked with isNull; the NOT NULL columns are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAmount(cursor.getDouble(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSync(cursor.getShort(offset + 6) != 0);
        entity.setIsDelete(cursor.getShort(offset + 7) != 0);
        entity.setUuid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.getInt(offset + 9));
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBankType(cursor.getInt(offset + 11));
        entity.setAmountTime(cursor.getLong(offset + 12));
        entity.setResetAmount(cursor.getDouble(offset + 13));
        entity.setRd(cursor.getInt(offset + 14));
        entity.setAd(cursor.getInt(offset + 15));
        entity.setLimit(cursor.getDouble(offset + 16));
        entity.setOrder(cursor.getInt(offset + 17));
        entity.setAmountTime2(cursor.getLong(offset + 18));
        entity.setResetAmount2(cursor.getDouble(offset + 19));
        entity.setIgnore(cursor.getShort(offset + 20) != 0);
        entity.setIcon(cursor.getInt(offset + 21));
        entity.setHidden(cursor.getShort(offset + 22) != 0);
        entity.setImages(cursor.getShort(offset + 23) != 0);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(Fund entity, long rowId) {
        // Stores rowId as the entity's id and returns it boxed, so hasKey reports true for this entity
        // afterward.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column of the entity that starts at offset, and returns null when that
        // column holds NULL rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that Fund entities can be changed after loading, which fits the
        // in-place readEntity that writes through Fund's setters.
        return true;
    }
    
}
