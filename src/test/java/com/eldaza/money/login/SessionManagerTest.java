package com.eldaza.money.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Session: the session cookie and user are stored at sign-in; a 401 from the server logs out. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void expiredSessionLogsOut() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            api.addUser("13800000006", "secret6");
            MainActivity main = Screens.main();
            Screens.signIn(main, "13800000006", "secret6");
            assertTrue(Screens.prefs().contains("n"));

            api.expireSessions();
            Screens.drawerName(main, UserInfoActivity.class); // asks the server for the user
            assertTrue(LocalApi.await(() -> !Screens.prefs().contains("au")));
            assertFalse(Screens.prefs().contains("n"));
            Screens.drawerName(main, LoginActivity.class);
        }
    }
}
