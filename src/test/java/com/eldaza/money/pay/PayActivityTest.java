/*
 * Covers the purchase path reached from the budget feature, together with the local pay-state
 * rules. The first test signs in unpaid and opens the plan screen through PayScreens. It checks
 * that every plan button is live and that the description came from the local server. It then
 * tries Alipay, WeChat Pay and a simulated WeChat success, and each leaves the account unpaid. The
 * second test writes pay flags straight into preferences and calls PayStatePrefs.syncPayState with
 * PI records whose time window lies around, before or after now.
 */
package com.eldaza.money.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.budget.BudgetActivity;
import com.eldaza.money.budget.BudgetRecordActivity;
import com.eldaza.money.data.remote.PI;
import com.eldaza.money.login.Screens;
import com.eldaza.money.server.ApiServer;
import com.eldaza.money.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ActivityPayBinding;

/**
 * Purchase: unpaid, the budget opens the plans of the server's cloud config, and each
 * pay way ends unpaid; a paid type set by this test opens the budget; 32 and 36 count in their window.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void plansListedAndEveryPayWayEndsUnpaid() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            api.addUser("13800000007", "secret7");
            MainActivity main = Screens.main();
            Screens.signIn(main, "13800000007", "secret7");
            PayActivity pay = PayScreens.open(main);
            ActivityPayBinding plans = Screens.binding(pay);
            // Each of the seven plan buttons must be visible and enabled once the plans are
            // loaded.
            for (View plan : new View[]{plans.foreverButton, plans.forever2Button, plans.yearButton,
                    plans.monthButton, plans.superButton, plans.cheapButton, plans.offButton}) {
                assertTrue(plan.isShown() && plan.isEnabled());
            }
            assertEquals("plans of the local server", plans.payDescText.getText().toString());

            // The toast count is taken first, so the wait below can tell new toasts from earlier
            // ones.
            int toasts = ShadowToast.shownToastCount();
            PayScreens.choose(plans.yearButton).ivPrimary.performClick(); // Alipay: the user cancels
            // Done when exactly two more toasts have appeared since the count above.
            assertTrue(LocalApi.await(() -> ShadowToast.shownToastCount() == toasts + 2));
            assertEquals("", ShadowToast.getTextOfLatestToast()); // the code's cancel message
            // The Alipay order request reached the server even though the payment was cancelled.
            assertTrue(api.paths.contains("c/ap"));

            PayScreens.choose(plans.monthButton).getRoot().findViewById(com.eldaza.money.R.id.ivWx).performClick(); // WeChat Pay
            assertTrue(LocalApi.await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast())));
            // The WeChat Pay attempt ends on the busy toast without any p/s request. Both plan
            // buttons stay enabled for another try.
            assertFalse(api.paths.contains("p/s"));
            assertTrue(plans.yearButton.isEnabled() && plans.monthButton.isEnabled());

            Screens.wechatAnswers(WXPayEntryActivity.class, new PayResp()); // WeChat: paid
            assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
            // The success toast shows at once, but the paid flag follows the server's answer to
            // p/s, so it must stay false.
            assertTrue(LocalApi.await(() -> api.paths.contains("p/s"))); // the server confirms none
            assertFalse(PayStatePrefs.isMoneyPayed());
        }
    }

    @Test
    public void paidTypeOpensBudgetAndTimeLimitedTypesCountInsideTheirWindow() throws Exception {
        SharedPreferences preferences = Screens.prefs();
        // commit() writes synchronously, so the paid flag and type are in place before the drawer
        // is used.
        preferences.edit().putBoolean("isMoneyPayed", true).putInt("pType", 31).commit();
        BudgetActivity budget = PayScreens.tapBudget(Screens.main());
        assertEquals(BudgetRecordActivity.class.getName(),
                shadowOf(budget).getNextStartedActivity().getComponent().getClassName());

        long now = System.currentTimeMillis();
        // For types 32 and 36 the window is tried three ways. From now minus 60 s to now plus 60 s
        // counts as paid; a window that ended a minute ago or starts in a minute does not.
        for (int type : new int[]{32, 36}) {
            PayStatePrefs.syncPayState(preferences, info(type, now - 60_000, now + 60_000));
            assertTrue(PayStatePrefs.isMoneyPayed());
            PayStatePrefs.syncPayState(preferences, info(type, now - 120_000, now - 60_000));
            assertFalse(PayStatePrefs.isMoneyPayed());
            PayStatePrefs.syncPayState(preferences, info(type, now + 60_000, now + 120_000));
            assertFalse(PayStatePrefs.isMoneyPayed());
        }
    }

    /**
     * Builds a PI with type t, start pT, end pET and an order id such as "order-32".
     */
    private static PI info(int type, long start, long end) {
        PI info = new PI();
        info.t = type;
        info.pT = start;
        info.pET = end;
        info.o = "order-" + type;
        return info;
    }
}
