/*
 * Manages the local user session. Logout exports the user's backup, clears the session preferences
 * and local tables, recreates the default book and categories, and then posts a LogoutEvent. The
 * login checks read the stored "au" preference or the "user" column of a content-provider config
 * cursor. loadAuthUser parses that stored JSON into AU, and getUserId builds on it. A static
 * volatile flag keeps logout from running twice at the same time.
 */
package app.session;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.eldaza.money.App;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.remote.AU;
import com.eldaza.money.extra.b.BContentProvider2;

import app.util.AppHelper;
import app.util.LogUtil;

import rx.Observable;

import schedulers.SchedulerProvider;

import rx.functions.Action1;
import rx.functions.Func3;

import q2.BackupManager;

import com.google.gson.Gson;

import text.StringUtils;

import org.greenrobot.eventbus.EventBus;

import account.LogoutEvent;

public class SessionManager {
    /**
     * Set when logout starts and cleared only at the end of the asynchronous delete chain, so a
     * second logout in between returns at once. It is volatile so that the reset made on the
     * background thread is seen by later callers.
     */
    private static volatile boolean loggingOut = false;

    public static void logout() {
        // The check and the set share one synchronized block, so two concurrent callers cannot
        // both get past the check.
        synchronized (SessionManager.class) {
            if (loggingOut) {
                return;
            }
            loggingOut = true;
        }
        LogUtil.info("uu", "l out success");
        final DataQueries database = App.getInstance().getLocalDatabase();
        // The export runs before the preferences are cleared, because getUserId reads the "au"
        // entry that the next step removes.
        BackupManager backupManager = new BackupManager();
        backupManager.exportUserZip(getUserId());

        // Removes the session keys, among them "au" and "n", so isLoggedIn and hasSavedFlag stop
        // seeing them. apply() writes to disk asynchronously.
        App.getInstance().getPreferences().edit().remove("isMoneyPayed")
                .remove("o").remove("sync_time").remove("userId")
                .remove("orderId").remove("pType").remove("pTime")
                .remove("pEndTime").remove("nick").remove("desc")
                .remove("sync_type").remove("jg_auth").remove("c_auth")
                .remove("c_account").remove("c_url").remove("d_fund0")
                .remove("d_fund0_t").remove("d_fund1").remove("d_fund1_t")
                .remove("idu").remove("cb").remove("cui")
                .remove("s_t").remove("n").remove("au").remove("l_s")
                .remove("cft")
                .apply();

        // The three deletions are zipped so that the follow-up step runs only after all three have
        // emitted; the combiner throws away their values. The subscription happens on the io
        // scheduler.
        Observable.zip(
                database.observeDeleteAllTrades(),
                database.observeDeleteAllCategories(),
                database.observeDeleteAllFunds(),
                new Func3<Void, Void, Void, Void>() {
                    @Override
                    public Void call(Void aVoid, Void aVoid2, Void aVoid3) {
                        return null;
                    }
                }).subscribeOn(SchedulerProvider.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // These tables and the config row are cleared before the defaults are
                        // recreated, so the new default book and categories are not deleted
                        // straight afterwards.
                        database.deleteAllBudgets();
                        database.deleteAllBooks();
                        database.deleteAllLends();
                        clearLocalRecords();

                        AppHelper.ensureDefaultBook();
                        AppHelper.ensureDefaultCategories();

                        // Relies on ensureDefaultBook having created the book with uuid "default".
                        // Its getU() value is stored under "cb" as the current book.
                        App.currentBook = App.getInstance().getLocalDatabase().findBookByUuid("default");
                        App.getInstance().getPreferences().edit().putString("cb", App.currentBook.getU()).apply();

                        EventBus.getDefault().post(new LogoutEvent());
                        // The flag is cleared only after the event is posted; from then on a new
                        // logout can run.
                        loggingOut = false;
                    }
                });
    }

    /**
     * Deletes row _id 1 from this app's ".b" provider, but only when the config query returns at
     * least one row. A non-null cursor is closed whether or not the row was deleted.
     */
    public static void clearLocalRecords() {
        ContentResolver resolver = App.getInstance().getContentResolver();
        Cursor cursor = BContentProvider2.queryBmobConfig();
        if (cursor != null && cursor.getCount() > 0) {
            final String AUTHORITY = App.getInstance().getPackageName() + ".b";
            final Uri b_uri = Uri.parse("content://" + AUTHORITY + "/b");
            resolver.delete(b_uri, "_id = ?", new String[]{"1"});
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * True when the "au" JSON is stored or when the config cursor holds a non-empty user, so
     * clearing preferences alone does not end the session.
     */
    public static boolean isLoggedIn() {
        return App.getInstance().getPreferences().contains("au") || hasCachedUser();
    }

    public static boolean hasSavedFlag() {
        return App.getInstance().getPreferences().contains("n");
    }

    /**
     * Only the first row's "user" column is read. A null cursor, or one with no rows, gives false.
     */
    public static boolean hasCachedUser() {
        Cursor cursor = BContentProvider2.queryBmobConfig();
        if (cursor == null) {
            return false;
        }
        String u = "";
        if (cursor.moveToFirst()) {
            u = cursor.getString(cursor.getColumnIndex("user"));
        }
        cursor.close();
        return !StringUtils.isEmpty(u);
    }

    /**
     * Returns null both when "au" is absent or empty and when Gson throws while parsing, so
     * callers must handle null.
     */
    public static AU loadAuthUser() {
        SharedPreferences preferences = App.getInstance().getPreferences();
        String jsonUser = preferences.getString("au", "");
        if (StringUtils.isEmpty(jsonUser)) {
            return null;
        }
        try {
            return new Gson().fromJson(jsonUser, AU.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an empty string when loadAuthUser gives null.
     */
    public static String getUserId() {
        AU u = loadAuthUser();
        return u != null ? u.getUserId() : "";
    }

    /**
     * 账号非空、不含@、且不是11位数字时返回true
     *
     * @param account 账号
     */
    public static boolean isValidAccount(String account) {
        // 如果有@那么就是邮箱
        if (StringUtils.isEmpty(account) || StringUtils.contains(account, "@")) {
            return false;
        }

        // Example: "12345678901" is 11 digits and numeric, so the result is false; "user01" gives
        // true.
        return !(StringUtils.isNumeric(account)
                && StringUtils.length(account) == 11);
    }
}
