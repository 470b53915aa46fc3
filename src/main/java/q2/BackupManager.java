/*
 * Exports the local money records to a spreadsheet or to zip backups, and merges such backups back
 * into the local database. The zip paths read trades, categories, funds, budgets, books and lends
 * through App.getInstance().getLocalDatabase(). They write each list as Gson JSON into a temp
 * folder with writeTextFile, pack that folder flat with zipDirectory, then delete the temp folder.
 * The import paths unzip into the external backup/temp folder, merge the other entity files first
 * and trades last, and mostly keep whichever record has the larger update time. The interactive
 * methods do their file work off the main thread with RxJava and report on the main thread through
 * a ProgressDialog, dialogs or toasts, while autoBackup and exportUserZip run synchronously on the
 * caller's thread.
 */
package q2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.eldaza.money.App;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.setting.BackupFileActivity;

import app.session.SessionManager;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.ImagePaths;
import app.util.LogUtil;

import sync.SyncStrategy;

import sync.RefreshEvent;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.greenrobot.eventbus.EventBus;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class BackupManager {

    /**
     * Spreadsheet file written by the latest exportExcel run; the success dialog's share button
     * reads it after the background task has set it, and a later run on the same instance
     * overwrites it.
     */
    File exportFile;
    /**
     * Zip path chosen by the latest exportBackup run and read later by that dialog's share button;
     * a later run on the same instance replaces it.
     */
    String zipPath;
    /**
     * Range text of the latest exportExcel run; it goes into the file name and is passed twice to
     * AppUtils.shareExportedFile, and it is empty when the export covers all trades.
     */
    String dateRange;


    /**
     * Writes one jxl sheet of the given book's trades and offers to share it. start and end go to
     * listTradesBetween, unless both equal -1, which selects all undeleted trades and blanks
     * dateRange. The work runs on the io scheduler and emits the number of exported rows to a
     * main-thread subscriber. Progress text goes through updateProgressMessage, so context must be
     * an Activity.
     */
    public void exportExcel(Context context, long start, long end, Book book, int oder) {
        // Category lookup keyed by uuid, filled inside the background task before any row is
        // written so that column 1 can resolve trade.getCategory().
        Map<String, Category> map = new HashMap<>();
        String dir = App.getInstance().getExternalFilesDir("export").getPath();
        // Both ends are formatted with the same pattern and joined by a dash; the -1/-1 check just
        // below overrides the result.
        dateRange = DateFormatUtils.format(start, "") + "-" + DateFormatUtils.format(end, "");
        if(start == -1 && end == -1){
            dateRange = "";
        }
        // Shown before the task starts and dismissed in onNext on success or in onError on
        // failure; onCompleted leaves it alone.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("");
        progressDialog.show();
        // The create block runs the whole export once per subscription and emits a single value,
        // the number of kept trades.
        Observable.create(new Action1<Emitter<Integer>>() {
            @Override
            public void call(Emitter<Integer> integerEmitter) {
                // Waits one second before querying, so the progress dialog stays up at least that
                // long even for a tiny export.
                SystemClock.sleep(1000);
                DataQueries dataQueries = App.getInstance().getLocalDatabase();
                List<Trade> trades;
                if(start == -1 && end == -1) {
                     trades = dataQueries.listUndeletedTrades();
                }
                else {
                     trades = dataQueries.listTradesBetween(start, end);
                }
                // Only oder equal to 1 flips the order the query returned; any other value keeps
                // it.
                if(oder == 1) {
                    Collections.reverse(trades);
                }
                List<Trade> tradeList = new ArrayList<>();
                int i;
                // Keeps only trades whose getB matches the book's getU according to
                // AppHelper.isSameName; the counter i is reused later as the row index.
                for(i = 0; i < trades.size(); i ++) {
                    if (AppHelper.isSameName(book.getU(), trades.get(i).getB())) {
                        tradeList.add(trades.get(i));
                    }
                }
                // The name joins the book's getN, the range and the kept-trade count, so for
                // example 12 matching trades make the name end in -12 inside the export directory.
                String fileName = dir + File.separator + "" + book.getN() + "-" + dateRange + "-" + tradeList.size() + "";
                exportFile = new File(fileName);

                // 构建输出的excel文件对象
                WritableWorkbook workbook = null;
                try {
                    // Creates the export directory first so that createNewFile does not fail on a
                    // missing parent.
                    FileUtils.forceMkdir(new File(dir));
                    exportFile.createNewFile();
                    WorkbookSettings workbookSettings = new WorkbookSettings();
                    workbookSettings.setEncoding("UTF-8");
                    workbook = Workbook.createWorkbook(exportFile);
                    WritableSheet sheet = workbook.createSheet("记账助手账单", 0);
                    // Categories are read once per export and cached in the map rather than looked
                    // up per row.
                    List<Category> categories = dataQueries.listCategoriesByOrder();
                    for(Category category: categories) {
                        map.put(category.getUuid(), category);
                    }
                    // Column widths are fixed except column 3, the record time, which is
                    // autosized.
                    CellView cellView = new CellView();
                    cellView.setAutosize(true);
                    sheet.setColumnView(0, 5);
                    sheet.setColumnView(1, 8);
                    sheet.setColumnView(2,8);
                    sheet.setColumnView(3,cellView);
                    sheet.setColumnView(4, 8);
                    sheet.setColumnView(5, 10);
                    // Row 0 holds six header labels, so trade data starts at row 1.
                    sheet.addCell(new Label(0, 0, ""));
                    sheet.addCell(new Label(1, 0, ""));
                    sheet.addCell(new Label(2, 0, ""));
                    sheet.addCell(new Label(3, 0, ""));
                    sheet.addCell(new Label(4, 0, ""));
                    sheet.addCell(new Label(5, 0, ""));

                    /* 4. 写入数据内容 */
                    for (i = 0; i < tradeList.size(); i ++) {
                        Trade trade = tradeList.get(i);
                        // Shows the trade's uuid as progress text, posting one UI update per row.
                        updateProgressMessage(context, progressDialog, trade.getUuid() + "");
                        for(int j = 0; j < 6; j ++) {
                            // Column 0 gets a label picked by getType; types other than 0, 1 and 2
                            // keep the initial string.
                            if (j == 0) {
                                String type = "";
                                if (trade.getType() == 0) {
                                    type = "";
                                } else if (trade.getType() == 1) {
                                    type = "";
                                } else if (trade.getType() == 2) {
                                    type = "";
                                }
                                sheet.addCell(new Label(j, i + 1, type));
                            } else if (j == 1) {
                                // Type 2 trades leave the category cell empty because continue
                                // jumps straight to column 2.
                                if (trade.getType() == 2) {
                                    continue;
                                }
                                Category category = map.get(trade.getCategory());
                                sheet.addCell(new Label(j, i + 1, category.getName()));
                            } else if (j == 2) {
                                // The amount is written as a numeric cell instead of a text label.
                                sheet.addCell(new jxl.write.Number(j, i + 1, trade.getAmount()));
                            } else if (j == 3) {
                                // The record time is written in yyyy-MM-dd HH:mm form, so a trade
                                // recorded at 9:05 shows its date followed by 09:05.
                                sheet.addCell(new Label(j, i + 1, DateFormatUtils.format(trade.getRecordTime(), "yyyy-MM-dd HH:mm")));
                            } else if (j == 4) {
                                // Type 2 trades carry two funds and show them as out>in from
                                // getFund and getTFund; if either uuid has no fund, the fallback
                                // label is written. Other types show the single fund's name or the
                                // fallback label.
                                if (trade.getType() == 2) {
                                    Fund out = App.getInstance().getLocalDatabase().findFundByUuid(trade.getFund());
                                    Fund in = App.getInstance().getLocalDatabase().findFundByUuid(trade.getTFund());
                                    if (out == null || in == null) {
                                        sheet.addCell(new Label(j, i + 1, ""));
                                    } else {
                                        sheet.addCell(new Label(j, i + 1, out.getName() + ">" + in.getName()));
                                    }
                                } else {
                                    Fund fund = App.getInstance().getLocalDatabase().findFundByUuid(trade.getFund());
                                    if (fund == null) {
                                        sheet.addCell(new Label(j, i + 1, ""));
                                    } else {
                                        sheet.addCell(new Label(j, i + 1, fund.getName()));
                                    }
                                }
                            } else if(j == 5) {
                                // Column 5 copies the remark unchanged.
                                sheet.addCell(new Label(j, i + 1, trade.getRemark()));
                            }
                        }
                    }

                    // The workbook is written and closed before the count is emitted, so the
                    // success dialog only appears once the file is complete.
                    workbook.write();
                    workbook.close();
                    integerEmitter.onNext(tradeList.size());
                } catch (IOException | WriteException e) {
                    e.printStackTrace();
                    integerEmitter.onError(e);
                }
                integerEmitter.onCompleted();
            }
        }, Emitter.BackpressureMode.DROP).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The result dialog needs an Activity context; any other context gets only
                        // a toast.
                        if(context instanceof Activity) {
                            new AlertDialog.Builder(context)
                                    .setTitle("")
                                    .setMessage(String.format(Locale.getDefault(), "导出Excel成功，共导出%d条账单", integer))
                                    .setNegativeButton("", null)
                                    .setCancelable(false)
                                    .setPositiveButton("发送到微信或邮箱", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Shares the file held in the exportFile field, which
                                            // the background task set before onNext was delivered.
                                            AppUtils.shareExportedFile((Activity) context, dateRange, dateRange, exportFile);
                                        }
                                    })
                                    .show();
                        }else {
                            Toast.makeText(App.getInstance(), "", Toast.LENGTH_LONG).show();
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Logs the failure and closes the progress dialog; the user sees no
                        // message.
                        LogUtil.errorWithThrowable("", "export excel fail", throwable);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Builds a full backup zip in the external backup folder, including the image files that
     * trades refer to, then offers to open the backup list or share the zip. The chain takes the
     * undeleted-trade list, clears temp, copies each trade's images into temp, writes the six JSON
     * files, zips them and deletes temp. Progress text goes through updateProgressMessage, so
     * context must be an Activity.
     */
    public void exportBackup(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("");
        progressDialog.show();
        LogUtil.info("", "export start");
        final String parent = App.getInstance().getExternalFilesDir("backup").getPath();
        String tempParent = parent + File.separator + "temp";
        // The one-second delay also moves the rest of the chain onto RxJava's computation
        // scheduler, so the file and database work leaves the thread that emitted the list.
        App.getInstance().getLocalDatabase()
                .observeUndeletedTrades()
                .delay(1, TimeUnit.SECONDS)
                .doOnNext(new Action1<List<Trade>>() {
                    @Override
                    public void call(List<Trade> trades) {
                        try {
                            // Clears leftovers from an earlier run before images and JSON are
                            // written; a failure here is only printed.
                            FileUtils.deleteDirectory(new File(tempParent));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                })
                .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
                    @Override
                    public Observable<Trade> call(List<Trade> trades) {
                        // Splits the list so that each trade is filtered and has its images copied
                        // one at a time.
                        return Observable.from(trades);
                    }
                })
                .filter(new Func1<Trade, Boolean>() {
                    @Override
                    public Boolean call(Trade trade) {
                        // Trades flagged deleted are left out of the backup.
                        if(trade.getIsDelete()) {
                            return false;
                        }
                        return true;
                    }
                })
                .doOnNext(new Action1<Trade>() {
                    @Override
                    public void call(Trade trade) {
                        // Each image URL is mapped to its local file, and only files that exist
                        // are copied flat into temp, so they end up beside the JSON files in the
                        // zip. A failed copy is logged and the backup continues without that
                        // image.
                        List<String> images = AppHelper.getImageUrls(trade.getImages());
                        for(String url : images) {
                            File file = new File(AppHelper.getLocalImagePath(url));
                            if(file.exists()) {
                                try {
                                    FileUtils.copyFileToDirectory(file, new File(tempParent));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtil.error("", "copy error: " + e.getMessage());
                                }
                            }
                        }
                    }
                })
                .toList()
                .doOnNext(new Action1<List<Trade>>() {
                    @Override
                    public void call(List<Trade> trades) {
                        // Runs once with the whole list, because toList above gathers the trades
                        // after the upstream completes. source.json holds the filtered trades,
                        // while the other five files are read fresh from the database without
                        // filtering.
                        String content = App.getInstance().getGson().toJson(trades);
                        writeTextFile(tempParent, content, "source.json");
                        LogUtil.info("", "write json: " + trades.size());

                        /* 写入 category.json */
                        List<Category> categories = App.getInstance().getLocalDatabase().listCategoriesByOrder();
                        String categoryContent = App.getInstance().getGson().toJson(categories);
                        writeTextFile(tempParent, categoryContent, "category.json");
                        LogUtil.info("", "get all category size: " + categories.size());

                        /* 写入 fund.json */
                        List<Fund> funds = App.getInstance().getLocalDatabase().listFundsByCreateTime();
                        String fundContent = App.getInstance().getGson().toJson(funds);
                        writeTextFile(tempParent, fundContent, "fund.json");
                        LogUtil.info("", "get all fund size: " + funds.size());

                        /* 写入 budget.json */
                        List<Budget> budgets = App.getInstance().getLocalDatabase().listBudgets();
                        String budgetContent = App.getInstance().getGson().toJson(budgets);
                        writeTextFile(tempParent, budgetContent, "budget.json");
                        LogUtil.info("", "get all budget size: " + budgets.size());

                        /* 写入 b.json */
                        List<Book> books = App.getInstance().getLocalDatabase().listBooks();
                        String spaceContent = App.getInstance().getGson().toJson(books);
                        writeTextFile(tempParent, spaceContent, "b.json");
                        LogUtil.info("", "get all b size: " + books.size());

                        /* 写入 l.json */
                        List<Lend> lends = App.getInstance().getLocalDatabase().listLends();
                        String lendContent = App.getInstance().getGson().toJson(lends);
                        writeTextFile(tempParent, lendContent, "l.json");
                        LogUtil.info("", "get all l size: " + lends.size());

                        // For example, 40 trades give money_backup_all_ followed by the formatted
                        // current time and _40.zip.
                        zipPath = parent + File.separator + String.format(Locale.getDefault(),
                                "money_backup_%1$s_%2$s_%3$s.zip",
                                "all",
                                DateFormatUtils.format(new Date(), ""),
                                trades.size()
                        );
                        try {
                            updateProgressMessage(context, progressDialog, "");
                            /* 3. 打包压缩 temp 文件夹中的文件 */
                            if(!AppUtils.isJgAccount()) {
                                // When AppUtils.isJgAccount() returns true, no zip is written but
                                // temp is still deleted.
                                zipDirectory(tempParent, zipPath);
                            }
                            LogUtil.info("", "zip " + zipPath);
                            /* 4. 删除 temp 文件夹 */
                            FileUtils.deleteDirectory(new File(tempParent));
                        } catch (IOException e) {
                            // Exceptions.propagate turns the IOException into an unchecked
                            // exception, so RxJava routes it to onError.
                            throw Exceptions.propagate(e);
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Trade>>() {
                    @Override
                    public void onCompleted() {
                        // Closes the progress dialog after onNext has already shown the result.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(List<Trade> trades) {
                        LogUtil.info("", "");
                        if(context instanceof Activity) {
                            new AlertDialog.Builder(context)
                                    .setTitle("")
                                    .setMessage(String.format(Locale.getDefault(), "导出备份成功，共导出%d条账单", trades.size()))
                                    .setNeutralButton("查看备份文件列表", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Opens BackupFileActivity, which is started from the
                                            // same context.
                                            BackupFileActivity.start(context);
                                        }
                                    })
                                    .setNegativeButton("", null)
                                    .setPositiveButton("发送到微信或邮箱", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                // Shares the zip at zipPath, passing its base name
                                                // without the .zip extension.
                                                AppUtils.shareExportedFile((Activity) context, "记账助手备份", FilenameUtils.getBaseName(zipPath), new File(zipPath));
                                        }
                                    }).show();
                        }else {
                            Toast.makeText(App.getInstance(), "", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        LogUtil.errorWithThrowable("", "export fail" + throwable.getMessage(), throwable);
                        // Shows the raw exception message in a toast and closes the progress
                        // dialog.
                        Toast.makeText(context,  throwable.getMessage() + "", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
    }


    /**
     * Writes a quick backup with no UI. The six JSON files are zipped into m_backup_fast_<id>.zip,
     * copied into the shared Documents folder through MediaStore, and the local zip is then
     * deleted. No images are copied. No scheduler is set before observeOn, so the work runs on
     * whatever thread delivers observeUndeletedTrades. context is used only for its
     * ContentResolver.
     */
    public void exportFastBackup(Context context) {
        LogUtil.info("", "export out start");
        final String parent = App.getInstance().getExternalFilesDir("backup").getPath();
        String tempParent = parent + File.separator + "temp";
        // The id joins the session user id (or 0 when empty), a dash and a stored preference
        // value. For example, no user and stored value x give m_backup_fast_0-x.zip, so the same
        // user always reuses one file name.
        String userId = StringUtils.defaultIfEmpty(SessionManager.getUserId(), "0") +
                "-" + App.getInstance().getPreferences().getString("", "");
        String sName = String.format(Locale.getDefault(), "m_backup_fast_%1$s.zip", userId);
        String outputFilePath = parent + File.separator + sName;
        App.getInstance().getLocalDatabase()
                .observeUndeletedTrades()
                .doOnNext(new Action1<List<Trade>>() {
                    @Override
                    public void call(List<Trade> trades) {
                        try {
                            // Clears temp before the size check, so even a skipped run removes
                            // leftovers.
                            FileUtils.deleteDirectory(new File(tempParent));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                })
                .doOnNext(new Action1<List<Trade>>() {
                    @Override
                    public void call(List<Trade> trades) {

                        // Fewer than 5 trades skips everything below: 4 trades leave Documents
                        // untouched, while 5 or more go ahead.
                        if(trades.size() < 5) {
                            return;
                        }

                        // Unlike exportBackup, the trades are written as received, without a
                        // deleted filter.
                        String content = App.getInstance().getGson().toJson(trades);
                        writeTextFile(tempParent, content, "source.json");
                        LogUtil.info("", "write json: " + trades.size());

                        /* 写入 category.json */
                        List<Category> categories = App.getInstance().getLocalDatabase().listCategoriesByOrder();
                        String categoryContent = App.getInstance().getGson().toJson(categories);
                        writeTextFile(tempParent, categoryContent, "category.json");
                        LogUtil.info("", "get all category size: " + categories.size());

                        /* 写入 fund.json */
                        List<Fund> funds = App.getInstance().getLocalDatabase().listFundsByCreateTime();
                        String fundContent = App.getInstance().getGson().toJson(funds);
                        writeTextFile(tempParent, fundContent, "fund.json");
                        LogUtil.info("", "get all fund size: " + funds.size());

                        /* 写入 budget.json */
                        List<Budget> budgets = App.getInstance().getLocalDatabase().listBudgets();
                        String budgetContent = App.getInstance().getGson().toJson(budgets);
                        writeTextFile(tempParent, budgetContent, "budget.json");
                        LogUtil.info("", "get all budget size: " + budgets.size());

                        /* 写入 b.json */
                        List<Book> books = App.getInstance().getLocalDatabase().listBooks();
                        String spaceContent = App.getInstance().getGson().toJson(books);
                        writeTextFile(tempParent, spaceContent, "b.json");
                        LogUtil.info("", "get all b size: " + books.size());

                        /* 写入 l.json */
                        List<Lend> lends = App.getInstance().getLocalDatabase().listLends();
                        String lendContent = App.getInstance().getGson().toJson(lends);
                        writeTextFile(tempParent, lendContent, "l.json");
                        LogUtil.info("", "get all l size: " + lends.size());
                        try {
                            /* 3. 打包压缩 temp 文件夹中的文件 */
                            if(!AppUtils.isJgAccount()) {
                                zipDirectory(tempParent, outputFilePath);
                            }
                            LogUtil.info("", "zip " + outputFilePath);
                            /* 4. 删除 temp 文件夹 */
                            FileUtils.deleteDirectory(new File(tempParent));
                            // Removes any earlier Documents entry with this display name before
                            // saving, so the fixed name is replaced rather than added a second
                            // time.
                            deleteExistingMediaFile(context, sName);
                            saveZipToMediaStore(context, new File(outputFilePath), sName);
                            // The local zip is only a staging copy; it is deleted quietly once
                            // MediaStore holds the data, and a missing file is ignored.
                            FileUtils.deleteQuietly(new File(outputFilePath));
                            LogUtil.info("", "export out su: " + outputFilePath);

                        } catch (IOException e) {
                            // Rethrown unchecked, so the failure reaches onError, which only logs
                            // it.
                            throw Exceptions.propagate(e);
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Trade>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<Trade> trades) {
                        LogUtil.info("", "");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        LogUtil.errorWithThrowable("", "export out fail" + throwable.getMessage(), throwable);
                    }
                });
    }

    /**
     * Makes a synchronous backup on the caller's thread into the external backup folder. All six
     * lists are loaded first and the folders are prepared. Nothing is written unless there are
     * more than five trades. Trades come from listTradesSortedByTime without a deleted filter.
     * Write and zip failures are rethrown to the caller as unchecked exceptions.
     */
    public void autoBackup(boolean isU9) {
        final String parent = App.getInstance().getExternalFilesDir("backup").getPath();
        // Resolves to the same parent/temp path, built from the File's string form.
        String tempParent = App.getInstance().getExternalFilesDir("backup") + File.separator + "temp";
        String userId = SessionManager.getUserId();
        /* 1. 加载数据库内的所有账单 */
        List<Trade> tradeList = App.getInstance().getLocalDatabase()
                .listTradesSortedByTime();
        List<Category> categories = App.getInstance().getLocalDatabase().listCategoriesByOrder();

        List<Fund> funds = App.getInstance().getLocalDatabase().listFundsByCreateTime();

        List<Budget> budgets = App.getInstance().getLocalDatabase().listBudgets();

        List<Book> books = App.getInstance().getLocalDatabase().listBooks();

        List<Lend> lends = App.getInstance().getLocalDatabase().listLends();

        // The name carries the current year-month, the user id and the trade count. For example, a
        // second run in the same month by the same user with the same count overwrites the earlier
        // file, while a different count makes a new one. A null user id is formatted by %s as
        // null.
        String outputFilePath = parent + File.separator + String.format(Locale.getDefault(),
                "AUTO_BACKUP_MONEY_%s_%s_%s_%d.zip",
                "3.43.3",
                DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM"),
                userId, tradeList.size()
        );

        try {
            // Rebuilds temp empty and makes sure parent exists; any failure here is only printed.
            FileUtils.deleteDirectory(new File(tempParent));
            FileUtils.forceMkdir(new File(tempParent));
            FileUtils.forceMkdir(new File(parent));
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtil.info("", "tradeList size: " + tradeList.size() + ", " + CollectionUtils.size(funds) + ", " + CollectionUtils.size(budgets) + ", " + CollectionUtils.size(books) + ", " + CollectionUtils.size(lends));
        // Five or fewer trades end the method after temp was recreated empty, so 5 trades give no
        // zip while 6 do.
        if (tradeList.size() <= 5) {
            return;
        }
        /* 写入 source.json */
        String content = App.getInstance().getGson().toJson(tradeList);
        writeTextFile(tempParent, content, "source.json");
        LogUtil.info("", "write json: " + tradeList.size());

        /* 写入 category.json */
        String categoryContent = App.getInstance().getGson().toJson(categories);
        writeTextFile(tempParent, categoryContent, "category.json");
        LogUtil.info("", "get all category size: " + categories.size());

        /* 写入 fund.json */
        String fundContent = App.getInstance().getGson().toJson(funds);
        writeTextFile(tempParent, fundContent, "fund.json");
        LogUtil.info("", "get all fund size: " + funds.size());

        /* 写入 budget.json */
        String budgetContent = App.getInstance().getGson().toJson(budgets);
        writeTextFile(tempParent, budgetContent, "budget.json");
        LogUtil.info("", "get all budget size: " + budgets.size());

        /* 写入 b.json */
        String spaceContent = App.getInstance().getGson().toJson(books);
        writeTextFile(tempParent, spaceContent, "b.json");
        LogUtil.info("", "get all b size: " + books.size());

        /* 写入 l.json */
        String lendContent = App.getInstance().getGson().toJson(lends);
        writeTextFile(tempParent, lendContent, "l.json");
        LogUtil.info("", "get all l size: " + lends.size());

        /* 3. 打包压缩 temp 文件夹中的文件 */
        try {
            if(!AppUtils.isJgAccount()) {
                zipDirectory(tempParent, outputFilePath);
            }
            LogUtil.info("", "zip " + outputFilePath);
            /* 4. 删除 temp 文件夹 */
            FileUtils.deleteDirectory(new File(tempParent));
        } catch (Exception e) {
            // Any exception here, not only IOException, is rethrown unchecked to the caller.
            throw Exceptions.propagate(e);
        }
        LogUtil.info("", "auto backup success: " + tradeList.size());
    }

    /**
     * Writes a per-user snapshot to backup_u/<s>.zip under internal files, the file that
     * importUserBackup reads back. For example, s = 42 gives backup_u/42.zip. It uses its own temp
     * folder under backup_u, drops deleted trades, has no minimum size and runs synchronously.
     */
    public void exportUserZip(String s) {
        LogUtil.info("", "exportZipUser: " + s);
        final String parent = App.getInstance().getFilesDir() + File.separator +"backup_u";
        String tempParent = parent + File.separator + "temp";
        String outputFilePath = parent + File.separator + s + ".zip";

        /* 1. 加载数据库内的所有账单 */
        List<Trade> tradeList = App.getInstance().getLocalDatabase()
                .listTradesSortedByTime();
        // Pre-sized to the full list; only trades not flagged deleted are copied in.
        List<Trade> nTradeList = new ArrayList<>(tradeList.size());
        for (Trade trade : tradeList) {
            if (trade.getIsDelete()) continue;
            nTradeList.add(trade);
        }

        try {
            // Starts from an empty temp folder; failures are printed only.
            FileUtils.deleteDirectory(new File(tempParent));
            FileUtils.forceMkdir(new File(parent));
            FileUtils.forceMkdir(new File(tempParent));
        } catch (IOException e) {
            e.printStackTrace();
        }

        LogUtil.info("", "exportZipUser size: " + nTradeList.size());

        /* 写入 source.json */
        String content = App.getInstance().getGson().toJson(nTradeList) ;
        writeTextFile(tempParent, content, "source.json");
        LogUtil.info("", "write json: " + nTradeList.size());

        /* 写入 category.json */
        List<Category> categories = App.getInstance().getLocalDatabase().listCategoriesByOrder();
        String categoryContent = App.getInstance().getGson().toJson(categories);
        writeTextFile(tempParent, categoryContent, "category.json");
        LogUtil.info("", "get all category size: " + categories.size());

        /* 写入 fund.json */
        List<Fund> funds = App.getInstance().getLocalDatabase().listFundsByCreateTime();
        String fundContent = App.getInstance().getGson().toJson(funds);
        writeTextFile(tempParent, fundContent, "fund.json");
        LogUtil.info("", "get all fund size: " + funds.size());

        /* 写入 budget.json */
        List<Budget> budgets = App.getInstance().getLocalDatabase().listBudgets();
        String budgetContent = App.getInstance().getGson().toJson(budgets);
        writeTextFile(tempParent, budgetContent, "budget.json");
        LogUtil.info("", "get all budget size: " + budgets.size());

        /* 写入 b.json */
        List<Book> books = App.getInstance().getLocalDatabase().listBooks();
        String spaceContent = App.getInstance().getGson().toJson(books);
        writeTextFile(tempParent, spaceContent, "b.json");
        LogUtil.info("", "get all b size: " + books.size());

        /* 写入 l.json */
        List<Lend> lends = App.getInstance().getLocalDatabase().listLends();
        String lendContent = App.getInstance().getGson().toJson(lends);
        writeTextFile(tempParent, lendContent, "l.json");
        LogUtil.info("", "get all l size: " + lends.size());

        /* 3. 打包压缩 temp 文件夹中的文件 */
        try {
            if(!AppUtils.isJgAccount()) {
                zipDirectory(tempParent, outputFilePath);
            }
            LogUtil.info("", "zip " + outputFilePath);
            /* 4. 删除 temp 文件夹 */
            FileUtils.deleteDirectory(new File(tempParent));
        } catch (IOException e) {
            // IOException from zipping or deleting is rethrown to the caller as an unchecked
            // exception.
            throw Exceptions.propagate(e);
        }
        LogUtil.info("", "auto backup u success: " + tradeList.size());
    }

    /**
     * 导入可以直接多次导入而忽略重复项，所以不需要提前清空数据库
     */
    public void importBackup(Context context, String file) {
        // Copies the chosen zip into backup/temp, unzips it and merges any category, fund, budget,
        // b and l files present, then merges source.json trades. A toast reports how many trades
        // were saved or updated. source.json must exist: FileReader throws on a missing file, and
        // the error reaches onError. All file and merge work runs on the io scheduler.
        File sourceFile = new File(file);
        // All entries are looked up directly in temp, matching the flat layout that zipDirectory
        // writes.
        File parent = new File(context.getExternalFilesDir("backup"), "temp");
        File out = new File(parent, "backup.zip");
        File json = new File(parent, "source.json");
        File categoryFile = new File(parent, "category.json");
        File fundFile = new File(parent, "fund.json");
        File budgetFile = new File(parent, "budget.json");
        File spaceFile = new File(parent, "b.json");
        File lendFile = new File(parent, "l.json");
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("loading...");
        progressDialog.show();
        LogUtil.info("", "start import: " + file);
        // One timestamp for the whole import, stamped on books and trades that come back from a
        // locally deleted state.
        final long now = System.currentTimeMillis();
        Observable.create(new Action1<Emitter<List<Trade>>>() {
            @Override
            public void call(Emitter<List<Trade>> emitter) {
                try {
                    // Clears temp first, so files left from an earlier backup cannot be read as
                    // part of this one.
                    FileUtils.deleteQuietly(parent);
                    FileUtils.forceMkdir(parent);
                    /* 复制备份文件并解包到 temp */
                    LogUtil.info("", "start copy");
                    updateProgressMessage(context, progressDialog, "");
                    // The zip is copied into temp before unzipping and stays there beside the
                    // extracted files until onCompleted deletes the folder.
                    AppUtils.copyFile(sourceFile, out);
                    LogUtil.info("", "");
                    updateProgressMessage(context, progressDialog, "");
                    AppUtils.unzipFile(out, parent);
                    LogUtil.info("", "start json");
                    updateProgressMessage(context, progressDialog, "");
                    /* 从 temp 文件夹中读取同步的 source.json 文件内容，和本地数据库内的有变化的数据合并 */
                    List<Trade> tradeList;
                    /* 合并 category */
                    if (categoryFile.exists()) {
                        // Entity files are merged before trades, since trades refer to categories
                        // and funds by uuid; a missing file just skips that kind.
                        JsonReader reader = new JsonReader(new FileReader(categoryFile));
                        Type type = new TypeToken<List<Category>>() {
                        }.getType();
                        List<Category> categories = App.getInstance().getGson().fromJson(reader, type);
                        for (Category category : categories) {
                            Category localCategory = App.getInstance().getLocalDatabase()
                                    .findCategoryByUuid(category.getUuid());
                            if (localCategory != null) {
                                // Records are matched by uuid. A strictly newer incoming
                                // updateTime overwrites the local row after taking its id, an
                                // equal or older one changes nothing, and an unknown uuid is
                                // inserted. Importing the same file twice therefore changes
                                // nothing the second time.
                                if (category.getUpdateTime() > localCategory.getUpdateTime()) {
                                    category.setId(localCategory.getId());
                                    App.getInstance().getLocalDatabase().updateCategory(category);
                                    LogUtil.info("", "update category: " + category.getName() + ", " + category.getUuid());
                                }
                            } else {
                                LogUtil.info("", "save category: " + category.getName() + ", " + category.getUuid());
                                App.getInstance().getLocalDatabase().saveCategories(category);
                            }
                        }
                    }
                    /* 合并 fund */
                    if (fundFile.exists()) {
                        JsonReader reader = new JsonReader(new FileReader(fundFile));
                        Type type = new TypeToken<List<Fund>>() {
                        }.getType();
                        List<Fund> funds = App.getInstance().getGson().fromJson(reader, type);
                        for (Fund fund : funds) {
                            Fund localFund = App.getInstance().getLocalDatabase().findFundByUuid(fund.getUuid());
                            if (localFund != null) {
                                if (fund.getUpdateTime() > localFund.getUpdateTime()) {
                                    fund.setId(localFund.getId());
                                    App.getInstance().getLocalDatabase().updateFunds(fund);
                                    LogUtil.info("", "update fund: " + fund.getName() + ", " + fund.getUuid());
                                }
                            } else {
                                LogUtil.info("", "save fund: " + fund.getName() + ", " + fund.getUuid());
                                App.getInstance().getLocalDatabase().insertFund(fund);
                            }
                        }
                    }
                    /* 合并 budget */
                    if (budgetFile.exists()) {
                        JsonReader reader = new JsonReader(new FileReader(budgetFile));
                        Type type = new TypeToken<List<Budget>>() {
                        }.getType();
                        List<Budget> budgets = App.getInstance().getGson().fromJson(reader, type);
                        for (Budget budget : budgets) {
                            // Budgets are matched by getC rather than by uuid, and only the first
                            // local budget returned is compared on getUt and updated.
                            List<Budget> localBudgets = App.getInstance().getLocalDatabase()
                                    .listBudgetsByCategory(budget.getC());
                            if (!CollectionUtils.isEmpty(localBudgets)) {
                                if (budget.getUt() > localBudgets.get(0).getUt()) {
                                    budget.setId(localBudgets.get(0).getId());
                                    App.getInstance().getLocalDatabase().updateBudget(budget);
                                    LogUtil.info("", "update budget: " + budget.getC());
                                }
                            } else {
                                LogUtil.info("", "save budget: " + budget.getC());
                                App.getInstance().getLocalDatabase().insertBudget(budget);
                            }
                        }
                    }
                    /* 合并 b */
                    if (spaceFile.exists()) {
                        JsonReader reader = new JsonReader(new FileReader(spaceFile));
                        Type type = new TypeToken<List<Book>>() {
                        }.getType();
                        List<Book> bookList = App.getInstance().getGson().fromJson(reader, type);
                        for (Book book : bookList) {
                            List<Book> localBooks = App.getInstance().getLocalDatabase()
                                    .listBooksByUuid(book.getU());
                            Book localBook = null;
                            if(!CollectionUtils.isEmpty(localBooks)) {
                                localBook = localBooks.get(0);
                            }
                            if (localBook != null) {
                                // A book that is deleted locally but live in the backup is
                                // restored whatever its timestamps, stamped with now and marked
                                // unsynced. Otherwise the larger getUt wins, as for the other
                                // kinds.
                                if(localBook.getIsD() && !book.getIsD()) {
                                    book.setId(localBook.getId());
                                    book.setUt(now);
                                    book.setIsSync(false);
                                    App.getInstance().getLocalDatabase().updateBook(book);
                                    LogUtil.info("", "update del book: " + book.getN() + ", " + book.getU());
                                } else {
                                    if (book.getUt() > localBook.getUt()) {
                                        book.setId(localBook.getId());
                                        App.getInstance().getLocalDatabase().updateBook(book);
                                        LogUtil.info("", "update book: " + book.getN() + ", " + book.getU());
                                    }
                                }
                            } else {
                                LogUtil.info("", "save book: " + book.getN() + ", " + book.getU());
                                App.getInstance().getLocalDatabase().insertBook(book);
                            }
                        }
                    }
                    /* 合并 lend */
                    if (lendFile.exists()) {
                        JsonReader reader = new JsonReader(new FileReader(lendFile));
                        Type type = new TypeToken<List<Lend>>() {
                        }.getType();
                        List<Lend> lends = App.getInstance().getGson().fromJson(reader, type);
                        for (Lend lend : lends) {
                            Lend localLend = App.getInstance().getLocalDatabase().findLendByUuid(lend.getUuid());
                            if (localLend != null) {
                                if (lend.getUpdateTime() > localLend.getUpdateTime()) {
                                    lend.setId(localLend.getId());
                                    App.getInstance().getLocalDatabase().updateLend(lend);
                                    LogUtil.info("", "update lend: " + lend.getTitle() + ", " + lend.getUuid());
                                }
                            } else {
                                LogUtil.info("", "save lend: " + lend.getTitle() + ", " + lend.getUuid());
                                App.getInstance().getLocalDatabase().insertLend(lend);
                            }
                        }
                    }

                    // Trades are parsed last and passed downstream as one list for the map step.
                    JsonReader reader = new JsonReader(new FileReader(json));
                    Type type = new TypeToken<List<Trade>>() {
                    }.getType();
                    tradeList = App.getInstance().getGson().fromJson(reader, type);
                    LogUtil.info("", "size: " + tradeList.size());
                    List<Fund> funds = App.getInstance().getLocalDatabase().listFundsByCreateTime();
                    // enable_fund is set from whether any fund exists after the merge.
                    App.getInstance().getPreferences().edit().putBoolean("enable_fund", !funds.isEmpty()).apply();
                    emitter.onNext(tradeList);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                emitter.onCompleted();
            }
        }, Emitter.BackpressureMode.DROP)
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<Trade>, Integer>() {
                    @Override
                    public Integer call(List<Trade> tradeList) {
                        // Still runs on io because it sits before observeOn. It returns the number
                        // of trades inserted or updated because they were newer.
                        DataQueries db = App.getInstance().getLocalDatabase();
                        int count = 0;
                        for (Trade trade : tradeList) {
                            Trade localTrade = db.findTradeByUuidSorted(trade.getUuid());
                            if (localTrade != null) {
                                // A trade that is deleted locally but live in the backup is
                                // restored with now and marked unsynced. This branch neither
                                // increments count nor copies images.
                                if(localTrade.getIsDelete() && !trade.getIsDelete()) {
                                    trade.setId(localTrade.getId());
                                    trade.setUpdateTime(now);
                                    trade.setIsSync(false);
                                    db.updateTrade(trade);
                                    LogUtil.info("", "update del trade: " + trade.getUuid());
                                } else if(trade.getUpdateTime() > localTrade.getUpdateTime()) {
                                    trade.setId(localTrade.getId());
                                    db.updateTrade(trade);
                                    LogUtil.info("", "update trade: " + trade.getUuid());
                                    ++count;
                                    // An image name is the URL without a leading @, looked up in
                                    // temp, so @a.jpg becomes temp/a.jpg. isInsideDir rejects
                                    // names that resolve outside temp, and copy errors are only
                                    // logged.
                                    List<String> images = AppHelper.getImageUrls(trade.getImages());
                                    for(String url : images) {
                                        String name = StringUtils.removeStart(url, "@");
                                        File file = new File(parent, name);
                                        if(file.exists() && isInsideDir(parent, file)) {
                                            try {
                                                FileUtils.copyFileToDirectory(file, new File(ImagePaths.getImageDir()));
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                LogUtil.error("", "copy err: " + e.getMessage());
                                            }
                                        }
                                    }
                                }
                            } else {
                                // An unknown uuid is inserted as is, even when the trade is
                                // flagged deleted, and counted.
                                db.insertTrade(trade);
                                LogUtil.info("", "save trade: " + trade.getUuid() + ", " + trade.getIsDelete() + ", " + trade.getB() + ", " + trade.getType());
                                ++count;
                                List<String> images = AppHelper.getImageUrls(trade.getImages());
                                for(String url : images) {
                                    String name = StringUtils.removeStart(url, "@");
                                    File file = new File(parent, name);
                                    if(file.exists() && isInsideDir(parent, file)) {
                                        try {
                                            FileUtils.copyFileToDirectory(file, new File(ImagePaths.getImageDir()));
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            LogUtil.error("", "copy err: " + e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                        return count;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Removes temp, including the copied zip, and closes the dialog; onError
                        // closes the dialog but leaves temp in place.
                        FileUtils.deleteQuietly(parent);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        LogUtil.info("", "success: " + integer);
                        // Posts a RefreshEvent on the default EventBus once the merge has
                        // finished.
                        EventBus.getDefault().post(new RefreshEvent());
                        // A count of 0 shows the no-new-data text.
                        Toast.makeText(context, integer > 0 ? "" : "未发现新数据", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        Toast.makeText(context, throwable.getMessage() + "", Toast.LENGTH_SHORT).show();
                        LogUtil.errorWithThrowable("", "fail: " + throwable.getMessage(), throwable);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Restores the per-user zip written by exportUserZip, using the same temp folder and merge
     * order as importBackup but without UI or image copies. Books and trades have no
     * restore-deleted rule here. Afterwards, or right away when the zip is missing,
     * App.syncEnabled is set false. A sync through SyncStrategy starts only when PayStatePrefs
     * reports both isMoneyPayed and hasVipPayType.
     */
    public void importUserBackup(String uid) {
        final String userDir = App.getInstance().getFilesDir() + File.separator + "backup_u";
        String zipPath = userDir + File.separator + uid+ ".zip";
        File sourceFile = new File(zipPath);
        File parent = new File(App.getInstance().getExternalFilesDir("backup"), "temp");
        File out = new File(parent, "backup.zip");
        File json = new File(parent, "source.json");
        File categoryFile = new File(parent, "category.json");
        File fundFile = new File(parent, "fund.json");
        File budgetFile = new File(parent, "budget.json");
        File spaceFile = new File(parent, "b.json");
        File lendFile = new File(parent, "l.json");
        LogUtil.info("", "start import u: " + zipPath);
        File file = new File(zipPath);
        // When no per-user zip exists, nothing is imported and only the sync decision below runs.
        if(!file.exists()) {
            LogUtil.info("", "" + zipPath);
            App.syncEnabled = false;
            // Both payment checks must be true before the refresh event and sync go out.
            if(!(PayStatePrefs.isMoneyPayed() && PayStatePrefs.hasVipPayType())) {
                return;
            }
            EventBus.getDefault().post(new sync.RefreshEvent());
            SyncStrategy.getStrategy().sync();
            return;
        }
        // subscribeOn placed after map still moves both the create block and map onto io, because
        // subscribeOn acts on the subscription of the whole chain above it.
        Observable.create(new Action1<Emitter<List<Trade>>>() {
            @Override
            public void call(Emitter<List<Trade>> emitter) {
                try {
                    FileUtils.deleteQuietly(parent);
                    FileUtils.forceMkdir(parent);
                    /* 复制备份文件并解包到 temp */
                    LogUtil.info("", "start copy");
                    AppUtils.copyFile(sourceFile, out);
                    LogUtil.info("", "");
                    AppUtils.unzipFile(out, parent);
                    LogUtil.info("", "start json");
                    /* 从 temp 文件夹中读取同步的 source.json 文件内容，和本地数据库内的有变化的数据合并 */
                    List<Trade> tradeList;
                    /* 合并 category */
                    if (categoryFile.exists()) {
                        JsonReader reader = new JsonReader(new FileReader(categoryFile));
                        Type type = new TypeToken<List<Category>>() {
                        }.getType();
                        List<Category> categories = App.getInstance().getGson().fromJson(reader, type);
                        for (Category category : categories) {
                            Category localCategory = App.getInstance().getLocalDatabase()
                                    .findCategoryByUuid(category.getUuid());
                            if (localCategory != null) {
                                if (category.getUpdateTime() > localCategory.getUpdateTime()) {
                                    category.setId(localCategory.getId());
                                    App.getInstance().getLocalDatabase().updateCategory(category);
                                    LogUtil.info("", "update category: " + category.getName() + ", " + category.getUuid());
                                }
                            } else {
                                LogUtil.info("", "save category: " + category.getName() + ", " + category.getUuid() + ", " + category.getIsDelete());
                                App.getInstance().getLocalDatabase().saveCategories(category);
                            }
                        }
                    }
                    /* 合并 fund */
                    if (fundFile.exists()) {
                        JsonReader reader = new JsonReader(new FileReader(fundFile));
                        Type type = new TypeToken<List<Fund>>() {
                        }.getType();
                        List<Fund> funds = App.getInstance().getGson().fromJson(reader, type);
                        for (Fund fund : funds) {
                            Fund localFund = App.getInstance().getLocalDatabase().findFundByUuid(fund.getUuid());
                            if (localFund != null) {
                                if (fund.getUpdateTime() > localFund.getUpdateTime()) {
                                    fund.setId(localFund.getId());
                                    App.getInstance().getLocalDatabase().updateFunds(fund);
                                    LogUtil.info("", "update fund: " + fund.getName() + ", " + fund.getUuid());
                                }
                            } else {
                                LogUtil.info("", "save fund: " + fund.getName() + ", " + fund.getUuid()
                                        + ", " + fund.getIsDelete());
                                App.getInstance().getLocalDatabase().insertFund(fund);
                            }
                        }
                    }
                    /* 合并 budget */
                    if (budgetFile.exists()) {
                        JsonReader reader = new JsonReader(new FileReader(budgetFile));
                        Type type = new TypeToken<List<Budget>>() {
                        }.getType();
                        List<Budget> budgets = App.getInstance().getGson().fromJson(reader, type);
                        for (Budget budget : budgets) {
                            List<Budget> localBudgets = App.getInstance().getLocalDatabase()
                                    .listBudgetsByCategory(budget.getC());
                            if (!CollectionUtils.isEmpty(localBudgets)) {
                                if (budget.getUt() > localBudgets.get(0).getUt()) {
                                    budget.setId(localBudgets.get(0).getId());
                                    App.getInstance().getLocalDatabase().updateBudget(budget);
                                    LogUtil.info("", "update budget: " + budget.getC());
                                }
                            } else {
                                LogUtil.info("", "save budget: " + budget.getC() + ", " + budget.getIsD());
                                App.getInstance().getLocalDatabase().insertBudget(budget);
                            }
                        }
                    }
                    /* 合并 b */
                    if (spaceFile.exists()) {
                        JsonReader reader = new JsonReader(new FileReader(spaceFile));
                        Type type = new TypeToken<List<Book>>() {
                        }.getType();
                        List<Book> bookList = App.getInstance().getGson().fromJson(reader, type);
                        for (Book book : bookList) {
                            List<Book> localBooks = App.getInstance().getLocalDatabase()
                                    .listBooksByUuid(book.getU());
                            Book localBook = null;
                            if(!CollectionUtils.isEmpty(localBooks)) {
                                localBook = localBooks.get(0);
                            }
                            if (localBook != null) {
                                // Only a strictly larger getUt replaces the local book; a locally
                                // deleted book stays deleted unless the backup copy is newer.
                                if (book.getUt() > localBook.getUt()) {
                                    book.setId(localBook.getId());
                                    App.getInstance().getLocalDatabase().updateBook(book);
                                    LogUtil.info("", "update fund: " + book.getN() + ", " + book.getU());
                                }
                            } else {
                                LogUtil.info("", "save book: " + book.getN() + ", " + book.getU() + ", " + book.getIsD());
                                App.getInstance().getLocalDatabase().insertBook(book);
                            }
                        }
                    }
                    /* 合并 lend */
                    if (lendFile.exists()) {
                        JsonReader reader = new JsonReader(new FileReader(lendFile));
                        Type type = new TypeToken<List<Lend>>() {
                        }.getType();
                        List<Lend> lends = App.getInstance().getGson().fromJson(reader, type);
                        for (Lend lend : lends) {
                            Lend localLend = App.getInstance().getLocalDatabase().findLendByUuid(lend.getUuid());
                            if (localLend != null) {
                                if (lend.getUpdateTime() > localLend.getUpdateTime()) {
                                    lend.setId(localLend.getId());
                                    App.getInstance().getLocalDatabase().updateLend(lend);
                                    LogUtil.info("", "update lend: " + lend.getTitle() + ", " + lend.getUuid());
                                }
                            } else {
                                LogUtil.info("", "save lend: " + lend.getTitle() + ", " + lend.getUuid() +
                                        ", " + lend.getIsDelete());
                                App.getInstance().getLocalDatabase().insertLend(lend);
                            }
                        }
                    }

                    /* 从 temp 文件夹中读取同步的 source.json 文件内容，和本地数据库内的有变化的数据合并 */
                    JsonReader reader = new JsonReader(new FileReader(json));
                    Type type = new TypeToken<List<Trade>>() {
                    }.getType();

                    tradeList = App.getInstance().getGson().fromJson(reader, type);
                    LogUtil.info("", "size: " + tradeList.size());
                    List<Fund> funds = App.getInstance().getLocalDatabase().listFundsByCreateTime();
                    App.getInstance().getPreferences().edit().putBoolean("enable_fund", !funds.isEmpty()).apply();
                    emitter.onNext(tradeList);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                emitter.onCompleted();
            }
        }, Emitter.BackpressureMode.DROP).map(new Func1<List<Trade>, Integer>() {
            @Override
            public Integer call(List<Trade> tradeList) {
                DataQueries db = App.getInstance().getLocalDatabase();
                int count = 0;
                for (Trade trade : tradeList) {
                    Trade localTrade = db.findTradeByUuidSorted(trade.getUuid());
                    if (localTrade != null) {
                        // Only a strictly newer updateTime replaces the local trade and is
                        // counted; equal or older copies are skipped.
                        if (trade.getUpdateTime() > localTrade.getUpdateTime()) {
                            trade.setId(localTrade.getId());
                            db.updateTrade(trade);
                            LogUtil.info("", "update trade: " + trade.getUuid());
                            ++count;
                        }
                    } else {
                        db.insertTrade(trade);
                        LogUtil.info("", "save trade: " + trade.getUuid());
                        ++count;
                    }
                }
                return count;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // Temp is removed only on completion, not on error.
                FileUtils.deleteQuietly(parent);
            }

            @Override
            public void onNext(Integer integer) {
                LogUtil.info("", "success: " + integer);
                // Sync is switched off before the refresh, and the payment check below decides
                // whether a sync starts.
                App.syncEnabled = false;
                // RefreshEvent is the imported sync.RefreshEvent, so this and the no-argument post
                // below use the same event class through different constructors.
                EventBus.getDefault().post(new RefreshEvent(true, true));
                if(!(PayStatePrefs.isMoneyPayed() && PayStatePrefs.hasVipPayType())) {
                    return;
                }
                EventBus.getDefault().post(new sync.RefreshEvent());
                SyncStrategy.getStrategy().sync();

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                LogUtil.errorWithThrowable("", "fail: " + throwable.getMessage(), throwable);
                // On failure sync stays off, RefreshEvent(true) is posted and no sync starts.
                App.syncEnabled = false;
                EventBus.getDefault().post(new RefreshEvent(true));
            }
        });

    }


    /**
     * Checks that the file's canonical path starts with the folder's canonical path plus a
     * separator. For example, with folder /x/temp, /x/temp/../a.jpg resolves to /x/a.jpg and
     * fails, and /x/temp2/a.jpg fails because of the added separator. An error while resolving
     * counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 将 content 以 UTF-8 写入 parent 目录下名为 name 的文件
     */
    private static void writeTextFile(String parent, String content, String name) {
        InputStream inputStream = null;
        OutputStream out = null;
        try {
            // openOutputStream creates missing parent folders, so callers need not create temp
            // first, and it overwrites an existing file.
            out = FileUtils.openOutputStream(new File(parent, name));
            inputStream = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
            IOUtils.copy(inputStream, out);
        } catch (IOException e) {
            // The IOException becomes unchecked: inside Rx operators it reaches onError, and the
            // synchronous callers get it thrown.
            throw Exceptions.propagate(e);
        } finally {
            // Both streams are closed quietly whether or not the copy succeeded.
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(out);
        }
    }


    /**
     * 将 path 路径下的所有文件压缩为 ZIP 格式并保存到 outputFilePath 文件
     *
     * @param path        要压缩的文件夹路径
     * @param outputFilePath 输出的 ZIP 文件路径
     * @throws IOException 如果发生 I/O 错误则抛出异常
     */
    public static void zipDirectory(String path, String outputFilePath) throws IOException {

        // 创建 ZIP 输出流对象
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(outputFilePath));

        // 循环遍历 path 路径下的所有文件
        addFilesToZip(path, zos);

        // 关闭 ZIP 输出流
        zos.close();

    }

    /**
     * 添加文件到 ZIP 输出流，子文件夹会被跳过
     *
     * @param path 文件夹路径
     * @param zos      ZIP 输出流
     * @throws IOException 如果发生 I/O 错误则抛出异常
     */
    private static void addFilesToZip(String path, ZipOutputStream zos) throws IOException {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // listFiles returns null when path is not a readable directory; in that case no entries
        // are added.
        if (files == null) return;
        for (File file : files) {
            if (!file.isDirectory()) {
                // 如果是文件，则添加到 ZIP 输出流中
                ZipEntry entry = new ZipEntry(file.getName());
                zos.putNextEntry(entry);
                // 打开文件流，并将数据复制到 ZIP 输出流中
                InputStream fis = new FileInputStream(path + File.separator + file.getName());
                // Streams the whole file into the current entry; the next putNextEntry closes this
                // entry.
                IOUtils.copyLarge(fis, zos);
                IOUtils.closeQuietly(fis);
            }
        }
    }

    /**
     * Copies zipFile into the shared Documents folder as a new MediaStore entry named displayName.
     * The entry is inserted with IS_PENDING set to 1 while bytes are copied, then switched to 0 so
     * it becomes visible. On any failure the partly written entry is deleted, and a null insert
     * result is only logged.
     */
    public void saveZipToMediaStore(Context context, File zipFile, String displayName) {
        ContentResolver resolver = context.getContentResolver();

        // 准备元数据
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);

        values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/zip"); // MIME类型
        values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/");
        values.put(MediaStore.Files.FileColumns.IS_PENDING, 1);

        Uri collection = resolver.insert(MediaStore.Files.getContentUri("external"), values);

        if (collection != null) {
            try (FileInputStream fis = new FileInputStream(zipFile);
                 OutputStream os = resolver.openOutputStream(collection)) {

                // Copies in 8192-byte chunks until read returns -1; for example, a 20000-byte zip
                // takes three reads of 8192, 8192 and 3616 bytes.
                byte[] buffer = new byte[8192];
                int count;
                while ((count = fis.read(buffer)) != -1) {
                    os.write(buffer, 0, count);
                }

                // Clears the earlier values so the update changes only IS_PENDING.
                values.clear();
                values.put(MediaStore.Files.FileColumns.IS_PENDING, 0);
                resolver.update(collection, values, null, null);
                LogUtil.info("", "s success: " + zipFile.length() + displayName);
            } catch (Exception e) {
                LogUtil.errorWithThrowable("SaveZip", "save error", e);
                e.printStackTrace();
                // Deletes the partly written entry, so no incomplete zip stays in Documents.
                resolver.delete(collection, null, null);
            }
        } else {
            LogUtil.error("SaveZip", "无法创建目标文件");
        }
    }


    /**
     * Posts the message change to the UI thread so that background work can update the dialog;
     * context must be an Activity, or the cast throws ClassCastException.
     */
    private void updateProgressMessage(Context context, ProgressDialog progressDialog, String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在这里执行需要在主线程中运行的代码
                // 例如更新UI等操作
                progressDialog.setMessage(message);
            }
        });
    }

    /**
     * Deletes every MediaStore file row whose display name equals displayName and whose relative
     * path contains Documents/, each through its id appended to the files collection URI. Errors
     * are logged, and the cursor is closed in every case.
     */
    private void  deleteExistingMediaFile(Context context, String displayName) {
        ContentResolver resolver = context.getContentResolver();
        Uri collection = MediaStore.Files.getContentUri("external");

        // 查询是否存在同名文件
        String[] projection = new String[]{""};
        String selection = MediaStore.Files.FileColumns.DISPLAY_NAME + " = ? AND " +
                MediaStore.Files.FileColumns.RELATIVE_PATH + " LIKE ?";
        // The LIKE pattern matches Documents/ anywhere in the path, so same-named files in a
        // subfolder such as Documents/sub/ are deleted as well.
        String[] selectionArgs = new String[]{
                displayName,
                "%" + Environment.DIRECTORY_DOCUMENTS + "/%"
        };

        Cursor cursor = null;
        try {
            cursor = resolver.query(collection, projection, selection, selectionArgs, null);
            // moveToFirst is false on an empty result, so nothing is deleted when no file matches.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // 获取已存在文件的URI
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(""));
                    Uri existingFileUri = ContentUris.withAppendedId(collection, id);

                    // 删除已存在的文件
                    resolver.delete(existingFileUri, null, null);
                    LogUtil.info("", "Deleted existing file: " + displayName);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.errorWithThrowable("", "Delete failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
