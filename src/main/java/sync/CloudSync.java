/*
 * Runs a two-way sync of trades, categories, funds, books, budgets and lends between the local
 * database and a remote service. startSync pulls remote changes through initSync and merges them
 * with mergeRemoteData. It then has uploadLocalChanges send unsynced rows in batches, merging each
 * server reply. Trade images are compressed and put in object storage with credentials fetched
 * just before each file, and the trade's image reference is rewritten to the returned URL. A
 * static syncing flag blocks a second run until finishSync clears it. Progress, alerts and tips go
 * out on the EventBus.
 */
package sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.Toast;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.data.remote.CR;
import com.eldaza.money.data.remote.RemoteApi;
import com.eldaza.money.data.remote.UserService;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.sync.MS;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.session.SessionManager;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.ImagePaths;
import app.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import events.UpgradeEvent;

import rx.Observer;
import schedulers.SchedulerProvider;

import collection.ListUtils;
import exceptions.RuntimeExceptions;
import fileio.FileUtils;
import fileio.UriUtils;
import text.StringUtils;
import time.DateUtils;

public class CloudSync extends SyncStrategy {

    /**
     * Static and volatile, so startSync reads the latest value on any thread. It is set in
     * startSync and cleared only in finishSync.
     */
    private static volatile boolean syncing = false;
    private static CloudSync instance = new CloudSync();
    /**
     * Set when a run enters the upload step. When the run is silent, this decides whether the
     * final 100% progress event is visible.
     */
    private boolean uploaded = false;

    /**
     * Missing local files are logged and skipped, and their references stay as they were. Any
     * other failure throws, and that aborts the rest of the trade upload.
     */
    private void uploadImages(Trade trade, String uid, CosXmlSimpleService mCosXmlService) throws Exception {
        for (String imageUrl : AppHelper.getImageUrls(trade.getImages())) {
            File imageFile = new File(AppHelper.getLocalImagePath(imageUrl));
            if (!imageFile.exists()) {
                LogUtil.info("MS2", "i no exist: " + imageFile.getPath());
                continue;
            }
            EventBus.getDefault().post(new SyncProgressEvent(70, "同步图片: img-" + StringUtils.substring(UriUtils.getFileName(imageUrl), 0, 5)));

            // The length check below reads the file as it is after this call.
            AppUtils.compressImage(App.getInstance(), imageFile);

            long length = imageFile.length();
            // The limit is 40 MiB, which is 41,943,040 bytes; a larger file stops the whole upload
            // with a SyncException.
            if (length > 1024 * 1024 * 40) {
                LogUtil.info("MS2", "i size: " + length + ", " + DateUtils.format(trade.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                throw new SyncException("单张图片最大40M");
            }

            String objectKey = uploadFile(uid, imageFile, mCosXmlService);
            LogUtil.info("MS2", "u i su: " + imageUrl + " -> " + objectKey);

            // Only the in-memory trade changes here. uploadLocalChanges saves it with updateTrade
            // after the server accepts the batch.
            AppHelper.replaceTradeImage(trade, imageUrl, objectKey);
        }
    }

    /**
     * Returns the single eagerly created instance, which SyncStrategy.getStrategy hands out for
     * sync_type 1.
     */
    public static CloudSync getInstance() {
        return instance;
    }

    /**
     * Applies one server reply type by type. A remote row with no local match is inserted. A
     * remote row whose update time is equal to or later than the local one replaces it and keeps
     * the local id. Older remote rows are ignored. Every stored row is marked synced, so
     * listUnsynced queries skip it.
     */
    private void mergeRemoteData(MS syncData, DataQueries localDatabase, SharedPreferences preferences) {
        if (!ListUtils.isEmpty(syncData.utl)) {
            int size = ListUtils.size(syncData.utl);
            LogUtil.info("MS2", "mer t: " + size);
            // Per-trade progress is posted only when 500 or more trades arrive. With 1000 trades,
            // the 250th gives (int)(250*100.0/1000) = 25.
            boolean showProgress = size >= 500;
            int index = 0;
            for (Trade remoteTrade : syncData.utl) {
                index++;
                int percent = (int) (index * 100.0 / syncData.utl.size());
                if (showProgress) {
                    EventBus.getDefault().post(new SyncProgressEvent(50,
                            String.format(Locale.getDefault(), App.getInstance().getString(R.string.syncing_percent_2), percent)));
                }
                Trade localTrade = localDatabase.findTradeByUuidSorted(remoteTrade.getUuid());
                if (localTrade == null) {
                    remoteTrade.setIsSync(true);
                    localDatabase.insertTrade(remoteTrade);
                } else if (localTrade.getUpdateTime() <= remoteTrade.getUpdateTime()) {
                    remoteTrade.setId(localTrade.getId());
                    remoteTrade.setIsSync(true);
                    localDatabase.updateTrade(remoteTrade);
                }
            }
        }

        if (!ListUtils.isEmpty(syncData.ucl)) {
            LogUtil.info("MS2", "mer c: " + ListUtils.size(syncData.ucl));
            for (Category remoteCategory : syncData.ucl) {
                Category localCategory = localDatabase.findCategoryByUuid(remoteCategory.getUuid());
                if (localCategory == null) {
                    remoteCategory.setIsSync(true);
                    localDatabase.saveCategories(remoteCategory);
                } else if (localCategory.getUpdateTime() <= remoteCategory.getUpdateTime()) {
                    remoteCategory.setId(localCategory.getId());
                    remoteCategory.setIsSync(true);
                    localDatabase.updateCategory(remoteCategory);
                }
            }
        }

        if (!ListUtils.isEmpty(syncData.ufl)) {
            LogUtil.info("MS2", "mer f: " + ListUtils.size(syncData.ufl));
            for (Fund remoteFund : syncData.ufl) {
                Fund localFund = localDatabase.findFundByUuid(remoteFund.getUuid());
                if (localFund == null) {
                    remoteFund.setIsSync(true);
                    localDatabase.insertFund(remoteFund);
                } else if (localFund.getUpdateTime() <= remoteFund.getUpdateTime()) {
                    remoteFund.setId(localFund.getId());
                    remoteFund.setIsSync(true);
                    localDatabase.updateFunds(remoteFund);
                }
            }
            // Once funds have been merged, enable_fund records whether any fund now exists
            // locally.
            List<Fund> funds = localDatabase.listFundsByCreateTime();
            App.getInstance().getPreferences().edit().putBoolean("enable_fund", !funds.isEmpty()).apply();
        }

        if (!ListUtils.isEmpty(syncData.ubl)) {
            LogUtil.info("MS2", "mer b: " + ListUtils.size(syncData.ubl));
            for (Book remoteBook : syncData.ubl) {
                // Books are matched by getU and compared by getUt rather than by uuid and update
                // time.
                Book localBook = localDatabase.findBookByUuid(remoteBook.getU());
                if (localBook == null) {
                    remoteBook.setIsSync(true);
                    localDatabase.insertBook(remoteBook);
                } else if (localBook.getUt() <= remoteBook.getUt()) {
                    remoteBook.setId(localBook.getId());
                    remoteBook.setIsSync(true);
                    localDatabase.updateBook(remoteBook);
                }
            }
        }

        if (!ListUtils.isEmpty(syncData.ubul)) {
            LogUtil.info("MS2", "mer bu: " + ListUtils.size(syncData.ubul));
            for (Budget remoteBudget : syncData.ubul) {
                // Budgets are matched by category, not uuid. If the first local budget is not
                // newer, every local budget of that category is deleted and the remote one is
                // inserted.
                List<Budget> localList = localDatabase.listBudgetsByCategory(remoteBudget.getC());
                if (ListUtils.isEmpty(localList)) {
                    remoteBudget.setIsSync(true);
                    localDatabase.insertBudget(remoteBudget);
                } else {
                    if (localList.get(0).getUt() <= remoteBudget.getUt()) {
                        for (Budget local : localList) {
                            App.getInstance().getLocalDatabase().deleteBudget(local);
                        }
                        remoteBudget.setIsSync(true);
                        localDatabase.insertBudget(remoteBudget);
                    }
                }
            }
        }

        if (!ListUtils.isEmpty(syncData.ull)) {
            LogUtil.info("MS2", "mer l: " + ListUtils.size(syncData.ull));
            for (Lend remoteLend : syncData.ull) {
                Lend localLend = localDatabase.findLendByUuid(remoteLend.getUuid());
                if (localLend == null) {
                    remoteLend.setIsSync(true);
                    localDatabase.insertLend(remoteLend);
                } else if (localLend.getUpdateTime() <= remoteLend.getUpdateTime()) {
                    remoteLend.setId(localLend.getId());
                    remoteLend.setIsSync(true);
                    localDatabase.updateLend(remoteLend);
                }
            }
        }

        // cft is stored only when the reply carries mf.
        if (syncData.mf != null) {
            preferences.edit().putLong("cft", syncData.mf.configTime).apply();
        }
        LogUtil.info("MS2", "s t: " + syncData.st);
        // s_t and l_s are overwritten on every merge, including each batch reply in
        // uploadLocalChanges, so the last reply wins. uploadLocalChanges sends s_t back as sT.
        preferences.edit()
                .putLong("s_t", syncData.st)
                .apply();
        preferences.edit()
                .putLong("l_s", syncData.sto)
                .apply();
    }

    /**
     * Clears syncing so the next startSync can run. It is reached from onNext, from the
     * SyncException branch of onError, and from onSyncError.
     */
    private void finishSync() {
        LogUtil.info("MS2", "s f co");
        syncing = false;
        uploaded = false;
    }

    /**
     * Handles errors that are not SyncException: it shows a long toast, logs, posts an AlertEvent
     * with the same message and ends the run. It runs on the main thread because of observeOn.
     */
    private void onSyncError(Throwable e) {
        String msg = AppHelper.getErrorMessageFor(e);
        Toast.makeText(App.getInstance(), "同步失败：" + msg, Toast.LENGTH_LONG).show();
        LogUtil.errorWithThrowable("MS2", "s f error: " + msg, e);
        EventBus.getDefault().post(new AlertEvent(msg));
        finishSync();
    }

    /**
     * First it sends all unsynced categories, funds, budgets, books and lends in one request, but
     * only if any exist. Then it sends trades in batches, merging each reply before the next
     * request. Rows are marked synced only after syncUpload returns, so a throw leaves the current
     * batch unsynced for a later run.
     */
    private void uploadLocalChanges(MS syncData, DataQueries localDatabase, SharedPreferences preferences, RemoteApi remoteRepo) throws Exception {
        LogUtil.info("MS2", "up");
        App.getInstance().getLocalDatabase().detachAll();
        String uid = SessionManager.getUserId();
        List<Category> categories = localDatabase.listUnsyncedCategories();
        List<Fund> funds = localDatabase.listUnsyncedFunds();
        List<Budget> budgets = localDatabase.listUnsyncedBudgets();
        List<Book> books = localDatabase.listUnsyncedBooks();
        List<Lend> lends = localDatabase.listUnsyncedLends();
        if (!ListUtils.isEmpty(categories) ||
                !ListUtils.isEmpty(funds) ||
                !ListUtils.isEmpty(budgets) ||
                !ListUtils.isEmpty(books) ||
                !ListUtils.isEmpty(lends)) {
            UserService.SSP params = new UserService.SSP();
            // Falls back to the initSync reply's st when s_t is absent. mergeRemoteData in
            // startSync has already stored it.
            params.sT = preferences.getLong("s_t", syncData.st);
            params.tSCL = categories;
            params.tSFL = funds;
            params.tSBL = books;
            params.tSBUL = budgets;
            params.tSLL = lends;
            MS syncData1 = remoteRepo.syncUpload(params);
            for (Category category : params.tSCL) {
                category.setIsSync(true);
                localDatabase.updateCategory(category);
            }
            for (Fund fund : params.tSFL) {
                fund.setIsSync(true);
                localDatabase.updateFunds(fund);
            }
            for (Book book : params.tSBL) {
                book.setIsSync(true);
                localDatabase.updateBook(book);
            }
            for (Budget budget : params.tSBUL) {
                budget.setIsSync(true);
                localDatabase.updateBudget(budget);
            }
            for (Lend lend : params.tSLL) {
                lend.setIsSync(true);
                localDatabase.updateLend(lend);
            }
            mergeRemoteData(syncData1, localDatabase, preferences);
            // Pauses 100 ms on the io thread before the trade requests start.
            SystemClock.sleep(100);
        }

        CosXmlSimpleService mCosXmlService = AppHelper.getCosService(App.getInstance());

        List<Trade> unsyncedTrades = localDatabase.listUnsyncedTrades();
        List<Trade> syncTrades = new ArrayList<>();
        for (int i = 0; i < unsyncedTrades.size(); i++) {
            Trade trade = unsyncedTrades.get(i);
            // Deleted trades still join the batch below; only their image upload is skipped.
            if (trade.getIsDelete()) {
                LogUtil.info("MS2", "deleted skip: " + DateUtils.format(trade.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                uploadImages(trade, uid, mCosXmlService);
            }
            // A batch is sent when it holds 100 trades, at the last trade, or when hasImages is
            // true from index i + 1. Otherwise the loop keeps collecting. With hasImages false,
            // 250 trades go out as 100, 100 and 50.
            syncTrades.add(trade);

            // Upload in batches of up to 100 trades
            if (syncTrades.size() < 100 && i != unsyncedTrades.size() - 1 && !AppUtils.hasImages(unsyncedTrades, i + 1)) {
                continue;
            }
            // Progress counts trades handled so far. With 300 trades, the send at i = 99 posts
            // (int)(100*100.0/300) = 33.
            int percent = (int) ((i + 1) * 100.0 / unsyncedTrades.size());
            EventBus.getDefault().post(new SyncProgressEvent(70,
                    String.format(Locale.getDefault(), App.getInstance().getString(R.string.syncing_percent_2), percent)));

            UserService.SSP params = new UserService.SSP();
            params.sT = preferences.getLong("s_t", syncData.st);
            params.tSTL = syncTrades;
            MS syncData1 = remoteRepo.syncUpload(params);
            for (Trade trade1 : params.tSTL) {
                trade1.setIsSync(true);
                localDatabase.updateTrade(trade1);
            }
            mergeRemoteData(syncData1, localDatabase, preferences);
            syncTrades.clear();
            SystemClock.sleep(100);
        }
    }

    /**
     * Builds the key /uid/uuid_size.ext from the file's length after compression. For uid u1,
     * extracted uuid ab12 and a 2048-byte jpg, that gives /u1/ab12_2048.jpg. It then fetches
     * credentials, puts the file and returns the bucket URL plus the key.
     */
    private String uploadFile(String uid, File imageFile, CosXmlSimpleService mCosXmlService) throws Exception {
        String uuid = AppHelper.extractUuid(imageFile.getName());
        String objectKey = "/" + uid + "/" + uuid + "_" + imageFile.length() + "." + UriUtils.getExtension(imageFile.getName());

        String bucket = AppHelper.getImageBucketDir();
        // Single-element arrays let the anonymous observer hand its result or error to this
        // thread.
        CR[] result = new CR[1];
        Throwable[] error = new Throwable[1];
        CountDownLatch signal;
        // A count of one means the first onNext or onError releases the wait.
        signal = new CountDownLatch(1);
        UserService.CP params = new UserService.CP();
        params.isU = true;
        params.b = bucket;
        params.r = "ap-shanghai";
        // Wait for the upload credentials before sending the file
        App.getInstance().getRemoteRepository()
                .createUserOrder(params)
                .subscribe(new Observer<CR>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        error[0] = e;
                        signal.countDown();
                    }

                    @Override
                    public void onNext(CR cr) {
                        result[0] = cr;
                        signal.countDown();
                    }
                });
        // Blocks the calling io thread until the credential request delivers a value or an error.
        signal.await();
        // The error is rethrown wrapped in a plain RuntimeException, not a SyncException.
        if (error[0] != null) {
            throw new RuntimeException(error[0]);
        }

        PutObjectRequest putObjectRequest = new PutObjectRequest(
                bucket + "-YOUR_COS_APP_ID", objectKey, imageFile.getPath());
        // Uses the credentials from result[0], which onNext filled before the latch opened.
        putObjectRequest.setCredential(AppUtils.createCosCredentials(result[0]));
        CosXmlResult cosXmlResult = mCosXmlService.putObject(putObjectRequest);
        // Any status outside 200 to 299 aborts with the server's message.
        if (cosXmlResult.httpCode < 200 || cosXmlResult.httpCode >= 300) {
            throw new SyncException(cosXmlResult.httpMessage);
        }
        // Keeps a copy in the image directory named after the key's file name, then removes the
        // original file.
        AppUtils.copyFile(imageFile, new File(ImagePaths.getImageDir(), UriUtils.getFileName(objectKey)));
        FileUtils.delete(imageFile);

        return AppHelper.buildCosBucketUrl(bucket) + objectKey;
    }

    @Override
    public boolean isSyncing() {
        return syncing;
    }

    /**
     * Returns early, in this order, when there is no signed-in user, when isAdvancedPlan is true,
     * when sync_enable is off, when the plan is unpaid, or when a run is already going. Otherwise
     * it runs the chain on the io scheduler: check the reply, backfill budgets, merge, resync
     * books and funds once, then upload. Results arrive on the main thread.
     */
    @Override
    public void startSync(boolean silent) {
        Context context = App.getInstance();
        SharedPreferences prefs = App.getInstance().getPreferences();
        DataQueries localDatabase = App.getInstance().getLocalDatabase();
        if (SessionManager.loadAuthUser() == null) {
            LogUtil.info("MS2", "no u");
            return;
        }
        if (PayStatePrefs.isAdvancedPlan()) {
            return;
        }
        if (!prefs.getBoolean("sync_enable", true)) {
            LogUtil.info("MS2", "sync disable");
            EventBus.getDefault().post(new TipEvent("云同步已关闭"));
            return;
        }
        if (!PayStatePrefs.isMoneyPayed()) {
            LogUtil.info("MS2", "no pay");
            EventBus.getDefault().post(new TipEvent("同步功能需开通高级版"));
            return;
        }
        // A second call during a run only shows a short toast, and only when not silent.
        if (syncing) {
            if (!silent) {
                Toast.makeText(context, "正在同步中...", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Set before the asynchronous chain starts; it stays set until finishSync.
        syncing = true;
        LogUtil.info("MS2", "start s");
        EventBus.getDefault().post(new SyncProgressEvent(30, "", !silent));
        uploaded = false;
        RemoteApi remoteApi = App.getInstance().getRemoteRepository();
        remoteApi.initSync(AppUtils.createSyncParams(prefs))
                .filter(syncData -> {
                    LogUtil.info("MS2", "sit: " + syncData.stp + ", l: " + 11 + ", " + syncData.sto);
                    if (syncData.ct != 0) {
                        throw new SyncException(syncData.ct);
                    }
                    if (syncData.stp > 11) {
                        throw new SyncException(-1);
                    }
                    return true;
                })
                .delay(silent ? 0 : 300, TimeUnit.MILLISECONDS)
                .doOnNext(syncData -> {
                    // Budgets with update time 0 get the current time before merging. A remote
                    // budget then replaces them only if its getUt is at least that recent, instead
                    // of always.
                    for (Budget budget : App.getInstance().getLocalDatabase().listBudgets()) {
                        if (budget.getUt() == 0) {
                            budget.setUt(System.currentTimeMillis());
                            App.getInstance().getLocalDatabase().updateBudget(budget);
                        }
                    }
                })
                .doOnNext(syncData -> {
                    mergeRemoteData(syncData, localDatabase, prefs);
                })
                .doOnNext(syncData -> {
                    // Runs until fix_book_sync2 is stored. It marks every book and fund unsynced
                    // with a fresh update time, so the upload below sends them all, including rows
                    // just merged.
                    if (!prefs.getBoolean("fix_book_sync2", false)) {
                        for (Book book : App.getInstance().getLocalDatabase().listBooks()) {
                            book.setIsSync(false);
                            book.setUt(System.currentTimeMillis());
                            App.getInstance().getLocalDatabase().updateBook(book);
                        }
                        for (Fund fund : App.getInstance().getLocalDatabase().listFundsByCreateTime()) {
                            fund.setIsSync(false);
                            fund.setUpdateTime(System.currentTimeMillis());
                            App.getInstance().getLocalDatabase().updateFunds(fund);
                        }
                        prefs.edit().putBoolean("fix_book_sync2", true).apply();
                    }

                    boolean hasUnsynced = localDatabase.hasUnsyncedData();
                    LogUtil.info("MS2", "hs us: " + hasUnsynced);
                    // Uploads when local rows are pending or the server sends s as 1. A checked
                    // exception is rethrown unchecked so the stream delivers it to onError.
                    if (hasUnsynced || syncData.s == 1) {
                        try {
                            // Set before the upload, so the final progress event is shown even on
                            // a silent run that fails partway.
                            uploaded = true;
                            uploadLocalChanges(syncData, localDatabase, prefs, remoteApi);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw RuntimeExceptions.propagate(e);
                        }
                    }
                    EventBus.getDefault().post(new SyncProgressEvent(100, "", uploaded || !silent));
                })
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<MS>() {
                    // On the main thread, it reloads App.currentBook by its getU key, because the
                    // merge may have rewritten that row. It then posts data and refresh events and
                    // ends the run.
                    @Override
                    public void onNext(MS syncData) {
                        LogUtil.info("MS2", "s");
                        if (!silent) {
                            Toast.makeText(context, "同步成功", Toast.LENGTH_SHORT).show();
                        }
                        App.currentBook = AppUtils.findBook(App.currentBook.getU());
                        EventBus.getDefault().post(new DataChangedEvent());
                        EventBus.getDefault().post(new RefreshEvent(false));
                        finishSync();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.errorWithThrowable("MS2", "s e", e);
                        if (e instanceof SyncException && ((SyncException) e).code == -1) {
                            EventBus.getDefault().post(new UpgradeEvent());
                            EventBus.getDefault().post(new AlertEvent("当前版本过旧，请升级最新版本"));
                        }
                        if (e instanceof SyncException && ((SyncException) e).code == -2) {
                            EventBus.getDefault().post(new AlertEvent("已超出最大云端容量"));
                        }
                        if (e instanceof SyncException && ((SyncException) e).code == 1) {
                            EventBus.getDefault().post(new AlertEvent("同步系统正在维护中"));
                        }
                        if (e instanceof SyncException && ((SyncException) e).code == 2) {
                            EventBus.getDefault().post(new UpgradeEvent());
                            EventBus.getDefault().post(new AlertEvent("当前版本过旧，请升级最新版本"));
                        }
                        if (e instanceof SyncException && ((SyncException) e).code == 3) {
                            SessionManager.logout();
                            EventBus.getDefault().post(new TipEvent(""));
                        }
                        if (e instanceof SyncException && ((SyncException) e).code == 4) {
                            EventBus.getDefault().post(new TipEvent("欢迎您使用记账助手"));
                        }
                        if (e instanceof SyncException) {
                            finishSync();
                        } else {
                            onSyncError(e);
                        }
                    }

                    // Left empty because onNext and onError already end the run.
                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
