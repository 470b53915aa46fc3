/*
 * Tests the account widget. fund inserts an account. setUp acts as the host placing a FundWidget
 * and as the user picking an account in FundConfigActivity. The two tests check the stored widget
 * row and the drawn widget with its click. Each test inserts two accounts, so setUp has to find
 * the right row by its name.
 */
package com.eldaza.money.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.AppWidget;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.fund.FundDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;
import java.util.UUID;

/** The account widget is set up for one account, shows it and opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class FundWidgetTest {

    /**
     * Inserts an account with a random uuid and the current time and returns it, so tests can
     * compare uuids later.
     */
    private Fund fund(String name, double amount, String remark) {
        Fund fund = new Fund();
        fund.setUuid(UUID.randomUUID().toString());
        fund.setName(name);
        fund.setAmount(amount);
        fund.setRemark(remark);
        fund.setCreateTime(System.currentTimeMillis());
        App.getInstance().getLocalDatabase().insertFund(fund);
        return fund;
    }

    /** The host places the widget and starts its configure screen, where the user taps the row of the account. */
    private int setUp(ShadowAppWidgetManager host, String name) {
        // The new widget id goes into the configure intent under EXTRA_APPWIDGET_ID, as the
        // system's own configure request carries it.
        int id = host.createWidget(FundWidget.class, R.layout.widget_fund);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), FundConfigActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        FundConfigActivity activity = Robolectric.buildActivity(FundConfigActivity.class, configure).setup().get();
        TradeFixture.idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Taps each row whose texts contain the name; the two names in these tests differ, so
        // exactly one row is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TradeFixture.texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).findViewById(R.id.container).performClick();
            }
        }
        ShadowActivity shadow = shadowOf(activity);
        // RESULT_OK with the same widget id in the result is what tells the host to keep the
        // widget.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(id, shadow.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
        // Runs the work queued by the pick, such as the widget update, before the caller looks at
        // the widget.
        TradeFixture.idle();
        return id;
    }

    @Test
    public void configurePicksTheAccountOfTheWidget() {
        Fund cash = fund("现金", 100, null);
        // A second account makes sure the pick cannot succeed just by taking the only row.
        fund("招行", -30.5, "工资卡");
        TradeFixture.host();
        int id = setUp(shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())), "现金");

        // Exactly one row links this widget id to an account, and it is the cash account, not the
        // bank one.
        List<AppWidget> rows = App.getInstance().getLocalDatabase().listAppWidgets(id);
        assertEquals(1, rows.size());
        assertEquals(cash.getUuid(), rows.get(0).getUuid());
    }

    @Test
    public void widgetShowsTheAccountAndOpensItsDetail() {
        fund("现金", 100, null);
        Fund bank = fund("招行", -30.5, "工资卡");
        TradeFixture.host();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // getViewFor gives the widget as the host drew it after the configure step.
        View widget = host.getViewFor(setUp(host, "招行"));

        assertEquals("招行", text(widget, R.id.tvTitle));
        String amount = text(widget, R.id.tvAmount);
        // Only the sign and the digits at the end are checked, so -30.5 passes whatever currency
        // text or grouping the widget adds in between.
        assertTrue(amount, amount.startsWith("-") && amount.endsWith("30.5"));
        assertEquals("工资卡", text(widget, R.id.tvDesc));

        widget.findViewById(R.id.container).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FundDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the account under the extra FUND; its uuid must be the bank
        // account's.
        assertEquals(bank.getUuid(), ((Fund) detail.getSerializableExtra("FUND")).getUuid());
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
