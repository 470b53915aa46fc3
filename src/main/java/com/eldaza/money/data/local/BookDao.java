/*
 * Maps Book objects to and from the fourteen-column BOOK table for greenDAO. createTable writes
 * the schema, and the readEntity methods copy cursor columns back. The two bindValues overloads
 * copy a Book into statement parameters 1 to 14, one for the Android SQLiteStatement and one for
 * greenDAO's DatabaseStatement. Properties ordinals, schema column order, bind indices and cursor
 * offsets must stay in step, so inserting a field means shifting every later position in each
 * place. updateKeyAfterInsert then writes the new row id back into the Book.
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

public class BookDao extends AbstractDao<Book, Long> {
    public static final String TABLENAME = "BOOK";

    /**
     * Each ordinal is the cursor offset of its column; for example U has ordinal 10, is bound as
     * parameter 11 and read at offset + 10.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ct = new Property(1, long.class, "ct", false, "CT");
        public final static Property Ut = new Property(2, long.class, "ut", false, "UT");
        public final static Property T = new Property(3, int.class, "t", false, "T");
        public final static Property IsD = new Property(4, boolean.class, "isD", false, "IS_D");
        public final static Property O = new Property(5, float.class, "o", false, "O");
        public final static Property N = new Property(6, String.class, "n", false, "N");
        public final static Property C = new Property(7, String.class, "c", false, "C");
        public final static Property C2 = new Property(8, String.class, "c2", false, "C2");
        public final static Property Bg = new Property(9, String.class, "bg", false, "BG");
        public final static Property U = new Property(10, String.class, "u", false, "U");
        public final static Property B = new Property(11, String.class, "b", false, "B");
        public final static Property DefaultFund = new Property(12, String.class, "defaultFund", false, "DEFAULT_FUND");
        public final static Property IsSync = new Property(13, boolean.class, "isSync", false, "IS_SYNC");
    }

    public BookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS "BOOK", which leaves an existing table
        // untouched instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the id and the String fields may hold NULL; every primitive field maps to a NOT
        // NULL column, with booleans as INTEGER and o as REAL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CT\" INTEGER NOT NULL ," + // 1: ct
                "\"UT\" INTEGER NOT NULL ," + // 2: ut
                "\"T\" INTEGER NOT NULL ," + // 3: t
                "\"IS_D\" INTEGER NOT NULL ," + // 4: isD
                "\"O\" REAL NOT NULL ," + // 5: o
                "\"N\" TEXT," + // 6: n
                "\"C\" TEXT," + // 7: c
                "\"C2\" TEXT," + // 8: c2
                "\"BG\" TEXT," + // 9: bg
                "\"U\" TEXT," + // 10: u
                "\"B\" TEXT," + // 11: b
                "\"DEFAULT_FUND\" TEXT," + // 12: defaultFund
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 13: isSync
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Book entity) {
        // Clears values left by an earlier use of the statement; any null field below is skipped
        // and so goes in as NULL instead of a stale value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCt());
        stmt.bindLong(3, entity.getUt());
        stmt.bindLong(4, entity.getT());
        // Booleans are stored as 1 or 0, which readEntity turns back into booleans with getShort
        // != 0.
        stmt.bindLong(5, entity.getIsD() ? 1L : 0L);
        // The float o is widened to double for binding and narrowed again by getFloat when read.
        stmt.bindDouble(6, entity.getO());

        String n = entity.getN();
        if (n != null) {
            stmt.bindString(7, n);
        }

        String c = entity.getC();
        if (c != null) {
            stmt.bindString(8, c);
        }

        String c2 = entity.getC2();
        if (c2 != null) {
            stmt.bindString(9, c2);
        }

        String bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(10, bg);
        }

        String u = entity.getU();
        if (u != null) {
            stmt.bindString(11, u);
        }

        String b = entity.getB();
        if (b != null) {
            stmt.bindString(12, b);
        }

        String defaultFund = entity.getDefaultFund();
        if (defaultFund != null) {
            stmt.bindString(13, defaultFund);
        }
        stmt.bindLong(14, entity.getIsSync() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Book entity) {
        // Same binding as the overload above, parameter for parameter; a change to one must be
        // made to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCt());
        stmt.bindLong(3, entity.getUt());
        stmt.bindLong(4, entity.getT());
        stmt.bindLong(5, entity.getIsD() ? 1L : 0L);
        stmt.bindDouble(6, entity.getO());

        String n = entity.getN();
        if (n != null) {
            stmt.bindString(7, n);
        }

        String c = entity.getC();
        if (c != null) {
            stmt.bindString(8, c);
        }

        String c2 = entity.getC2();
        if (c2 != null) {
            stmt.bindString(9, c2);
        }

        String bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(10, bg);
        }

        String u = entity.getU();
        if (u != null) {
            stmt.bindString(11, u);
        }

        String b = entity.getB();
        if (b != null) {
            stmt.bindString(12, b);
        }

        String defaultFund = entity.getDefaultFund();
        if (defaultFund != null) {
            stmt.bindString(13, defaultFund);
        }
        stmt.bindLong(14, entity.getIsSync() ? 1L : 0L);
    }

    @Override
    public Long getKey(Book entity) {
        if (entity != null) {
            // Returns null both for a null entity and for a Book not yet inserted.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Book entity) {
        // Needs a non-null entity; a false result means the Book has no row id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO refresh an existing Book in place through readEntity(Cursor, Book, int).
        return true;
    }

    @Override
    public Book readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 0 the id
        // is column 0 and isSync column 13; boolean columns read any nonzero value as true.
        Book entity = new Book(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // ct
                cursor.getLong(offset + 2), // ut
                cursor.getInt(offset + 3), // t
                cursor.getShort(offset + 4) != 0, // isD
                cursor.getFloat(offset + 5), // o
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // n
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // c
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // c2
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bg
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // u
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // b
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // defaultFund
                cursor.getShort(offset + 13) != 0 // isSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        // Overwrites every field of the given Book, including id, from the row; nullable columns
        // become null when the cursor holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCt(cursor.getLong(offset + 1));
        entity.setUt(cursor.getLong(offset + 2));
        entity.setT(cursor.getInt(offset + 3));
        entity.setIsD(cursor.getShort(offset + 4) != 0);
        entity.setO(cursor.getFloat(offset + 5));
        entity.setN(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setC(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setC2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setU(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setB(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDefaultFund(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsSync(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Book entity, long rowId) {
        // Stores the row id returned by the insert so the same object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
