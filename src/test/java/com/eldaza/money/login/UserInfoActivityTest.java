/*
 * Exercises the user centre against the local API server. One test edits the nick through a dialog
 * and checks the request path and stored preferences. It then logs out, checks that the listed
 * keys are removed, and checks that the drawer leads to login again. The other test accepts the
 * WeChat bind offer and feeds a simulated WeChat authorization answer. It checks that the row
 * shows the bound state and no longer opens the offer dialog.
 */
package com.eldaza.money.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.server.ApiServer;
import com.eldaza.money.view.EditTextView;
import com.eldaza.money.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.databinding.ActivityUserInfoBinding;

/** User centre: the nick is changed here and on the server; logout clears the stored keys; WeChat bound. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void changesNickThenLogsOut() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            api.addUser("13800000005", "secret5");
            MainActivity main = Screens.main();
            Screens.signIn(main, "13800000005", "secret5");
            UserInfoActivity info = Screens.drawerName(main, UserInfoActivity.class);
            ActivityUserInfoBinding binding = Screens.binding(info);

            binding.itemNick.performClick();
            // The nick row opens an AlertDialog, which is the latest one Robolectric has recorded.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            EditTextView nick = findEditText(dialog);
            nick.getEditText().setText("Saver");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The update runs off the test thread, so the server's recorded paths are polled until
            // u/ui appears.
            assertTrue(LocalApi.await(() -> api.paths.contains("u/ui")));
            assertEquals("Saver", Screens.prefs().getString("nick", ""));
            // The stored "au" value still holds the phone number, so the nick change leaves the
            // sign-in record in place.
            assertTrue(Screens.prefs().getString("au", "").contains("13800000005"));

            binding.btnLogout.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(LocalApi.await(info::isFinishing));
            // Every one of these keys must be gone after logout, and the key name is the failure
            // message.
            for (String key : new String[]{"au", "n", "nick", "isMoneyPayed", "pType", "sync_type"}) {
                assertFalse(key, Screens.prefs().contains(key));
            }
            // With no session, the drawer name opens the login screen instead of the user centre.
            Screens.drawerName(main, LoginActivity.class);
        }
    }

    @Test
    public void bindsWeChatOnItsAnswer() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            api.addUser("13800000006", "secret6");
            MainActivity main = Screens.main();
            Screens.signIn(main, "13800000006", "secret6");
            UserInfoActivity info = Screens.drawerName(main, UserInfoActivity.class);
            ActivityUserInfoBinding binding = Screens.binding(info);
            binding.itemWechat.performClick();
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Accepting the offer alone does not bind; the row may change only after WeChat
            // answers.
            assertFalse(TradeFixture.texts(binding.itemWechat).contains("已绑定微信"));

            SendAuth.Resp authorized = new SendAuth.Resp();
            authorized.code = "code-2";
            // Delivers the response to WXEntryActivity as WeChat would, carrying the auth code.
            Screens.wechatAnswers(WXEntryActivity.class, authorized);
            assertTrue(LocalApi.await(() -> TradeFixture.texts(binding.itemWechat).contains("已绑定微信")));
            assertTrue(api.paths.contains("u/wb"));
            // The stored "au" string must contain "wx-code-2", which ties the saved login to the
            // code "code-2" sent above.
            assertTrue(Screens.prefs().getString("au", "").contains("wx-code-2"));
            binding.itemWechat.performClick(); // a bound row offers no second bind
            // No new dialog was shown, so the latest dialog is still the first offer.
            assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    /**
     * Expects the dialog's custom view container to hold the EditTextView as its first child; any
     * other layout makes the cast fail.
     */
    private static EditTextView findEditText(AlertDialog dialog) {
        return (EditTextView) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }
}
