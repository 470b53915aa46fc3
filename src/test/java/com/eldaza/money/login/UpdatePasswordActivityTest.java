/*
 * Drives the change-password screen against the local API server: a user is signed in, the user
 * centre is reached from the drawer, and the password row opens the update form. That form is
 * submitted twice, first with a wrong old password and then with the right one.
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

import app.databinding.ActivityUserInfoBinding;
import app.databinding.PasswordBindingBase;

/** Change password, from the user centre: a wrong old password is refused, the right one changes it. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Test
    public void changesPasswordWithRightOldOne() throws Exception {
        // The local server is closed when the block ends, even if an assertion fails first.
        try (ApiServer api = LocalApi.server()) {
            api.addUser("13800000004", "secret4");
            MainActivity main = Screens.main();
            Screens.signIn(main, "13800000004", "secret4");
            UserInfoActivity info = Screens.drawerName(main, UserInfoActivity.class);
            ((ActivityUserInfoBinding) Screens.binding(info)).itemPassword.performClick();
            UpdatePasswordActivity update = Screens.next(info, UpdatePasswordActivity.class);
            PasswordBindingBase form = Screens.binding(update);

            form.etPasswordOld.setText("guess44");
            form.etPasswordNew.setText("changed4");
            form.btn.performClick();
            // The toast appears only after the server answers, so it is polled with
            // LocalApi.await. startsWith allows text after the fixed prefix.
            assertTrue(LocalApi.await(() -> ShadowToast.getTextOfLatestToast().startsWith("旧密码不正确")));

            // Only the old password is replaced. The new one typed above stays in its field, so
            // this submit sends the right old password with the same new one.
            form.etPasswordOld.setText("secret4");
            form.btn.performClick();
            assertTrue(LocalApi.await(update::isFinishing));
            assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
            assertTrue(api.hasPassword("13800000004", "changed4"));
        }
    }
}
