/*
 * Tests the two money widgets. With four trades inserted, an unpaid MoneyWidget shows 高级版 in place
 * of the amounts. After isMoneyPayed is set and AppHelper.updateAllWidgets runs, both it and a
 * MoneyTransparentWidget show today's spending, the month's income and the month's spending, and
 * their areas open SplashActivity or RecordActivity. A second test checks that adding another
 * MoneyWidget leaves the first one's spending button pointed at the first widget's own id.
 */
package com.eldaza.money.widget;

import static com.eldaza.money.TradeFixture.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.record.RecordActivity;
import com.eldaza.money.splash.SplashActivity;

import app.util.AppHelper;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The money widgets show "高级版" unpaid, the day and month amounts paid, and open the app or the record screen. */
@RunWith(RobolectricTestRunner.class)
public class MoneyWidgetTest {

    @Test
    public void widgetsShowTheAmountsOfTheRecordedTrades() {
        LocalDate today = new LocalDate();
        insert(0, "food", 12.5, "午饭", today);
        // Spending in this month but not today: yesterday, or tomorrow on the first of the month,
        // where yesterday would fall in the previous month.
        insert(0, "shop", 30, "超市", today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1));
        // The type 1 trade is the income; the other three use type 0 and count as spending.
        insert(1, "pay", 800, "工资", today);
        // The last day of the previous month, so these 70 must appear in neither today's nor this
        // month's totals.
        insert(0, "food", 70, "上月", today.withDayOfMonth(1).minusDays(1));
        TradeFixture.host();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));

        int unpaid = host.createWidget(MoneyWidget.class, R.layout.widget_money);
        TradeFixture.idle();
        // An unpaid widget shows the upgrade text instead of any amount.
        assertEquals("高级版", text(host.getViewFor(unpaid), R.id.tvDayAmount));
        assertEquals("高级版", text(host.getViewFor(unpaid), R.id.tvMonthOutcome));

        // The paid side, with the pay state set by this test only; the app's own refresh redraws both.
        App.getInstance().getPreferences().edit().putBoolean("isMoneyPayed", true).commit();
        int transparent = host.createWidget(MoneyTransparentWidget.class, R.layout.widget_money_transparent);
        // The unpaid widget was already drawn, so a refresh of all widgets is needed for it to
        // pick up the paid state.
        AppHelper.updateAllWidgets(RuntimeEnvironment.getApplication());
        TradeFixture.idle();
        for (int id : new int[]{unpaid, transparent}) {
            View view = host.getViewFor(id);
            // Today's spending is only the 12.5 lunch: the 30 falls on another day, the 70 in last
            // month and the 800 is income.
            assertTrue(text(view, R.id.tvDayAmount), text(view, R.id.tvDayAmount).endsWith("12.5"));
            assertTrue(text(view, R.id.tvMonthIncome).endsWith("800"));
            // The month's spending is 12.5 + 30 = 42.5; the previous month's 70 is left out.
            assertTrue(text(view, R.id.tvMonthOutcome), text(view, R.id.tvMonthOutcome).endsWith("42.5"));
        }

        View view = host.getViewFor(transparent);
        // Tapping the content area opens the app at its splash screen.
        view.findViewById(R.id.tvContent).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        view.findViewById(R.id.llIncome).performClick();
        Intent income = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), income.getComponent().getClassName());
        assertTrue(income.getBooleanExtra("INCOME", false));
        view.findViewById(R.id.llOutcome).performClick();
        // The default is true here, so false means the spending button explicitly sends
        // INCOME=false.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBooleanExtra("INCOME", true));
    }

    @Test
    public void aSecondWidgetLeavesTheFirstOnesSpendingButton() {
        TradeFixture.host();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int first = host.createWidget(MoneyWidget.class, R.layout.widget_money);
        TradeFixture.idle();
        // Adding a second widget updates the widgets again; the first widget's button must still
        // carry the first widget's id.
        host.createWidget(MoneyWidget.class, R.layout.widget_money);
        TradeFixture.idle();

        host.getViewFor(first).findViewById(R.id.llOutcome).performClick();
        Intent outcome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), outcome.getComponent().getClassName());
        assertFalse(outcome.getBooleanExtra("INCOME", true));
        // RecordActivity learns which widget it was started from through appWidgetId.
        assertEquals(first, outcome.getIntExtra("appWidgetId", -1));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
