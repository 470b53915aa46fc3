package com.eldaza.money.budget;

import static com.eldaza.money.TradeFixture.insert;
import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.list.BudgetHolder;
import com.eldaza.money.pay.PayActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import app.list.ItemData;

/** Monthly budgets (job 27): unpaid, a tap opens the purchase; paid, a category budget shows what is left. */
@RunWith(RobolectricTestRunner.class)
public class BudgetActivityTest {

    @Test
    public void categoryBudgetShowsWhatIsLeftAfterItsTrades() {
        LocalDate today = new LocalDate();
        insert(0, "food", 120, "午饭", today);
        insert(0, "shop", 30, "超市", today);
        insert(0, "food", 70, "上月", today.withDayOfMonth(1).minusDays(1));
        Budget budget = new Budget();
        budget.setC("food");
        budget.setA(500);
        budget.setCt(System.currentTimeMillis());
        App.getInstance().getLocalDatabase().insertBudget(budget);
        Book book = App.getInstance().getLocalDatabase().findBookByUuid("default");
        SharedPreferences preferences = App.getInstance().getPreferences();
        // The privacy consent is given, so the purchase screen itself opens.
        preferences.edit().putBoolean("show_p_dialog", true).commit();

        Activity host = TradeFixture.host();
        BudgetActivity.start(host, today, book);
        BudgetActivity unpaid = TradeFixture.open(host, BudgetActivity.class);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.flDemo).getVisibility());
        RecyclerView list = unpaid.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(PayActivity.class.getName(),
                shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

        // The paid side, with the pay state set by this test only.
        preferences.edit().putBoolean("isMoneyPayed", true).commit();
        BudgetActivity.start(host, today, book);
        BudgetActivity paid = TradeFixture.open(host, BudgetActivity.class);
        assertEquals(View.GONE, paid.findViewById(R.id.flDemo).getVisibility());
        RecyclerView paidList = paid.findViewById(R.id.recyclerView);
        ItemData<?> food = rows(paidList, BudgetHolder.class).get(0);
        assertEquals(120, food.getAttribute("outcome", BigDecimal.class).doubleValue(), 0.001);
        String shown = TradeFixture.texts(paidList.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(shown, shown.contains("剩余: ") && shown.contains("380"));
    }
}
