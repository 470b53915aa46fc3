package com.eldaza.money.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.WDActivity;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayActivity;

import org.apache.commons.io.FileUtils;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;

import okhttp3.Credentials;

/**
 * WebDAV sync with a Jianguoyun account: unpaid goes to the pay screen, a password that is
 * not 16 long gets the hint, a 16-long one is stored as the Basic credential of sync type 2 and the
 * sync runs; with no server at the Jianguoyun address (its host is this machine in tests) it ends in the
 * failure text. A WebDAV-edition user asking for a sync on the main screen picks Jianguoyun in the
 * chooser, and the trades go up to the server and come back to a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public class WDActivityTest {

    private static void submit(WDActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.etAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnMove).performClick();
    }

    @Test
    public void shortPasswordHintedCredentialStoredForSync() throws Exception {
        SharedPreferences preferences = App.getInstance().getPreferences();
        preferences.edit().putBoolean("show_p_dialog", true).commit();
        WDActivity activity = Robolectric.buildActivity(WDActivity.class).setup().get();
        Button button = activity.findViewById(R.id.btnMove);

        submit(activity, "me@mail.example", "0123456789abcdef");
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The paid state, set by test code only.
        preferences.edit().putBoolean("isMoneyPayed", true).commit();
        submit(activity, "me@mail.example", "short");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", preferences.getString("jg_auth", ""));

        submit(activity, "me@mail.example", "0123456789abcdef");
        assertEquals(2, preferences.getInt("sync_type", 0));
        assertEquals(Credentials.basic("me@mail.example", "0123456789abcdef"), App.getInstance().getSyncAuth());
        assertTrue(LocalApi.await(() -> button.getText().toString().startsWith("\u575a\u679c\u4e91\u540c\u6b65\u5931\u8d25: ")));
        assertTrue(button.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.llLoading).getVisibility());
    }

    @Test
    public void webDavEditionPicksJianguoyunOnTheMainScreenAndSyncsUpAndDown() throws Exception {
        try (LocalWebDav dav = new LocalWebDav()) {
            // The WebDAV edition as PayActivity leaves it (paid, set by test code only; no cloud chosen);
            // the Jianguoyun address is pointed at the local server.
            App.getInstance().getPreferences().edit().putBoolean("show_p_dialog", true).putBoolean("isMoneyPayed", true)
                    .putInt("pType", 38).putInt("sync_type", 0).putString("jg_url", dav.url).commit();
            Trade trade = TradeFixture.insert(0, "food", 12.5, "午饭", new LocalDate());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.onSyncClicked(); // what pulling the list down does
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_jgy).performClick();
            WDActivity activity = TradeFixture.open(main, WDActivity.class);
            submit(activity, LocalWebDav.USER, LocalWebDav.PASSWORD);
            assertTrue(LocalApi.await(activity::isFinishing));
            assertTrue(FileUtils.readFileToString(new File(dav.root, "money/source.json"), StandardCharsets.UTF_8).contains(trade.getUuid()));

            DataQueries db = App.getInstance().getLocalDatabase();
            db.observeDeleteAllTrades().toBlocking().single();
            main.onSyncClicked();
            assertTrue(LocalApi.await(() -> !ServerSync.getInstance().isSyncing() && db.findTradeByUuid(trade.getUuid()) != null));
            assertEquals("午饭", db.findTradeByUuid(trade.getUuid()).getRemark());
        }
    }
}
