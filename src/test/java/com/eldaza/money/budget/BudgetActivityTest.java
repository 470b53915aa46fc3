/*
 * Exercises the monthly budget screen in its unpaid and paid states, and checks that spending is
 * counted per book. Trades and budgets are inserted straight into the local database. Preference
 * flags switch between the demo overlay and the real list. The screen is opened through its start
 * method with a date and a book.
 */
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
import com.eldaza.money.book.BookRecordActivity;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.list.BudgetHolder;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.view.EditItemView;
import com.eldaza.money.view.MoneyEditItemView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import app.budget.ui.BudgetHeadHolder;
import app.list.ItemData;

/** Monthly budgets: unpaid, a tap opens the purchase; paid, a category budget shows what is left. */
@RunWith(RobolectricTestRunner.class)
public class BudgetActivityTest {

    @Test
    public void categoryBudgetShowsWhatIsLeftAfterItsTrades() {
        LocalDate today = new LocalDate();
        // Only today's food trade of 120 should count toward the food budget, because the shop
        // trade belongs to another category.
        insert(0, "food", 120, "午饭", today);
        insert(0, "shop", 30, "超市", today);
        // The first of this month minus one day is the last day of the previous month, so this 70
        // falls outside the month shown.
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
        // Without the pay flag, the demo overlay is visible over the list.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.flDemo).getVisibility());
        RecyclerView list = unpaid.findViewById(R.id.recyclerView);
        // While unpaid, tapping the second row starts the purchase screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(PayActivity.class.getName(),
                shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

        // The paid side, with the pay state set by this test only.
        preferences.edit().putBoolean("isMoneyPayed", true).commit();
        BudgetActivity.start(host, today, book);
        BudgetActivity paid = TradeFixture.open(host, BudgetActivity.class);
        assertEquals(View.GONE, paid.findViewById(R.id.flDemo).getVisibility());
        RecyclerView paidList = paid.findViewById(R.id.recyclerView);
        // The first budget row belongs to the food budget. Its outcome is 120 because the shop
        // trade and last month's 70 are left out.
        ItemData<?> food = rows(paidList, BudgetHolder.class).get(0);
        assertEquals(120, food.getAttribute("outcome", BigDecimal.class).doubleValue(), 0.001);
        String shown = TradeFixture.texts(paidList.findViewHolderForAdapterPosition(1).itemView);
        // The row shows what is left: the 500 budget minus 120 spent gives 380.
        assertTrue(shown, shown.contains("剩余: ") && shown.contains("380"));
    }

    @Test
    public void budgetOfAnotherBookCountsThatBooksTrades() {
        LocalDate today = new LocalDate();
        App.getInstance().getPreferences().edit().putBoolean("isMoneyPayed", true).commit();
        Activity host = TradeFixture.host();
        // Passing a null book opens the editor for a new book.
        BookRecordActivity.start(host, null);
        BookRecordActivity editor = TradeFixture.open(host, BookRecordActivity.class);
        ((EditItemView) editor.findViewById(R.id.nameView)).getEditTextView().setText("旅游");
        editor.findViewById(R.id.btnSave).performClick();
        TradeFixture.idle();
        // Finds the new book by name; if several books matched, the last one would win.
        Book trip = null;
        for (Book book : App.getInstance().getLocalDatabase().listBooks()) {
            if ("旅游".equals(book.getN())) {
                trip = book;
            }
        }
        Trade ticket = insert(0, "food", 40, "门票", today);
        // The trade is moved to the trip book after it is inserted, so it belongs to that book
        // only.
        ticket.setB(trip.getU());
        App.getInstance().getLocalDatabase().updateTrade(ticket);
        // The current book stays the default one, which holds this trade.
        insert(0, "food", 120, "午饭", today);

        BudgetActivity.start(host, today, trip);
        BudgetActivity budgets = TradeFixture.open(host, BudgetActivity.class);
        RecyclerView list = budgets.findViewById(R.id.recyclerView);
        // The first row adds the monthly budget of the trip book.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BudgetRecordActivity record = TradeFixture.open(budgets, BudgetRecordActivity.class);
        ((MoneyEditItemView) record.findViewById(R.id.budgetView)).getEditTextView().setText("1000");
        record.findViewById(R.id.btnSave).performClick();
        TradeFixture.idle();

        ItemData<?> head = rows(list, BudgetHeadHolder.class).get(0);
        // The head row counts only the trip book's 40, not the 120 in the default book, so
        // spending is filtered by the budget's book.
        assertEquals(40, head.getAttribute("outcome", BigDecimal.class).doubleValue(), 0.001);
    }
}
