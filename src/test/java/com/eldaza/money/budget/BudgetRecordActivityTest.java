/*
 * Walks the budget editor, opened from the budget list. Amounts of zero and a lone decimal point
 * are refused, and 3000 is saved as the monthly budget under the category key "all". The list's
 * head row then shows that budget together with the month's spending of 120.
 */
package com.eldaza.money.budget;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.insert;
import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.view.MoneyEditItemView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import app.budget.ui.BudgetHeadHolder;
import app.list.ItemData;

/** Add a budget: a zero amount or a lone decimal point is refused; the saved monthly budget heads the list with this month's spending. */
@RunWith(RobolectricTestRunner.class)
public class BudgetRecordActivityTest {

    @Test
    public void savesTheMonthlyBudget() {
        LocalDate today = new LocalDate();
        insert(0, "food", 120, "午饭", today);
        Book book = App.getInstance().getLocalDatabase().findBookByUuid("default");
        // Budgets are paid: the pay state is set by this test only.
        App.getInstance().getPreferences().edit().putBoolean("isMoneyPayed", true).commit();

        Activity host = TradeFixture.host();
        BudgetActivity.start(host, today, book);
        BudgetActivity budgets = TradeFixture.open(host, BudgetActivity.class);
        RecyclerView list = budgets.findViewById(R.id.recyclerView);
        // The first row adds the monthly budget.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BudgetRecordActivity record = TradeFixture.open(budgets, BudgetRecordActivity.class);

        EditText amount = ((MoneyEditItemView) record.findViewById(R.id.budgetView)).getEditTextView();
        // An amount of zero is rejected with a toast, and the editor stays open.
        amount.setText("0");
        record.findViewById(R.id.btnSave).performClick();
        assertEquals("预算需大于0", ShadowToast.getTextOfLatestToast());
        assertFalse(record.isFinishing());
        // A lone decimal point is refused the same way, and neither attempt stores a budget under
        // "all".
        amount.setText(".");
        record.findViewById(R.id.btnSave).performClick();
        assertEquals("预算需大于0", ShadowToast.getTextOfLatestToast());
        assertTrue(App.getInstance().getLocalDatabase().listBudgetsByCategory("all").isEmpty());

        amount.setText("3000");
        record.findViewById(R.id.btnSave).performClick();
        // A valid amount closes the editor right away. The saved record is checked before idling.
        assertTrue(record.isFinishing());
        List<Budget> saved = App.getInstance().getLocalDatabase().listBudgetsByCategory("all");
        assertEquals(1, saved.size());
        assertEquals(3000, saved.get(0).getA(), 0.001);
        // The stored budget has the amount 3000, and getO() returns -1.
        assertEquals(-1f, saved.get(0).getO(), 0.001);

        // Idling lets the budget list reload before its head row is read.
        idle();
        ItemData<?> head = rows(list, BudgetHeadHolder.class).get(0);
        assertEquals(3000, ((Budget) head.getContent()).getA(), 0.001);
        // The head row's outcome is 120, which is the only trade inserted this month.
        assertEquals(120, head.getAttribute("outcome", BigDecimal.class).doubleValue(), 0.001);
    }
}
