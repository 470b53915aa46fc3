/*
 * Registers against a local ApiServer from the login screen's register button. The button waits
 * for the agreement box, and a short number is refused by a toast. A valid number shows the code
 * field, and the SMS code is requested and read back from the server. Registering finishes both
 * the register and the login screens, and the server then holds the password. au names the number,
 * and the drawer now opens the user centre.
 */
package com.eldaza.money.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.AbstractLoginActivityBinding;
import app.databinding.RegisterBinding;

/** Register: 注册 waits for the agreement box; a bad number is refused; the SMS code and a password register and sign in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registersWithSmsCode() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            MainActivity main = Screens.main();
            LoginActivity login = Screens.drawerName(main, LoginActivity.class);
            ((AbstractLoginActivityBinding) Screens.binding(login)).registerButton.performClick();
            RegisterActivity register = Screens.next(login, RegisterActivity.class);
            RegisterBinding form = Screens.binding(register);

            assertFalse(form.registerButton.isEnabled());
            form.agreeCheckBox.setChecked(true);
            assertTrue(form.registerButton.isEnabled());
            form.accountEdit.setText("12345");
            form.passwordEdit.setText("secret2");
            form.registerButton.performClick();
            // The number check fires before anything else, so the password typed above does not
            // matter here.
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

            form.accountEdit.setText("13800000002");
            // With a valid number typed, the code field is shown.
            assertEquals(View.VISIBLE, form.codeLayout.getVisibility());
            form.sendCodeButton.performClick(); // send the code
            assertTrue(LocalApi.await(() -> api.code("13800000002") != null));
            form.codeEdit.setText(api.code("13800000002"));
            form.registerButton.performClick();

            assertTrue(LocalApi.await(register::isFinishing));
            assertEquals("注册成功: 13800000002", ShadowToast.getTextOfLatestToast());
            // A successful register also closes the login screen that opened it.
            assertTrue(login.isFinishing());
            assertTrue(api.hasPassword("13800000002", "secret2"));
            assertTrue(Screens.prefs().getString("au", "").contains("13800000002"));
            // drawerName asserts which screen opens next, so reaching the user centre proves the
            // new user is signed in.
            Screens.drawerName(main, UserInfoActivity.class);
        }
    }
}
