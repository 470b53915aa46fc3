package com.eldaza.money.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldaza.money.LocalApi;
import com.eldaza.money.login.Screens;
import com.eldaza.money.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;
import app.util.AppUtils;

/** The daily state report: sent once a day with the user and pay type; a result of 1 drops the pay state. */
@RunWith(RobolectricTestRunner.class)
public class DailyStateReportTest {

    @Test
    public void sentOnceADayAndResultOneDropsThePayState() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            api.addUser("13800000043", "secret43");
            Screens.signIn(Screens.main(), "13800000043", "secret43");
            // The main screen's start sent today's report.
            assertTrue(LocalApi.await(() -> api.states.size() == 1));
            long sent = Screens.prefs().getLong("la", 0);
            AppUtils.reportDailyState(); // the same day: not sent again
            assertEquals(sent, Screens.prefs().getLong("la", 0));

            // A day later, with a pay state the server does not know of, set by test code only.
            Screens.prefs().edit().putBoolean("isMoneyPayed", true).putInt("pType", 31)
                    .putLong("la", System.currentTimeMillis() - 86_400_000L).commit();
            AppUtils.reportDailyState();
            assertTrue(LocalApi.await(() -> !Screens.prefs().contains("isMoneyPayed")));
            assertFalse(SessionManager.getUserId().isEmpty());
            assertEquals("{\"pu\":\"" + SessionManager.getUserId() + "\",\"pp\":31}", api.states.get(1));
            assertFalse(Screens.prefs().contains("pType"));
        }
    }
}
