/*
 * Upgrades the local greenDAO database schema from older versions, one step per schema version,
 * while the parent helper handles creating a fresh database. Each step runs when oldVersion is
 * below that step's threshold, so an old database gets every later step in ascending order. Some
 * steps create whole tables. Local flags record which tables were created during this run, so
 * later ALTER steps skip adding columns to those tables, because the newly created tables already
 * have them.
 */
package app.data;

import android.content.Context;

import com.eldaza.money.data.local.AppWidgetDao;
import com.eldaza.money.data.local.BookDao;
import com.eldaza.money.data.local.BudgetDao;
import com.eldaza.money.data.local.FundDao;
import com.eldaza.money.data.local.LendDao;

import app.util.LogUtil;

import dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class AppDbHelper extends DaoMaster.OpenHelper {

    public AppDbHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtil.info("AppDBHelper", "onUpgrade: " + oldVersion + " -> " + newVersion);
        // Each block is cumulative: with oldVersion 1000, every block from here to 1014 runs in
        // this order.
        if (oldVersion < 1001) {
            String addColumn = "ALTER TABLE CATEGORY ADD COLUMN CUSTOM TEXT";
            db.execSQL(addColumn);
        }
        // Set when FUND is created in this same upgrade, so the FUND ALTERs for 1003, 1004, 1007,
        // 1013 and 1014 are skipped, since adding a column that already exists makes execSQL
        // throw.
        boolean newTable = false;
        if (oldVersion < 1002) {
            String addColumn = "ALTER TABLE TRADE ADD COLUMN FUND TEXT";
            db.execSQL(addColumn);
            addColumn = "ALTER TABLE TRADE ADD COLUMN T_FUND TEXT";
            db.execSQL(addColumn);
            // The true argument makes the create conditional on the table not already existing.
            FundDao.createTable(db, true);
            newTable = true;
        }
        if (oldVersion < 1003) {
            // For example, oldVersion 1002 skips the 1002 block, so newTable stays false and FUND
            // gets these two columns here.
            if (!newTable) {
                String addColumn1 = "ALTER TABLE FUND ADD COLUMN AMOUNT_TIME2 NUMBER";
                db.execSQL(addColumn1);
                String addColumn2 = "ALTER TABLE FUND ADD COLUMN RESET_AMOUNT2 NUMBER";
                db.execSQL(addColumn2);
            }
        }
        if (oldVersion < 1004) {
            if (!newTable) {
                String addColumn = "ALTER TABLE FUND ADD COLUMN IGNORE BOOL";
                db.execSQL(addColumn);
            }
        }
        // Tracks a BUDGET table created in this run so the 1008 ALTER is skipped; with oldVersion
        // 1005, BUDGET is created and column H is not altered in.
        boolean newBudget = false;
        if (oldVersion < 1006) {
            BudgetDao.createTable(db, true);
            newBudget = true;
        }
        if (oldVersion < 1007) {
            if (!newTable) {
                String addColumn = "ALTER TABLE FUND ADD COLUMN ICON INTEGER";
                db.execSQL(addColumn);
            }
        }
        if (oldVersion < 1008) {
            if (!newBudget) {
                String addColumn = "ALTER TABLE BUDGET ADD COLUMN H BOOL";
                db.execSQL(addColumn);
            }
        }
        // Tracks a BOOK table created in this run so the BOOK ALTERs in 1010 and 1014 are skipped.
        boolean newBook = false;
        if (oldVersion < 1009) {
            BookDao.createTable(db, true);
            String addColumn = "ALTER TABLE TRADE ADD COLUMN B TEXT";
            db.execSQL(addColumn);
            newBook = true;
        }
        if (oldVersion < 1010) {
            if (!newBook) {
                String addColumn = "ALTER TABLE BOOK ADD COLUMN B TEXT";
                db.execSQL(addColumn);
            }
        }
        // TRADE is never created here, so its columns are always added by ALTER.
        if (oldVersion < 1011) {
            String addColumn = "ALTER TABLE TRADE ADD COLUMN I BOOL";
            db.execSQL(addColumn);
        }
        if (oldVersion < 1012) {
            AppWidgetDao.createTable(db, true);
        }
        if (oldVersion < 1013) {
            if (!newTable) {
                String addColumn = "ALTER TABLE FUND ADD COLUMN HIDDEN BOOL";
                db.execSQL(addColumn);
            }
        }

        if (oldVersion < 1014) {
            // For oldVersion 1013, newTable and newBook are both false, so TRADE, FUND and BOOK
            // each gain their new column here.
            LendDao.createTable(db, true);
            String addColumn =
                    "ALTER TABLE TRADE ADD COLUMN IMAGES TEXT";
            db.execSQL(addColumn);
            if (!newTable) {
                String addColumn2 = "ALTER TABLE FUND ADD COLUMN IMAGES TEXT";
                db.execSQL(addColumn2);
            }
            if (!newBook) {
                String addColumn2 = "ALTER TABLE BOOK ADD COLUMN DEFAULT_FUND TEXT";
                db.execSQL(addColumn2);
            }
        }
    }

}
