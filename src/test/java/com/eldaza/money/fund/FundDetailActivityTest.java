/*
 * Opens an account's detail by tapping the first account row in the list. It checks that only that
 * account's trades are shown, latest first, under one head per day. Each trade row carries the
 * balance before and after it as fundAmount1 and fundAmount2. The FAB passes the account to the
 * record screen, and a posted RefreshEvent reloads the list with a trade added meanwhile.
 */
package com.eldaza.money.fund;

import static com.eldaza.money.TradeFixture.remarks;
import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.record.RecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.list.ItemData;
import sync.RefreshEvent;
import tradelist.TradeHeadHolder;
import tradelist.TradeItem;

/** Account detail, from a row of the account list: trades by day with the balance before and after each. */
@RunWith(RobolectricTestRunner.class)
public class FundDetailActivityTest {

    /**
     * Type 0 gets category food, any other type gets salary. The trade is moved onto the account
     * and the change is written.
     */
    static Trade trade(Fund fund, int type, double amount, String remark, LocalDate day) {
        Trade trade = TradeFixture.insert(type, type == 0 ? "food" : "salary", amount, remark, day);
        trade.setFund(fund.getUuid());
        App.getInstance().getLocalDatabase().updateTrade(trade);
        return trade;
    }

    @Test
    public void walksTheBalanceBackFromTodayAndShowsANewTrade() {
        LocalDate today = new LocalDate();
        Fund cash = FundFixture.fund("现金", 0, 100, false);
        Fund other = FundFixture.fund("微信", 1, 10, false);
        // Cash ends at 100 after these two trades, so the balances are walked back from 100.
        trade(cash, 0, 20, "午饭", today.minusDays(1));
        trade(cash, 1, 50, "工资", today);
        // This trade is on the other account and must not appear.
        trade(other, 0, 5, "别的账户", today);

        FundActivity funds = FundFixture.openFromDrawer();
        FundFixture.row(funds.findViewById(R.id.recyclerView), 1).findViewById(R.id.container).performClick();
        FundDetailActivity activity = TradeFixture.open(funds, FundDetailActivity.class);
        View list = activity.findViewById(R.id.recyclerView);
        List<ItemData> trades = rows(list, TradeItem.class);
        assertEquals(Arrays.asList("工资", "午饭"), remarks(trades));
        // Two days hold trades, giving two day heads.
        assertEquals(2, rows(list, TradeHeadHolder.class).size());
        // Income 50 today: 50 before, 100 after; the expense of 20 yesterday: 70 before, 50 after.
        ItemData<?> income = trades.get(0);
        ItemData<?> expense = trades.get(1);
        assertEquals(50, income.getAttribute("fundAmount1", Double.class), 0.001);
        assertEquals(100, income.getAttribute("fundAmount2", Double.class), 0.001);
        assertEquals(70, expense.getAttribute("fundAmount1", Double.class), 0.001);
        assertEquals(50, expense.getAttribute("fundAmount2", Double.class), 0.001);

        activity.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        // The account travels as the serializable FUND extra.
        assertEquals(cash.getUuid(), ((Fund) intent.getSerializableExtra("FUND")).getUuid());

        // What the record screen writes and posts when it saves a trade on this account.
        trade(cash, 0, 8, "咖啡", today);
        // The screen reloads only on this event; after idle, the new trade heads the list.
        EventBus.getDefault().post(new RefreshEvent());
        TradeFixture.idle();
        assertEquals(Arrays.asList("咖啡", "工资", "午饭"), remarks(rows(list, TradeItem.class)));
    }
}
