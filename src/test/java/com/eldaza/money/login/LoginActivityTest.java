/*
 * Two tests against a local ApiServer. The first tries WeChat, which is not installed here, then
 * the password form. The button waits for the agreement box, an empty account gets a field error,
 * and a wrong password shows a failure toast and stores no "au". The right password finishes the
 * screen, stores au and n, sets sync_type to 1 and leaves isMoneyPayed false. The second test
 * feeds WeChat answers straight to WXEntryActivity: a refusal keeps login open, while an
 * authorized code signs in as wx_login.
 */
package com.eldaza.money.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.server.ApiServer;
import com.eldaza.money.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.AbstractLoginActivityBinding;

/** Login: 登录 waits for the agreement box; empty account and wrong password refused, right one signs in; WeChat not installed; WeChat's answer. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void signsInWithRightPasswordOnly() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            // The server starts with this account, so only the right password succeeds.
            api.addUser("13800000001", "secret1");
            MainActivity main = Screens.main();

            LoginActivity wechat = Screens.drawerName(main, LoginActivity.class);
            AbstractLoginActivityBinding wx = Screens.binding(wechat);
            wx.wechatAgreeCheck.setChecked(true);
            wx.wechatLoginButton.performClick();
            assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
            // Finishing this screen lets the next tap on the drawer open a fresh login screen.
            wechat.finish();

            LoginActivity login = Screens.drawerName(main, LoginActivity.class);
            AbstractLoginActivityBinding form = Screens.binding(login);
            // The login button stays disabled until agreeCheck is ticked.
            assertFalse(form.loginButton.isEnabled());
            form.agreeCheck.setChecked(true);
            assertTrue(form.loginButton.isEnabled());
            form.loginButton.performClick();
            // An empty account is reported as an error on the field, not as a toast.
            assertEquals("请输入账号", form.accountEdit.getError().toString());

            form.accountEdit.setText("13800000001");
            form.passwordEdit.setText("wrong12");
            form.loginButton.performClick();
            // The refusal comes back asynchronously, so the test waits for its toast.
            assertTrue(LocalApi.await(() -> "登录失败: 账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(Screens.prefs().contains("au"));

            form.passwordEdit.setText("secret1");
            form.loginButton.performClick();
            assertTrue(LocalApi.await(login::isFinishing));
            assertEquals("登录成功，欢迎您", ShadowToast.getTextOfLatestToast());
            assertTrue(Screens.prefs().getString("au", "").contains("13800000001"));
            assertFalse(Screens.prefs().getString("n", "").isEmpty());
            // A password sign-in sets sync_type to 1; the default of 0 shows that it was never
            // written.
            assertEquals(1, Screens.prefs().getInt("sync_type", 0));
            assertFalse(Screens.prefs().getBoolean("isMoneyPayed", false));
        }
    }

    @Test
    public void weChatAnswerSignsInOnceAuthorized() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            LoginActivity login = Screens.drawerName(Screens.main(), LoginActivity.class);
            AbstractLoginActivityBinding form = Screens.binding(login);
            form.wechatAgreeCheck.setChecked(true);
            form.wechatLoginButton.performClick();
            assertTrue(form.loginButton.isEnabled()); // WeChat is not installed here: nothing is sent, 登录 comes back

            SendAuth.Resp refused = new SendAuth.Resp();
            refused.errCode = -4; // the user refused
            Screens.wechatAnswers(WXEntryActivity.class, refused);
            assertTrue(form.loginButton.isEnabled());
            assertFalse(login.isFinishing());

            // WeChat is tapped again before the authorized answer, as a user would retry.
            form.wechatLoginButton.performClick();
            SendAuth.Resp authorized = new SendAuth.Resp();
            authorized.code = "code-1";
            Screens.wechatAnswers(WXEntryActivity.class, authorized);
            assertTrue(LocalApi.await(login::isFinishing));
            assertEquals("登录成功，欢迎您", ShadowToast.getTextOfLatestToast());
            // The stored identity comes from the code: code-1 appears in au as wx-code-1.
            assertTrue(Screens.prefs().getString("au", "").contains("wx-code-1"));
            assertEquals("wx_login", Screens.prefs().getString("account", ""));
            assertFalse(Screens.prefs().getBoolean("isMoneyPayed", false));
        }
    }
}
