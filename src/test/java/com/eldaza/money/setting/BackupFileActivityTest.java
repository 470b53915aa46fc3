/*
 * Tests restoring a backup zip and refusing a zip whose entry leaves its folder. The first test
 * seeds one row of each kind, exports through BackupManager and snapshots the rows. It then wipes
 * the data, rebuilds a fresh install that has a clashing budget and account, and puts the saved
 * zip back as the only file. Tapping it in BackupFileActivity must restore the snapshot. The
 * second test writes a zip whose entry climbs two folders and checks that import shows an error
 * toast and writes nothing outside. rows builds the snapshot string.
 */
package com.eldaza.money.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.data.local.Trade;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.util.AppHelper;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import q2.BackupManager;

/** Restore: a backup zip of one install, listed and tapped on a fresh one, gives the same rows. */
@RunWith(RobolectricTestRunner.class)
public class BackupFileActivityTest {

    @Test
    public void backupOfOneInstallIsRestoredOnAFreshOne() throws Exception {
        App app = App.getInstance();
        DataQueries db = app.getLocalDatabase();
        Book trip = new Book();
        trip.setU("trip");
        trip.setN("旅行");
        db.insertBook(trip);
        Category gift = new Category();
        gift.setUuid("gift");
        gift.setName("礼物");
        // The category insert is observable; toBlocking().single() waits for it to finish before
        // the next insert.
        db.observeInsertCategory(gift).toBlocking().single();
        Fund card = new Fund();
        card.setUuid("card");
        card.setName("银行卡");
        card.setUpdateTime(2000);
        db.insertFund(card);
        Budget budget = new Budget();
        budget.setC("food");
        budget.setA(800);
        budget.setUt(2000);
        db.insertBudget(budget);
        Lend lend = new Lend();
        lend.setUuid("lend");
        lend.setTitle("借给小王");
        db.insertLend(lend);
        Trade trade = TradeFixture.insert(0, "gift", 66, "生日", new LocalDate());
        // Putting the trade in the trip book and paying it from the card makes the restore keep
        // both references.
        trade.setB("trip");
        trade.setFund("card");
        db.updateTrade(trade);
        TradeFixture.insert(1, "salary", 5000, "工资", new LocalDate());
        // Snapshot taken before export, compared with the rows after restore.
        String before = rows(db);

        Activity host = TradeFixture.host();
        new BackupManager().exportBackup(host);
        File backup = app.getExternalFilesDir("backup");
        // The success dialog shows once the zip is written.
        assertTrue(LocalApi.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // The bytes are kept in memory because every file in the backup folder is deleted below.
        byte[] zip = Files.readAllBytes(backup.listFiles((d, n) -> n.endsWith(".zip"))[0].toPath());

        // A fresh install holds only the defaults; it has an older budget and account of its own.
        db.observeDeleteAllTrades().toBlocking().single();
        db.observeDeleteAllCategories().toBlocking().single();
        db.observeDeleteAllFunds().toBlocking().single();
        db.deleteAllBudgets();
        db.deleteAllBooks();
        db.deleteAllLends();
        AppHelper.ensureDefaultBook();
        AppHelper.ensureDefaultCategories();
        // The same budget and card are reinserted with a null id, a lower amount, 300 against 800,
        // an older update time, 1000 against 2000, and a different card name, so the restore meets
        // rows that clash with the backup's.
        budget.setId(null);
        budget.setA(300);
        budget.setUt(1000);
        db.insertBudget(budget);
        card.setId(null);
        card.setName("旧卡");
        card.setUpdateTime(1000);
        db.insertFund(card);
        for (File file : backup.listFiles()) {
            file.delete();
        }
        // The saved zip, under a new name, is now the only file, so the list shows exactly one
        // item.
        Files.write(new File(backup, "money_backup_copy.zip").toPath(), zip);

        BackupFileActivity activity = Robolectric.buildActivity(BackupFileActivity.class).setup().get();
        TradeFixture.idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the single row starts the restore.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Waits for both trades to return, then idles so the remaining posted work is done before
        // the snapshot is compared.
        assertTrue(LocalApi.await(() -> db.listTradesSortedByTime().size() == 2));
        TradeFixture.idle();
        assertEquals(before, rows(db));
        // The backup's budget of 800, with the newer update time, replaces the local 300, and the
        // next line shows no duplicate was left.
        assertEquals(800, db.listBudgetsByCategory("food").get(0).getA(), 0);
        assertEquals(1, db.listBudgets().size());
    }

    @Test
    public void zipWithAnEntryOutsideItsFolderIsRefused() throws Exception {
        App app = App.getInstance();
        File zip = new File(app.getExternalFilesDir("backup"), "money_backup_bad.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry name climbs two folders above wherever the zip is extracted.
            out.putNextEntry(new ZipEntry("../../evil.json"));
            out.write("[]".getBytes(StandardCharsets.UTF_8));
        }
        new BackupManager().importBackup(TradeFixture.host(), zip.getPath());

        assertTrue(LocalApi.await(() -> "Entry outside target directory: ../../evil.json".equals(ShadowToast.getTextOfLatestToast())));
        // No evil.json may appear beside the backup folder.
        assertFalse(new File(app.getExternalFilesDir("backup").getParentFile(), "evil.json").exists());
    }

    /** Books, categories, accounts, lends and trades by uuid with their names and amounts. */
    private static String rows(DataQueries db) {
        // A TreeSet sorts and drops duplicate lines, so the snapshot does not depend on query
        // order; ids are left out, so reinserted rows compare by content.
        TreeSet<String> rows = new TreeSet<>();
        for (Book book : db.listBooks()) {
            rows.add("book " + book.getU() + " " + book.getN());
        }
        for (Category category : db.listCategoriesByOrder()) {
            rows.add("category " + category.getUuid() + " " + category.getName());
        }
        for (Fund fund : db.listFundsByCreateTime()) {
            rows.add("fund " + fund.getUuid() + " " + fund.getName());
        }
        for (Lend lend : db.listLends()) {
            rows.add("lend " + lend.getUuid() + " " + lend.getTitle());
        }
        List<Trade> trades = db.listTradesSortedByTime();
        for (Trade trade : trades) {
            rows.add("trade " + trade.getUuid() + " " + trade.getB() + " " + trade.getCategory() + " " + trade.getFund()
                    + " " + trade.getAmount() + " " + trade.getRemark() + " " + trade.getRecordTime());
        }
        return String.join("\n", rows);
    }
}
