/*
 * Tests the import/export settings screen, which is opened through the drawer and its import row.
 * import_zip needs a stored login in the "au" preference: without one it shows a toast and starts
 * LoginActivity, and with one it starts BackupFileActivity. export_zip writes one zip holding six
 * JSON entries, with the trades in source.json. The success dialog's neutral button then opens the
 * backup list, where that zip appears.
 */
package com.eldaza.money.setting;

import static com.eldaza.money.setting.SettingScreens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.login.LoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The import/export screen, reached from settings, and its zip backup. */
@RunWith(RobolectricTestRunner.class)
public class ImportSettingActivityTest {

    private static ImportSettingActivity open() {
        // Set before each open, the same way the Excel export test sets it.
        App.getInstance().getPreferences().edit().putBoolean("show_p_dialog", true).apply();
        return SettingScreens.openRow(SettingScreens.openFromDrawer(), "import", ImportSettingActivity.class);
    }

    @Test
    public void importNeedsLogin() {
        ImportSettingActivity screen = open();
        PreferenceFragmentCompat settings = fragment(screen);
        // First click, with no "au" preference stored yet.
        settings.findPreference("import_zip").performClick();
        assertEquals("导入功能需要登录使用", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A JSON object with a "u" field is enough for import to treat the user as logged in.
        App.getInstance().getPreferences().edit().putString("au", "{\"u\":\"user-1\"}").apply();
        settings.findPreference("import_zip").performClick();
        assertEquals(BackupFileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exportZipHoldsTheDataFiles() throws Exception {
        TradeFixture.insert(0, "food", 12, "早餐", new LocalDate());
        ImportSettingActivity screen = open();
        fragment(screen).findPreference("export_zip").performClick();

        // The export is done once its dialog is showing; await polls until then.
        assertTrue(LocalApi.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        File[] zips = App.getInstance().getExternalFilesDir("backup").listFiles((dir, name) -> name.endsWith(".zip"));
        assertEquals(1, zips.length);
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                names.add(entry.getName());
            }
            // source.json holds the trades; the whole JSON is passed as the assertion message, so
            // a failure prints it.
            String trades = IOUtils.toString(zip.getInputStream(zip.getEntry("source.json")), StandardCharsets.UTF_8);
            assertTrue(trades, trades.contains("\"remark\":\"早餐\""));
        }
        // Sorted before comparing, because the test does not rely on the order of entries in the
        // zip.
        names.sort(null);
        assertEquals(Arrays.asList("b.json", "budget.json", "category.json", "fund.json", "l.json", "source.json"), names);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TradeFixture.idle();
        BackupFileActivity list = TradeFixture.open(screen, BackupFileActivity.class);
        // One item: the zip just exported.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
