/*
 * Maps Budget objects to and from the twelve-column BUDGET table for greenDAO. createTable builds
 * the schema, and the readEntity methods read the columns back in the same order. The two
 * bindValues overloads copy a Budget into parameters 1 to 12 of either an Android or a greenDAO
 * statement. Properties ordinals, column order, bind indices and cursor offsets must match, so a
 * field added in the middle shifts every later position in all of them. updateKeyAfterInsert
 * copies the row id from an insert into the entity.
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

public class BudgetDao extends AbstractDao<Budget, Long> {
    public static final String TABLENAME = "BUDGET";

    /**
     * Ordinal n is cursor offset n and bind parameter n + 1; A, for example, is ordinal 7, bound
     * at 8 and read at offset + 7.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ct = new Property(1, long.class, "ct", false, "CT");
        public final static Property Ut = new Property(2, long.class, "ut", false, "UT");
        public final static Property C = new Property(3, String.class, "c", false, "C");
        public final static Property N = new Property(4, String.class, "n", false, "N");
        public final static Property O = new Property(5, float.class, "o", false, "O");
        public final static Property IsD = new Property(6, boolean.class, "isD", false, "IS_D");
        public final static Property A = new Property(7, double.class, "a", false, "A");
        public final static Property T = new Property(8, int.class, "t", false, "T");
        public final static Property S = new Property(9, boolean.class, "s", false, "S");
        public final static Property H = new Property(10, boolean.class, "h", false, "H");
        public final static Property IsSync = new Property(11, boolean.class, "isSync", false, "IS_SYNC");
    }

    public BudgetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // true produces CREATE TABLE IF NOT EXISTS "BUDGET", so calling it on an existing table
        // has no effect.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUDGET\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CT\" INTEGER NOT NULL ," + // 1: ct
                "\"UT\" INTEGER NOT NULL ," + // 2: ut
                "\"C\" TEXT," + // 3: c
                "\"N\" TEXT," + // 4: n
                "\"O\" REAL NOT NULL ," + // 5: o
                "\"IS_D\" INTEGER NOT NULL ," + // 6: isD
                "\"A\" REAL NOT NULL ," + // 7: a
                "\"T\" INTEGER NOT NULL ," + // 8: t
                "\"S\" INTEGER NOT NULL ," + // 9: s
                "\"H\" INTEGER NOT NULL ," + // 10: h
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 11: isSync
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Budget entity) {
        // Clearing first means the nullable id, c and n go in as NULL when unset, instead of
        // keeping values from a previous use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null so SQLite assigns a fresh row id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCt());
        stmt.bindLong(3, entity.getUt());

        String c = entity.getC();
        if (c != null) {
            stmt.bindString(4, c);
        }

        String n = entity.getN();
        if (n != null) {
            stmt.bindString(5, n);
        }
        // o is a float widened to double for the REAL column; a is already a double.
        stmt.bindDouble(6, entity.getO());
        // isD, s, h and isSync are each stored as 1 or 0.
        stmt.bindLong(7, entity.getIsD() ? 1L : 0L);
        stmt.bindDouble(8, entity.getA());
        stmt.bindLong(9, entity.getT());
        stmt.bindLong(10, entity.getS() ? 1L : 0L);
        stmt.bindLong(11, entity.getH() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsSync() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Budget entity) {
        // Mirrors the SQLiteStatement overload exactly; both must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCt());
        stmt.bindLong(3, entity.getUt());

        String c = entity.getC();
        if (c != null) {
            stmt.bindString(4, c);
        }

        String n = entity.getN();
        if (n != null) {
            stmt.bindString(5, n);
        }
        stmt.bindDouble(6, entity.getO());
        stmt.bindLong(7, entity.getIsD() ? 1L : 0L);
        stmt.bindDouble(8, entity.getA());
        stmt.bindLong(9, entity.getT());
        stmt.bindLong(10, entity.getS() ? 1L : 0L);
        stmt.bindLong(11, entity.getH() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsSync() ? 1L : 0L);
    }

    @Override
    public Long getKey(Budget entity) {
        // Gives null for a null entity and for a Budget that has not been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Budget entity) {
        // The entity must not be null; false means it has no row id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to reload an existing Budget in place through the three-argument
        // readEntity.
        return true;
    }

    @Override
    public Budget readEntity(Cursor cursor, int offset) {
        // offset marks this entity's first column in the row, so with offset 0 the key is column 0
        // and a is column 7; boolean columns are read with getShort, so any nonzero value gives
        // true.
        Budget entity = new Budget(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // ct
                cursor.getLong(offset + 2), // ut
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // c
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // n
                cursor.getFloat(offset + 5), // o
                cursor.getShort(offset + 6) != 0, // isD
                cursor.getDouble(offset + 7), // a
                cursor.getInt(offset + 8), // t
                cursor.getShort(offset + 9) != 0, // s
                cursor.getShort(offset + 10) != 0, // h
                cursor.getShort(offset + 11) != 0 // isSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Budget entity, int offset) {
        // Overwrites every field of the passed Budget from the row, including its id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCt(cursor.getLong(offset + 1));
        entity.setUt(cursor.getLong(offset + 2));
        entity.setC(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setO(cursor.getFloat(offset + 5));
        entity.setIsD(cursor.getShort(offset + 6) != 0);
        entity.setA(cursor.getDouble(offset + 7));
        entity.setT(cursor.getInt(offset + 8));
        entity.setS(cursor.getShort(offset + 9) != 0);
        entity.setH(cursor.getShort(offset + 10) != 0);
        entity.setIsSync(cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Budget entity, long rowId) {
        // Copies the generated row id into the Budget so later updates and deletes find it by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns only the key column, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
