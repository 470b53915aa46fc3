package com.eldaza.money.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.R;
import com.eldaza.money.WDActivity;
import com.eldaza.money.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Credentials;

/**
 * WebDAV sync with a Jianguoyun account (job 40): unpaid goes to the pay screen, a password that is
 * not 16 long gets the hint, a 16-long one is stored as the Basic credential of sync type 2 and the
 * sync runs. The code stores no Jianguoyun server address, so that sync ends in the failure text.
 */
@RunWith(RobolectricTestRunner.class)
public class WDActivityTest {

    private static void submit(WDActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.etAccount)).setText("me@mail.example");
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnMove).performClick();
    }

    @Test
    public void shortPasswordHintedCredentialStoredForSync() throws Exception {
        SharedPreferences preferences = App.getInstance().getPreferences();
        preferences.edit().putBoolean("show_p_dialog", true).commit();
        WDActivity activity = Robolectric.buildActivity(WDActivity.class).setup().get();
        Button button = activity.findViewById(R.id.btnMove);

        submit(activity, "0123456789abcdef");
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The paid state, set by test code only.
        preferences.edit().putBoolean("isMoneyPayed", true).commit();
        submit(activity, "short");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", preferences.getString("jg_auth", ""));

        submit(activity, "0123456789abcdef");
        assertEquals(2, preferences.getInt("sync_type", 0));
        assertEquals(Credentials.basic("me@mail.example", "0123456789abcdef"), App.getInstance().getSyncAuth());
        assertTrue(LocalApi.await(() -> button.getText().toString().startsWith("\u575a\u679c\u4e91\u540c\u6b65\u5931\u8d25: ")));
        assertTrue(button.isEnabled());
    }
}
