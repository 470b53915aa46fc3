/*
 * Ties the greenDAO schema together. createAllTables creates the seven entity tables, the
 * constructor registers the same seven DAO classes, and the newSession methods hand that shared
 * configuration to a DaoSession. OpenHelper builds the tables when the database is first created.
 */
package dao;

import android.content.Context;

import com.eldaza.money.data.local.AppWidgetDao;
import com.eldaza.money.data.local.BookDao;
import com.eldaza.money.data.local.BudgetDao;
import com.eldaza.money.data.local.CategoryDao;
import com.eldaza.money.data.local.FundDao;
import com.eldaza.money.data.local.LendDao;
import com.eldaza.money.data.local.TradeDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import session.DaoSession;

/**
 * Master of DAO (schema version 1014): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper. Raising it makes the helper call onUpgrade,
     * which subclasses supply.
     */
    public static final int SCHEMA_VERSION = 1014;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppWidgetDao.createTable(db, ifNotExists);
        BookDao.createTable(db, ifNotExists);
        BudgetDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        FundDao.createTable(db, ifNotExists);
        LendDao.createTable(db, ifNotExists);
        TradeDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Keep this list in step with createAllTables, because a session only gets the DAOs
        // registered here.
        registerDaoClass(AppWidgetDao.class);
        registerDaoClass(BookDao.class);
        registerDaoClass(BudgetDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(FundDao.class);
        registerDaoClass(LendDao.class);
        registerDaoClass(TradeDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes one session return the same entity object for the same key. The
        // other overload lets callers choose a different scope, such as no caching.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades
     * are left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false omits IF NOT EXISTS, since onCreate runs only for a new database.
            createAllTables(db, false);
        }
    }

}
