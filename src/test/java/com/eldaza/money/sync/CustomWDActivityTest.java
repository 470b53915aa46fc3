/*
 * Submits a local WebDAV server's address, user and password on the custom sync screen three
 * times. Unpaid, it goes to the pay screen; with a wrong password it shows the error; with the
 * right password it uploads and finishes. The test then reads the uploaded file straight from the
 * server's root, checks the saved address on a reopened screen, and writes back a newer copy of
 * the trade. Last, it syncs again and waits for the local trade to take the server's amount.
 */
package com.eldaza.money.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldaza.money.App;
import com.eldaza.money.CustomWDActivity;
import com.eldaza.money.LocalApi;
import com.eldaza.money.R;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import sync.SyncStrategy;

/**
 * WebDAV sync with a custom server: unpaid goes to the pay screen, a wrong password is
 * refused, the right one uploads the local data and the address reopens as saved; a newer change on
 * the server wins on the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomWDActivityTest {

    /**
     * Fills the address, account and password fields and presses submit, the same steps for every
     * attempt.
     */
    private static void submit(CustomWDActivity activity, String url, String password) {
        ((EditText) activity.findViewById(R.id.etConfirm)).setText(url);
        ((EditText) activity.findViewById(R.id.etAccount)).setText(LocalWebDav.USER);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void wrongPasswordRefusedDataSyncsUpAndDown() throws Exception {
        // The local server is closed when the block ends, even when an assertion fails.
        try (LocalWebDav dav = new LocalWebDav()) {
            SharedPreferences preferences = App.getInstance().getPreferences();
            preferences.edit().putBoolean("show_p_dialog", true).commit();
            DataQueries localDatabase = App.getInstance().getLocalDatabase();
            Trade trade = new Trade();
            trade.setUuid("trade-1");
            trade.setAmount(12.5);
            // An update time of 1000 makes this copy older than the 2000 written back to the
            // server later.
            trade.setUpdateTime(1000);
            localDatabase.insertTrade(trade);
            CustomWDActivity activity = Robolectric.buildActivity(CustomWDActivity.class).setup().get();
            Button button = activity.findViewById(R.id.btnSubmit);

            submit(activity, dav.url, LocalWebDav.PASSWORD);
            // Unpaid, submit starts PayActivity, and nothing is written under the server's money
            // folder.
            assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(new File(dav.root, "money").exists());

            // The paid state, set by test code only.
            preferences.edit().putBoolean("isMoneyPayed", true).commit();
            submit(activity, dav.url, "wrong-password");
            // The await polls until the button shows the failure text. The button is then enabled
            // again, and the second section stays hidden.
            assertTrue(LocalApi.await(() -> "同步失败: permission denied".equals(button.getText().toString())));
            assertTrue(button.isEnabled());
            assertEquals(View.GONE, activity.findViewById(R.id.llSecond).getVisibility());

            submit(activity, dav.url, LocalWebDav.PASSWORD);
            // A successful upload finishes the activity, which is what the await waits for.
            assertTrue(LocalApi.await(activity::isFinishing));
            Gson gson = App.getInstance().getGson();
            // source.json holds a MoneySource whose trades field is itself a JSON string, so it is
            // parsed twice.
            MoneySource source = gson.fromJson(FileUtils.readFileToString(new File(dav.root, "money/source.json"),
                    StandardCharsets.UTF_8), MoneySource.class);
            List<Trade> trades = gson.fromJson(source.getTrades(), new TypeToken<List<Trade>>() {
            }.getType());
            assertEquals(1, trades.size());
            assertEquals(12.5, trades.get(0).getAmount(), 0);
            // After upload the local trade is marked as synced.
            assertTrue(localDatabase.findTradeByUuid("trade-1").getIsSync());
            CustomWDActivity reopened = Robolectric.buildActivity(CustomWDActivity.class).setup().get();
            // The reopened screen fills the address field from what was saved.
            assertEquals(dav.url, ((EditText) reopened.findViewById(R.id.etConfirm)).getText().toString());

            // Another device changes the trade later and writes the file back.
            trades.get(0).setAmount(30);
            // 2000 is later than the local 1000, so the server copy should win.
            trades.get(0).setUpdateTime(2000);
            source.setTrades(gson.toJson(trades));
            // The file is written with a plain basic-auth PUT, without going through the app.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(dav.url + "money/source.json")
                    .header("Authorization", Credentials.basic(LocalWebDav.USER, LocalWebDav.PASSWORD))
                    .put(RequestBody.create(MediaType.get("application/json"), gson.toJson(source))).build()).execute()) {
                assertTrue(response.isSuccessful());
            }
            // The wait ends only when no sync is running and the local amount has become 30.
            SyncStrategy.getStrategy().sync();
            assertTrue(LocalApi.await(() -> !ServerSync.getInstance().isSyncing()
                    && localDatabase.findTradeByUuid("trade-1").getAmount() == 30));
        }
    }
}
