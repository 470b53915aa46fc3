/*
 * Seeds a user, then opens reset password from the login screen's forget button. An empty submit
 * is refused by a toast. The SMS code is requested and read back, and a new password is set, which
 * the server then holds. The login screen, still open behind, signs in with that password.
 */
package com.eldaza.money.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.AbstractLoginActivityBinding;
import app.databinding.AccountFormBindingBase;

/** Reset password: a blank account is refused; the SMS code sets a new password to sign in with. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Test
    public void smsCodeSetsNewPassword() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            api.addUser("13800000003", "forgot1");
            MainActivity main = Screens.main();
            LoginActivity login = Screens.drawerName(main, LoginActivity.class);
            ((AbstractLoginActivityBinding) Screens.binding(login)).forgetPasswordButton.performClick();
            ResetPasswordActivity reset = Screens.next(login, ResetPasswordActivity.class);
            AccountFormBindingBase form = Screens.binding(reset);

            // Nothing has been typed yet, so the submit is refused for the empty account.
            form.primaryButton.performClick();
            assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

            form.firstInput.setText("13800000003");
            form.secondaryButton.performClick(); // send the code
            assertTrue(LocalApi.await(() -> api.code("13800000003") != null));
            form.secondInput.setText(api.code("13800000003"));
            form.thirdInput.setText("newpass1");
            form.primaryButton.performClick();
            assertTrue(LocalApi.await(reset::isFinishing));
            assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
            // The server now checks against the new password, not "forgot1".
            assertTrue(api.hasPassword("13800000003", "newpass1"));

            // The login screen stays open behind reset, so its binding is reused; agreeCheck must
            // be ticked or the login button stays disabled.
            AbstractLoginActivityBinding again = Screens.binding(login);
            again.accountEdit.setText("13800000003");
            again.passwordEdit.setText("newpass1");
            again.agreeCheck.setChecked(true);
            again.loginButton.performClick();
            // The login screen finishing proves that the new password signs in.
            assertTrue(LocalApi.await(login::isFinishing));
        }
    }
}
