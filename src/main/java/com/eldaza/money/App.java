/*
 * Sets up process-wide state when the application starts and hands it out through getInstance()
 * and the getters, while other code reads the public static flags directly. onCreate stores the
 * instance, loads the default SharedPreferences, runs one-time preference migrations, builds the
 * local database, remote API and Gson from a DataModule, applies data fixes in runMigrations and
 * finally schedules alarms. The order matters: preferences must exist before any preference read,
 * and the database must exist before runMigrations and the fund check.
 */
package com.eldaza.money;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.preference.PreferenceManager;

import androidx.multidex.MultiDex;

import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.data.local.LocalDataSource;
import com.eldaza.money.data.remote.CC;
import com.eldaza.money.data.remote.RemoteApi;
import com.eldaza.money.extra.b.BContentProvider2;

import app.util2.EmailSuffixes;

import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;

import app.data.DataModule;

import secure.PreferenceEncryptor;
import secure.SecurePreferences;

import app.session.SessionManager;

import androidx.startup.AppInitializer;

import net.danlew.android.joda.JodaTimeInitializer;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CrashHandler;
import app.util.LogUtil;
import app.util.NightModeHelper;
import util.AlarmUtils;

public class App extends Application {
    /**
     * Assigned at the start of onCreate, so getInstance() returns null for anything that runs
     * before the application is created.
     */
    private static App instance;
    public static boolean passwordSet;
    public static String signKey;
    public static long lastBackupTime;
    public static Book currentBook;
    public static boolean syncEnabled;
    public static String newVersionName;
    public static boolean fingerprintAvailable;
    public static boolean firstLaunch;
    public static CC cloudClient;
    public static boolean darkMode;
    public static boolean reminderEnabled;
    public static String latestVersion;
    static {
        // Starts as true in every new process; nothing in this class sets it back to false.
        firstLaunch = true;
    }
    private DataQueries localDatabase;
    private RemoteApi remoteRepository;
    private SharedPreferences preferences;
    private Gson gson;

    public static App getInstance() {
        return instance;
    }

    private void checkFingerprint() {
        // The fingerprint API exists only from API 23 (M), so older devices keep
        // fingerprintAvailable false.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Any failure, such as a null manager, is caught, and the flag stays false.
        try {
            FingerprintManager manager = getSystemService(FingerprintManager.class);
            if (manager.isHardwareDetected()) {
                fingerprintAvailable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCurrencySign() {
        // An existing sign_value is always kept, so the locale is only consulted when no sign has
        // been stored yet.
        if (preferences.contains("sign_value")) {
            return;
        }
        // For example, country "FR" falls into the euro group and stores "€", "KR" stores "₩", and
        // any unlisted or empty country stores "$".
        String country = Locale.getDefault().getCountry();
        LogUtil.info("App", "createSign: " + country);
        String sign;
        switch (country) {
            case "CN":
            case "JP":
                sign = "¥";
                break;
            case "GB":
                sign = "£";
                break;
            case "KR":
                sign = "₩";
                break;
            case "DE":
            case "EE":
            case "ES":
            case "FI":
            case "FR":
            case "GR":
            case "IE":
            case "IT":
            case "LT":
            case "LV":
            case "NL":
            case "PT":
            case "SI":
            case "SK":
                sign = "€";
                break;
            default:
                sign = "$";
        }
        preferences.edit().putString("sign_value", sign).apply();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // be loaded by the time startup code needs them.
        MultiDex.install(this);
    }

    public String getSyncAuth() {
        // Maps sync_type to the preference key that holds its auth string: 2 reads jg_auth, 3
        // reads box_auth and 4 reads c_auth, which the WebDAV screen writes; any other type
        // returns "".
        int type = getPreferences().getInt("sync_type", 0);
        String auth = "";
        if (type == 2) {
            auth = getPreferences().getString("jg_auth", "");
        } else if (type == 3) {
            auth = getPreferences().getString("box_auth", "");
        } else if (type == 4) {
            auth = getPreferences().getString("c_auth", "");
        }
        return auth;
    }

    public Gson getGson() {
        return gson;
    }

    public DataQueries getLocalDatabase() {
        return localDatabase;
    }

    public LocalDataSource getLocalDataSource() {
        // Builds a new wrapper on every call, all of them over the same shared database.
        return new LocalDataSource(localDatabase);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public RemoteApi getRemoteRepository() {
        return remoteRepository;
    }

    public void runMigrations() {
        // The default book and categories are ensured first because the bg fix below looks up the
        // book with uuid "default".
        AppHelper.ensureDefaultBook();
        AppHelper.ensureDefaultCategories();
        //数据修复
        {
            // Runs once: it clears the synced mark on every lend that has it, then records the
            // flag so the loop never repeats.
            if (!preferences.getBoolean("fix_3.26.0", false)) {
                List<Lend> lends = localDatabase.listLends();
                for (Lend lend : lends) {
                    if (lend.getIsSync()) {
                        lend.setIsSync(false);
                        localDatabase.updateLend(lend);
                    }
                }
                preferences.edit().putBoolean("fix_3.26.0", true).apply();
            }
            // Moves the old global "bg" value onto the default book, marks the book unsynced with
            // the current time as its update time, and removes the key so this block runs only
            // once.
            if (preferences.contains("bg")) {
                final String oldBg = preferences.getString("bg", "default");
                Book book = App.getInstance().getLocalDatabase().findBookByUuid("default");
                book.setBg(oldBg);
                book.setIsSync(false);
                book.setUt(System.currentTimeMillis());
                App.getInstance().getLocalDatabase().updateBook(book);
                preferences.edit().remove("bg").apply();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before anything else because later calls in this method go through
        // getInstance().
        instance = this;

        preferences = PreferenceManager.getDefaultSharedPreferences(instance);

        CrashHandler.getInstance().init(getApplicationContext());
        // The AppUtils runtime checks run only when the show_p_dialog preference is true.
        if (preferences.getBoolean("show_p_dialog", false)) {
            {
                AppUtils.startAntiDebugThread(this);
                AppUtils.checkFridaServer(this);
                AppUtils.isSignatureValid(this);
            }
        }
        AppUtils.initUserId(preferences);
        // A server_host of 0 selects the primary base URL for EmailSuffixes.emptySuffix, and any
        // other value selects the backup one.
        int s = getInstance().getPreferences().getInt("server_host", 0);
        LogUtil.info("App", "s: " + s);
        if (s == 0) {
            EmailSuffixes.emptySuffix = "https://api.primary.example/day/";
        } else {
            EmailSuffixes.emptySuffix = "https://backup.example/day/";
        }
        if (!SessionManager.hasSavedFlag()) {
            BContentProvider2.init(this);
        }
        // One-time copy: isMoneyPayed is reset to false and the flag is committed synchronously
        // before the old SecurePreferences store is read. If that read throws, the reset stays and
        // the flag stays true, so the copy is never retried.
        if (!preferences.getBoolean("fix_secured_preference", false)) {
            preferences.edit().putBoolean("isMoneyPayed", false)
                    .putBoolean("fix_secured_preference", true).commit();
            try {
                SecurePreferences.init(this, null, null,
                        "REPLACE_WITH_PREFERENCE_KEY".getBytes(), new PreferenceEncryptor());
                SecurePreferences securePreferences = SecurePreferences.getInstance();
                preferences.edit()
                        .putBoolean("isMoneyPayed", securePreferences.getBoolean("isMoneyPayed", false))
                        .putString("o", securePreferences.getString("o", ""))
                        .putBoolean("fix_secured_preference", true).apply();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.errorWithThrowable("App", "check finger error", e);
            }
        }
        // Replaces the old lock_pattern_app key with lock_pattern_app_2 and lock_finger, and
        // removes the old key so this runs once.
        if (preferences.getBoolean("lock_pattern_app", false)) {
            preferences.edit().putBoolean("lock_pattern_app_2", true)
                    .putBoolean("lock_finger", true).remove("lock_pattern_app")
                    .apply();
        }
        checkFingerprint();

        initCurrencySign();

        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer.class);

        DataModule dataModule = new DataModule();

        localDatabase = new DataQueries(dataModule.createDatabase(instance));

        remoteRepository = new RemoteApi(dataModule.createRetrofit());

        gson = dataModule.createGson();

        // runMigrations uses localDatabase, so it must stay after the database is created.
        runMigrations();

        NightModeHelper.applyNightMode(this);

        // Turns the old disable_book flag into enable_book = false and removes the old key.
        if (preferences.getBoolean("disable_book", false)) {
            preferences.edit().putBoolean("enable_book", false).remove("disable_book").apply();
        }
        // Looks up the current book from the uuid stored under "cb"; when that key is unset, null
        // is passed.
        currentBook = AppUtils.findBook(preferences.getString("cb", null));
        // Sets the enable_fund default only once: it is true when at least one fund exists at that
        // first check, and later starts keep the stored value.
        if (!preferences.contains("enable_fund")) {
            List<Fund> list = localDatabase.listFundsByCreateTime();
            getInstance().getPreferences().edit().putBoolean("enable_fund", !list.isEmpty()).apply();
        }

        AlarmUtils.scheduleAlarm(this);
        LogUtil.info("App", "init: 3.43.3");
    }
}
