/*
 * Exercises the Excel export screen. With the paid flag unset, export starts PayActivity. Once the
 * test sets it, export with no range shows a toast and writes nothing, and picking the month
 * writes one workbook. The success dialog's positive button shares the file through the
 * FileProvider, and jxl reads the workbook back to check its single data row. Three trades are
 * seeded so that only one falls in the month and the current book.
 */
package com.eldaza.money.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayActivity;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Excel export: unpaid it opens the purchase screen; paid it writes and shares the month's trades of the book. */
@RunWith(RobolectricTestRunner.class)
public class ExportExcelActivityTest {

    @Test
    public void exportsTheChosenRangeOfTheBook() throws Exception {
        App app = App.getInstance();
        app.getPreferences().edit().putBoolean("show_p_dialog", true).apply();
        Fund cash = new Fund();
        cash.setUuid("cash");
        cash.setName("现金");
        app.getLocalDatabase().insertFund(cash);
        LocalDate today = new LocalDate();
        // The lunch trade is paid from the cash account, so its account column shows that
        // account's name.
        Trade lunch = TradeFixture.insert(0, "food", 25.5, "lunch", today);
        lunch.setFund("cash");
        app.getLocalDatabase().updateTrade(lunch);
        // One year back falls outside the month range and must not be exported.
        TradeFixture.insert(0, "food", 9, "last year", today.minusYears(1));
        Trade other = TradeFixture.insert(0, "food", 7, "other book", today);
        // Moved to another book, so it is excluded even though it is dated today.
        other.setB("other");
        app.getLocalDatabase().updateTrade(other);

        Activity host = TradeFixture.host();
        ExportExcelActivity.start(host);
        ExportExcelActivity screen = TradeFixture.open(host, ExportExcelActivity.class);
        screen.findViewById(R.id.btnExport).performClick();
        // Unpaid, export opens the purchase screen instead of writing a file.
        assertEquals(PayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The paid state is set by the test alone.
        app.getPreferences().edit().putBoolean("isMoneyPayed", true).apply();
        screen.findViewById(R.id.btnExport).performClick();
        // No range picked yet: the code asks for one.
        assertEquals("请选择导出的开始日期", ShadowToast.getTextOfLatestToast());
        // The refused attempt left the export folder empty.
        assertEquals(0, app.getExternalFilesDir("export").list().length);
        // The month button selects the current month as the range.
        screen.findViewById(R.id.month).performClick();
        screen.findViewById(R.id.btnExport).performClick();

        File dir = app.getExternalFilesDir("export");
        assertTrue(LocalApi.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals(1, dir.list().length);
        // "发送到微信或邮箱" shares the file through the FileProvider.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TradeFixture.idle();
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.eldaza.money.fileProvider", uri.getAuthority());
        // The shared uri's last segment names the one written file.
        assertEquals(dir.listFiles()[0].getName(), uri.getLastPathSegment());
        Workbook workbook = Workbook.getWorkbook(dir.listFiles()[0]);
        try {
            Sheet sheet = workbook.getSheet(0);
            // Two rows: a header row and the lunch trade; the last-year and other-book trades are
            // absent.
            assertEquals(2, sheet.getRows());
            String[] row = new String[6];
            // Reads columns 0 to 5 of row 1, the first data row.
            for (int j = 0; j < 6; j++) {
                row[j] = sheet.getCell(j, 1).getContents();
            }
            // The first cell is empty, the food category shows its label, and the time cell reads
            // the trade's date at 12:00; the account column shows the account name, not the uuid
            // "cash".
            assertArrayEquals(new String[]{"", "三餐", "25.5", today.toString("yyyy-MM-dd") + " 12:00", "现金", "lunch"}, row);
        } finally {
            // Closed in finally, so the workbook is released even when an assertion fails.
            workbook.close();
        }
    }
}
