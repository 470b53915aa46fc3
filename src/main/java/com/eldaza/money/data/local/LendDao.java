/*
 * Reads and writes Lend rows for greenDAO. createTable builds LEND, bindValues turns an entity
 * into statement parameters, and the two readEntity methods build or refill one from a cursor row.
 * All three rely on one fixed column order, so a column that is added or moved must change
 * Properties, the SQL, every bind index and every cursor offset together. Booleans are stored as
 * INTEGER 0 or 1, and nullable strings and the id stay NULL when absent. After an insert, the new
 * row id is written back into the entity as its key.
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
 * Maps Lend to table LEND. The key is the nullable Long id, stored in _id.
 */
public class LendDao extends AbstractDao<Lend, Long> {
    public static final String TABLENAME = "LEND";

    /**
     * Each ordinal equals the column position in createTable, the bind index minus one, and the
     * cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key. greenDAO reads it with readKey and fills it
         * after insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Amount = new Property(1, double.class, "amount", false, "AMOUNT");
        public final static Property Uuid = new Property(2, String.class, "uuid", false, "UUID");
        public final static Property Interest = new Property(3, double.class, "interest", false, "INTEREST");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Hidden = new Property(6, boolean.class, "hidden", false, "HIDDEN");
        public final static Property Ignore = new Property(7, boolean.class, "ignore", false, "IGNORE");
        /**
         * ORDER is an SQL keyword. It works as a column name only because createTable quotes every
         * name.
         */
        public final static Property Order = new Property(8, int.class, "order", false, "ORDER");
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property IsSync = new Property(11, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property IsDelete = new Property(12, boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property Remark = new Property(13, String.class, "remark", false, "REMARK");
        public final static Property Icon = new Property(14, String.class, "icon", false, "ICON");
        public final static Property ActionTime = new Property(15, long.class, "actionTime", false, "ACTION_TIME");
        public final static Property ReturnTime = new Property(16, long.class, "returnTime", false, "RETURN_TIME");
        public final static Property InFund = new Property(17, String.class, "inFund", false, "IN_FUND");
        public final static Property OutFund = new Property(18, String.class, "outFund", false, "OUT_FUND");
        public final static Property Images = new Property(19, String.class, "images", false, "IMAGES");
        public final static Property Status = new Property(20, int.class, "status", false, "STATUS");
    }

    public LendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates table LEND. Its column order is the one that Properties, bindValues and readEntity
     * depend on.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing LEND table is left as it is instead of making the
        // statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns, while the String fields and _id may be NULL.
        // INTEGER PRIMARY KEY makes _id SQLite's row id, so a NULL id gets a new one on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"LEND\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AMOUNT\" REAL NOT NULL ," + // 1: amount
                "\"UUID\" TEXT," + // 2: uuid
                "\"INTEREST\" REAL NOT NULL ," + // 3: interest
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: updateTime
                "\"HIDDEN\" INTEGER NOT NULL ," + // 6: hidden
                "\"IGNORE\" INTEGER NOT NULL ," + // 7: ignore
                "\"ORDER\" INTEGER NOT NULL ," + // 8: order
                "\"TYPE\" INTEGER NOT NULL ," + // 9: type
                "\"TITLE\" TEXT," + // 10: title
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 11: isSync
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 12: isDelete
                "\"REMARK\" TEXT," + // 13: remark
                "\"ICON\" TEXT," + // 14: icon
                "\"ACTION_TIME\" INTEGER NOT NULL ," + // 15: actionTime
                "\"RETURN_TIME\" INTEGER NOT NULL ," + // 16: returnTime
                "\"IN_FUND\" TEXT," + // 17: inFund
                "\"OUT_FUND\" TEXT," + // 18: outFund
                "\"IMAGES\" TEXT," + // 19: images
                "\"STATUS\" INTEGER NOT NULL );"); // 20: status
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Lend entity) {
        // Wraps the platform statement so both overloads share the binding code below.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Lend entity) {
        // Clearing first matters because nulls are skipped rather than bound. A reused statement
        // would otherwise keep the previous entity's value in that slot, while a cleared slot is
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one more than each property ordinal. A null id stays
            // NULL, so SQLite assigns one.
            stmt.bindLong(1, id);
        }
        // AMOUNT and INTEREST are always bound, zero included, since their columns are NOT NULL.
        stmt.bindDouble(2, entity.getAmount());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
        stmt.bindDouble(4, entity.getInterest());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
        // Booleans become 1 or 0, matching the getShort(...) != 0 reads in readEntity.
        stmt.bindLong(7, entity.getHidden() ? 1L : 0L);
        stmt.bindLong(8, entity.getIgnore() ? 1L : 0L);
        stmt.bindLong(9, entity.getOrder());
        stmt.bindLong(10, entity.getType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
        stmt.bindLong(12, entity.getIsSync() ? 1L : 0L);
        stmt.bindLong(13, entity.getIsDelete() ? 1L : 0L);

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(14, remark);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(15, icon);
        }
        stmt.bindLong(16, entity.getActionTime());
        stmt.bindLong(17, entity.getReturnTime());

        String inFund = entity.getInFund();
        if (inFund != null) {
            stmt.bindString(18, inFund);
        }

        String outFund = entity.getOutFund();
        if (outFund != null) {
            stmt.bindString(19, outFund);
        }

        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(20, images);
        }
        // STATUS at position 21 is the last of the 21 columns.
        stmt.bindLong(21, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns in the row. NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Lend readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. The constructor arguments
        // follow the column order exactly.
        Lend entity = new Lend(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getDouble(offset + 1), // amount
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uuid
                cursor.getDouble(offset + 3), // interest
                cursor.getLong(offset + 4), // createTime
                cursor.getLong(offset + 5), // updateTime
                cursor.getShort(offset + 6) != 0, // hidden
                cursor.getShort(offset + 7) != 0, // ignore
                cursor.getInt(offset + 8), // order
                cursor.getInt(offset + 9), // type
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
                cursor.getShort(offset + 11) != 0, // isSync
                cursor.getShort(offset + 12) != 0, // isDelete
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // remark
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // icon
                cursor.getLong(offset + 15), // actionTime
                cursor.getLong(offset + 16), // returnTime
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // inFund
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // outFund
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // images
                cursor.getInt(offset + 20) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Lend entity, int offset) {
        // Refills an existing entity in place from the same offsets, keeping the same object.
        // Every field is overwritten, and NULL strings become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAmount(cursor.getDouble(offset + 1));
        entity.setUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInterest(cursor.getDouble(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
        entity.setHidden(cursor.getShort(offset + 6) != 0);
        entity.setIgnore(cursor.getShort(offset + 7) != 0);
        entity.setOrder(cursor.getInt(offset + 8));
        entity.setType(cursor.getInt(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsSync(cursor.getShort(offset + 11) != 0);
        entity.setIsDelete(cursor.getShort(offset + 12) != 0);
        entity.setRemark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIcon(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setActionTime(cursor.getLong(offset + 15));
        entity.setReturnTime(cursor.getLong(offset + 16));
        entity.setInFund(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOutFund(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setImages(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStatus(cursor.getInt(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(Lend entity, long rowId) {
        // The rowid SQLite reported becomes the entity's id, so a later update or delete can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Lend entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Lend entity) {
        // An entity counts as stored once it has an id, whether set by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run updates on existing LEND rows.
        return true;
    }

}
