/*
 * Runs against a local ApiServer. The user signs in through a WeChat answer and opens the user
 * centre's mobile item. A short number is refused; then an SMS code is requested, read from the
 * server, and used with a password to bind the number. After logging out, a sign-in with that
 * number and password must store an "au" value naming it.
 */
package com.eldaza.money.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.server.ApiServer;
import com.eldaza.money.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.AbstractLoginActivityBinding;
import app.databinding.ActivityUserInfoBinding;
import app.databinding.BindMobileBinding;

/** Mobile binding: a bad number is refused; a WeChat user binds a number (u/bc, u/bm) that then logs in. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    @Test
    public void bindsNumberThatThenLogsIn() throws Exception {
        // try-with-resources closes the server at the end, even when an assertion fails.
        try (ApiServer api = LocalApi.server()) {
            MainActivity main = Screens.main();
            LoginActivity login = Screens.drawerName(main, LoginActivity.class);
            AbstractLoginActivityBinding form = Screens.binding(login);
            form.wechatAgreeCheck.setChecked(true);
            form.wechatLoginButton.performClick();
            SendAuth.Resp authorized = new SendAuth.Resp();
            authorized.code = "code-3";
            // The authorized answer with code-3 goes straight to WXEntryActivity; the login screen
            // finishes asynchronously, hence the await.
            Screens.wechatAnswers(WXEntryActivity.class, authorized);
            assertTrue(LocalApi.await(login::isFinishing));

            UserInfoActivity info = Screens.drawerName(main, UserInfoActivity.class);
            ActivityUserInfoBinding centre = Screens.binding(info);
            centre.itemMobile.performClick();
            BindMobileActivity bind = Screens.next(info, BindMobileActivity.class);
            BindMobileBinding binding = Screens.binding(bind);

            // "12345" is not a valid mobile number, so the code button is refused with a toast.
            binding.editFirst.setText("12345");
            binding.buttonSecond.performClick();
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

            binding.editFirst.setText("13600001111");
            binding.buttonSecond.performClick();
            // The code is sent asynchronously; the test waits until the server holds one for the
            // number, then types that code.
            assertTrue(LocalApi.await(() -> api.code("13600001111") != null));
            binding.editSecond.setText(api.code("13600001111"));
            binding.editThird.setText("secret1");
            binding.buttonFirst.performClick();
            assertTrue(LocalApi.await(bind::isFinishing));

            centre.btnLogout.performClick();
            // Logout asks for confirmation; the positive button accepts it.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(LocalApi.await(info::isFinishing));
            // Signing in with the number and the password set while binding shows that the binding
            // reached the server.
            Screens.signIn(main, "13600001111", "secret1");
            assertTrue(Screens.prefs().getString("au", "").contains("13600001111"));
        }
    }
}
