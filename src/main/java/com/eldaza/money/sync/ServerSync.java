/*
 * Syncs all local data over WebDAV with a single JSON file. startSync first checks the paid state
 * and the static syncing flag. On an io thread it then runs MKCOL on the folder, GET on the file,
 * mergeRemoteData, createSource with a PUT, and finally markSynced. It reports success or failure
 * on the main thread through toasts and EventBus events. call is the one HTTP helper; each request
 * passes the single non-2xx status it tolerates. syncing is the only shared state: it is set in
 * startSync and cleared only by finishSync, which both the success and the error paths reach.
 * createRemoteDirectory is a separate one-off MKCOL used to check a URL and account.
 */
package com.eldaza.money.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.eldaza.money.App;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayStatePrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.data.ServerException;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import schedulers.SchedulerProvider;

import collection.ListUtils;
import exceptions.RuntimeExceptions;
import sync.AlertEvent;
import sync.DataChangedEvent;
import sync.RefreshEvent;
import sync.SyncProgressEvent;
import sync.SyncStrategy;
import sync.TipEvent;
import text.StringUtils;

/**
 * WebDAV sync strategy (sync_type 2 to 4). All data is kept as one MoneySource JSON file in a
 * folder on the server: the folder is made (MKCOL), the file is read (GET) and merged into the
 * local database, newer wins as in CloudSync, and the merged data is written back (PUT).
 */
public class ServerSync extends SyncStrategy {

    /**
     * Appended straight to the server URL, so the file lives at url + "money/source.json".
     */
    private static final String DIR = "money/";
    private static final String FILE = "source.json";
    /**
     * The Content-Type sent with the PUT body.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Static so every caller sees the same flag; volatile because startSync sets it on the calling
     * thread while finishSync clears it on the main thread.
     */
    private static volatile boolean syncing = false;
    private static ServerSync instance = new ServerSync();
    /**
     * One shared client serves every request in this class.
     */
    private static OkHttpClient client = new OkHttpClient();

    public interface SyncCallback {
        void onSuccess();

        void onError(String message);
    }

    public static ServerSync getInstance() {
        return instance;
    }

    /**
     * Makes the sync folder under url, so a wrong URL, account or password fails here. The callback
     * runs on the main thread.
     */
    public static void createRemoteDirectory(String url, String account, String password, SyncCallback callback) {
        Observable.fromCallable(() -> call(new Request.Builder().url(StringUtils.ensureSuffix(url, "/") + DIR)
                        .method("MKCOL", null), Credentials.basic(account, password), 405))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(body -> callback.onSuccess(), e -> callback.onError(AppHelper.getErrorMessageFor(e)));
    }

    /**
     * Returns the body of a 2xx reply, or null for the one other status the caller allows (an
     * existing folder, a missing file). Any other status fails with a ServerException as the
     * cause, so AppHelper.getErrorMessageFor maps it (401 gives "permission denied").
     */
    private static String call(Request.Builder request, String auth, int allowed) throws Exception {
        // try-with-resources closes the response on every path. The auth value is set as the
        // Authorization header on each request.
        try (Response response = client.newCall(request.header("Authorization", auth).build()).execute()) {
            if (response.isSuccessful()) {
                // The whole body is read into memory as a string.
                return response.body().string();
            }
            // Passing 0 as allowed, as the PUT does, tolerates no status, since no HTTP reply has
            // code 0.
            if (response.code() != allowed) {
                throw RuntimeExceptions.propagate(new ServerException(response.code()));
            }
            return null;
        }
    }

    /**
     * CustomWDActivity stores the server URL of type 4; Jianguoyun (type 2) is at its WebDAV address
     * unless "jg_url" names another.
     */
    private static String getServerUrl(SharedPreferences preferences) {
        // Any sync type other than 2 or 4 gives an empty URL.
        int type = preferences.getInt("sync_type", 0);
        return type == 4 ? preferences.getString("c_url", "")
                : type == 2 ? preferences.getString("jg_url", "https://dav.jianguoyun.com/dav/") : "";
    }

    /**
     * A remote record is inserted when no local one has its uuid, and overwrites the local one
     * when the local updateTime is less than or equal to the remote one, as in CloudSync.
     */
    private void mergeRemoteData(MoneySource source, DataQueries localDatabase) {
        // MoneySource holds each table as its own JSON string, so each list is parsed on its own.
        Gson gson = App.getInstance().getGson();
        List<Trade> trades = gson.fromJson(source.getTrades(), new TypeToken<List<Trade>>() {
        }.getType());
        if (!ListUtils.isEmpty(trades)) {
            for (Trade remoteTrade : trades) {
                Trade localTrade = localDatabase.findTradeByUuidSorted(remoteTrade.getUuid());
                // Flagged as synced before saving, so merged rows are not reported as local
                // changes.
                remoteTrade.setIsSync(true);
                if (localTrade == null) {
                    localDatabase.insertTrade(remoteTrade);
                } else if (localTrade.getUpdateTime() <= remoteTrade.getUpdateTime()) {
                    // Taking the local id makes the update overwrite the existing row rather than
                    // add another.
                    remoteTrade.setId(localTrade.getId());
                    localDatabase.updateTrade(remoteTrade);
                }
            }
        }
        List<Category> categories = gson.fromJson(source.getCategories(), new TypeToken<List<Category>>() {
        }.getType());
        if (!ListUtils.isEmpty(categories)) {
            for (Category remoteCategory : categories) {
                Category localCategory = localDatabase.findCategoryByUuid(remoteCategory.getUuid());
                remoteCategory.setIsSync(true);
                if (localCategory == null) {
                    localDatabase.saveCategories(remoteCategory);
                } else if (localCategory.getUpdateTime() <= remoteCategory.getUpdateTime()) {
                    remoteCategory.setId(localCategory.getId());
                    localDatabase.updateCategory(remoteCategory);
                }
            }
        }
        List<Fund> funds = gson.fromJson(source.getF(), new TypeToken<List<Fund>>() {
        }.getType());
        if (!ListUtils.isEmpty(funds)) {
            for (Fund remoteFund : funds) {
                Fund localFund = localDatabase.findFundByUuid(remoteFund.getUuid());
                remoteFund.setIsSync(true);
                if (localFund == null) {
                    localDatabase.insertFund(remoteFund);
                } else if (localFund.getUpdateTime() <= remoteFund.getUpdateTime()) {
                    remoteFund.setId(localFund.getId());
                    localDatabase.updateFunds(remoteFund);
                }
            }
            // Recomputed only when the remote file brought funds: it is true while any local fund
            // exists after the merge.
            App.getInstance().getPreferences().edit().putBoolean("enable_fund", !localDatabase.listFundsByCreateTime().isEmpty()).apply();
        }
        List<Book> books = gson.fromJson(source.getBo(), new TypeToken<List<Book>>() {
        }.getType());
        if (!ListUtils.isEmpty(books)) {
            for (Book remoteBook : books) {
                Book localBook = localDatabase.findBookByUuid(remoteBook.getU());
                remoteBook.setIsSync(true);
                if (localBook == null) {
                    localDatabase.insertBook(remoteBook);
                } else if (localBook.getUt() <= remoteBook.getUt()) {
                    remoteBook.setId(localBook.getId());
                    localDatabase.updateBook(remoteBook);
                }
            }
        }
        // Budgets are matched by category, as in CloudSync.
        List<Budget> budgets = gson.fromJson(source.getB(), new TypeToken<List<Budget>>() {
        }.getType());
        if (!ListUtils.isEmpty(budgets)) {
            for (Budget remoteBudget : budgets) {
                // Only the first local budget of a category is compared and overwritten.
                List<Budget> localList = localDatabase.listBudgetsByCategory(remoteBudget.getC());
                remoteBudget.setIsSync(true);
                if (ListUtils.isEmpty(localList)) {
                    localDatabase.insertBudget(remoteBudget);
                } else if (localList.get(0).getUt() <= remoteBudget.getUt()) {
                    remoteBudget.setId(localList.get(0).getId());
                    localDatabase.updateBudget(remoteBudget);
                }
            }
        }
        List<Lend> lends = gson.fromJson(source.getL(), new TypeToken<List<Lend>>() {
        }.getType());
        if (!ListUtils.isEmpty(lends)) {
            for (Lend remoteLend : lends) {
                Lend localLend = localDatabase.findLendByUuid(remoteLend.getUuid());
                remoteLend.setIsSync(true);
                if (localLend == null) {
                    localDatabase.insertLend(remoteLend);
                } else if (localLend.getUpdateTime() <= remoteLend.getUpdateTime()) {
                    remoteLend.setId(localLend.getId());
                    localDatabase.updateLend(remoteLend);
                }
            }
        }
    }

    /**
     * The whole local data, deleted rows included so deletions reach the other devices.
     */
    private MoneySource createSource(DataQueries localDatabase) {
        // Runs after mergeRemoteData, so the uploaded file holds the merged data and not just the
        // local data.
        Gson gson = App.getInstance().getGson();
        MoneySource source = new MoneySource();
        source.setTrades(gson.toJson(localDatabase.listTradesSortedByTime()));
        source.setCategories(gson.toJson(localDatabase.listCategoriesByOrder()));
        source.setF(gson.toJson(localDatabase.listFundsByCreateTime()));
        source.setBo(gson.toJson(localDatabase.listBooks()));
        source.setB(gson.toJson(localDatabase.listBudgets()));
        source.setL(gson.toJson(localDatabase.listLends()));
        return source;
    }

    /**
     * Reached only after the PUT succeeds; if any step throws, rows keep their unsynced flag and
     * are sent again next time.
     */
    private void markSynced(DataQueries localDatabase) {
        for (Trade trade : localDatabase.listUnsyncedTrades()) {
            trade.setIsSync(true);
            localDatabase.updateTrade(trade);
        }
        for (Category category : localDatabase.listUnsyncedCategories()) {
            category.setIsSync(true);
            localDatabase.updateCategory(category);
        }
        for (Fund fund : localDatabase.listUnsyncedFunds()) {
            fund.setIsSync(true);
            localDatabase.updateFunds(fund);
        }
        for (Book book : localDatabase.listUnsyncedBooks()) {
            book.setIsSync(true);
            localDatabase.updateBook(book);
        }
        for (Budget budget : localDatabase.listUnsyncedBudgets()) {
            budget.setIsSync(true);
            localDatabase.updateBudget(budget);
        }
        for (Lend lend : localDatabase.listUnsyncedLends()) {
            lend.setIsSync(true);
            localDatabase.updateLend(lend);
        }
    }

    /**
     * The only place the flag is cleared; without it every later startSync would stop at the
     * syncing check.
     */
    private void finishSync() {
        LogUtil.info("MS3", "s f co");
        syncing = false;
    }

    /**
     * The same message goes to a toast, the log and an AlertEvent. Then the flag is cleared so a
     * retry is possible.
     */
    private void onSyncError(Throwable e) {
        String msg = AppHelper.getErrorMessageFor(e);
        Toast.makeText(App.getInstance(), "同步失败：" + msg, Toast.LENGTH_LONG).show();
        LogUtil.errorWithThrowable("MS3", "s f error: " + msg, e);
        EventBus.getDefault().post(new AlertEvent(msg));
        finishSync();
    }

    @Override
    public boolean isSyncing() {
        return syncing;
    }

    @Override
    public void startSync(boolean silent) {
        Context context = App.getInstance();
        SharedPreferences prefs = App.getInstance().getPreferences();
        DataQueries localDatabase = App.getInstance().getLocalDatabase();
        // An unpaid state returns before the flag is set, so nothing needs clearing.
        if (!PayStatePrefs.isMoneyPayed()) {
            LogUtil.info("MS3", "no pay");
            EventBus.getDefault().post(new TipEvent("同步功能需开通高级版"));
            return;
        }
        // A repeated call while a sync runs does nothing; only a non-silent call tells the user.
        if (syncing) {
            if (!silent) {
                Toast.makeText(context, "正在同步中...", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Set on the calling thread before the work is scheduled, so an immediate second call
        // already sees it.
        syncing = true;
        LogUtil.info("MS3", "start s");
        // Progress moves 30, 70, 100; the third argument is true only for a non-silent sync.
        EventBus.getDefault().post(new SyncProgressEvent(30, "", !silent));
        String folder = getServerUrl(prefs) + DIR;
        String auth = App.getInstance().getSyncAuth();
        Observable.fromCallable(() -> {
                    // The folder is made on every sync; 405 means it already exists.
                    call(new Request.Builder().url(folder).method("MKCOL", null), auth, 405);
                    // A 404 gives null: on the first sync there is nothing to merge and the local
                    // data is uploaded as it is.
                    String json = call(new Request.Builder().url(folder + FILE), auth, 404);
                    if (json != null) {
                        mergeRemoteData(App.getInstance().getGson().fromJson(json, MoneySource.class), localDatabase);
                    }
                    // Posted from the io thread, between the merge and the upload.
                    EventBus.getDefault().post(new SyncProgressEvent(70, "", !silent));
                    String content = App.getInstance().getGson().toJson(createSource(localDatabase));
                    // The PUT replaces the whole remote file with the merged content.
                    call(new Request.Builder().url(folder + FILE).put(RequestBody.create(JSON, content)), auth, 0);
                    markSynced(localDatabase);
                    return content;
                })
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String content) {
                        LogUtil.info("MS3", "s");
                        if (!silent) {
                            Toast.makeText(context, "同步成功", Toast.LENGTH_SHORT).show();
                        }
                        EventBus.getDefault().post(new SyncProgressEvent(100, "", !silent));
                        if (App.currentBook != null) {
                            // Reloaded by uuid so the current book reflects what the merge wrote.
                            App.currentBook = AppUtils.findBook(App.currentBook.getU());
                        }
                        EventBus.getDefault().post(new DataChangedEvent());
                        EventBus.getDefault().post(new RefreshEvent(false));
                        // Cleared last, after the refresh events have been posted.
                        finishSync();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onSyncError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
