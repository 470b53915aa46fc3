package com.eldaza.money.data.local;

import aa.f_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import database.b_2;

import u2.a_2;

/**
 * DAO for table "FUND".
*/
public class FundDao extends aa.u627_2<Fund, Long> {

    /**
     * Must match the quoted table name used in createTable, in c and d, and in every column read
     * by F.
     */
    public static final String TABLENAME = "FUND";

    /**
     * Properties of entity Fund.
     */
    public static class Properties {
        /**
         * The first argument is the zero-based column position. It equals the column's place in
         * createTable and its cursor offset in F, and is one less than its bind index in c and d.
         * Only Id passes true, and it maps to the "_id" column.
         */
        public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
        public final static f_2 Amount = new f_2(1, double.class, "amount", false, "AMOUNT");
        public final static f_2 CreateTime = new f_2(2, long.class, "createTime", false, "CREATE_TIME");
        public final static f_2 UpdateTime = new f_2(3, long.class, "updateTime", false, "UPDATE_TIME");
        public final static f_2 Remark = new f_2(4, String.class, "remark", false, "REMARK");
        public final static f_2 Account = new f_2(5, String.class, "account", false, "ACCOUNT");
        public final static f_2 IsSync = new f_2(6, boolean.class, "isSync", false, "IS_SYNC");
        public final static f_2 IsDelete = new f_2(7, boolean.class, "isDelete", false, "IS_DELETE");
        public final static f_2 Uuid = new f_2(8, String.class, "uuid", false, "UUID");
        public final static f_2 Type = new f_2(9, int.class, "type", false, "TYPE");
        public final static f_2 Name = new f_2(10, String.class, "name", false, "NAME");
        public final static f_2 BankType = new f_2(11, int.class, "bankType", false, "BANK_TYPE");
        public final static f_2 AmountTime = new f_2(12, long.class, "amountTime", false, "AMOUNT_TIME");
        public final static f_2 ResetAmount = new f_2(13, double.class, "resetAmount", false, "RESET_AMOUNT");
        public final static f_2 Rd = new f_2(14, int.class, "rd", false, "RD");
        public final static f_2 Ad = new f_2(15, int.class, "ad", false, "AD");
        public final static f_2 Limit = new f_2(16, double.class, "limit", false, "LIMIT");
        public final static f_2 Order = new f_2(17, int.class, "order", false, "ORDER");
        public final static f_2 AmountTime2 = new f_2(18, long.class, "amountTime2", false, "AMOUNT_TIME2");
        public final static f_2 ResetAmount2 = new f_2(19, double.class, "resetAmount2", false, "RESET_AMOUNT2");
        public final static f_2 Ignore = new f_2(20, boolean.class, "ignore", false, "IGNORE");
        public final static f_2 Icon = new f_2(21, int.class, "icon", false, "ICON");
        public final static f_2 Hidden = new f_2(22, boolean.class, "hidden", false, "HIDDEN");
        public final static f_2 Images = new f_2(23, boolean.class, "images", false, "IMAGES");
    }


    public FundDao(da.u627_2 config, a_2 session) {
        super(config, session);
    }

    /** Creates the underlying database table. */
    public static void createTable(ba.u627_2 db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table. Without it, a second
        // call fails because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes bind indexes 1 to 24 and cursor offsets 0 to 23. Adding or
        // moving a column means changing Properties, c, d and F together. Every name is
        // double-quoted because ORDER and LIMIT are SQL keywords and would not parse bare.
        db.c("CREATE TABLE " + constraint + "\"FUND\" (" + //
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
    protected final void c(SQLiteStatement stmt, Fund entity) {
        // Bindings persist on a reused statement, so they are cleared first. Otherwise a null
        // remark, account, uuid or name skipped below would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so _id is inserted as NULL and SQLite picks the
        // INTEGER PRIMARY KEY value itself.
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
        // Booleans are stored as 1 or 0 because SQLite has no boolean type. F treats any nonzero
        // value as true.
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
    protected final void d(b_2 stmt, Fund entity) {
        // This binds the same values at the same indexes as c, with the same null skipping. Keep
        // the two methods in step.
        stmt.e();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.d(1, id);
        }
        stmt.c(2, entity.getAmount());
        stmt.d(3, entity.getCreateTime());
        stmt.d(4, entity.getUpdateTime());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.b(5, remark);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.b(6, account);
        }
        stmt.d(7, entity.getIsSync() ? 1L: 0L);
        stmt.d(8, entity.getIsDelete() ? 1L: 0L);
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.b(9, uuid);
        }
        stmt.d(10, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.b(11, name);
        }
        stmt.d(12, entity.getBankType());
        stmt.d(13, entity.getAmountTime());
        stmt.c(14, entity.getResetAmount());
        stmt.d(15, entity.getRd());
        stmt.d(16, entity.getAd());
        stmt.c(17, entity.getLimit());
        stmt.d(18, entity.getOrder());
        stmt.d(19, entity.getAmountTime2());
        stmt.c(20, entity.getResetAmount2());
        stmt.d(21, entity.getIgnore() ? 1L: 0L);
        stmt.d(22, entity.getIcon());
        stmt.d(23, entity.getHidden() ? 1L: 0L);
        stmt.d(24, entity.getImages() ? 1L: 0L);
    }

    @Override
    public Long n(Fund entity) {
        // A null entity yields null here, while r dereferences its argument and so needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean r(Fund entity) {
        return entity.getId() != null;
    }

    @Override
    public Fund F(Cursor cursor, int offset) {
        // offset is the cursor position of _id, and offset + k reads the column at Properties
        // position k. For example, with offset 3, amount is read at 4 and images at 26. Only _id
        // and the TEXT columns can be NULL, so only they are checked with isNull.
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
    protected final Long P(Fund entity, long rowId) {
        // Stores rowId as the entity's id and returns it boxed, so r reports true for this entity
        // afterward.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long G(Cursor cursor, int offset) {
        // Reads only the key column. The result is null when _id is NULL in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final boolean w() {
        return true;
    }
    
}
