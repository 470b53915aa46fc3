/*
 * Stores expenses of this month, one income and one expense from last year, then opens the ranking
 * for this month's range. It checks the order of the rows, then the order after the sort toggle,
 * then a second launch filtered to one category. The rows are read back through their remarks.
 */
package com.eldaza.money.statistics;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.insert;
import static com.eldaza.money.TradeFixture.remarks;
import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.HashSet;

import tradelist.TradeItem;

/** Ranking: the period's expenses by amount, the sort toggle, and the category filter. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @Test
    public void ranksExpensesOfThePeriodByAmount() {
        LocalDate month = new LocalDate().withDayOfMonth(1);
        insert(0, "food", 25, "午饭", month);
        insert(0, "shop", 88, "超市", month);
        insert(0, "food", 60, "晚饭", month);
        insert(1, "salary", 1000, "工资", month);
        insert(0, "food", 500, "去年", month.minusYears(1));
        // The range covers this month from its first millisecond to the last millisecond before
        // next month starts.
        long start = month.toDateTimeAtStartOfDay().getMillis();
        long end = month.plusMonths(1).toDateTimeAtStartOfDay().getMillis() - 1;

        Activity host = TradeFixture.host();
        // The 0 matches the type used for the expense inserts, and the empty set applies no
        // category filter.
        RankActivity.launch(host, start, end, 0, null, new HashSet<String>());
        RankActivity activity = TradeFixture.open(host, RankActivity.class);
        // Descending by amount gives 88, 60, 25. The 1000 income and last year's 500 are left out.
        assertEquals(Arrays.asList("超市", "晚饭", "午饭"),
                remarks(rows(activity.findViewById(R.id.recyclerView), TradeItem.class)));

        // The sort action flips the order to ascending, and the idle lets the list rebind.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort));
        idle();
        assertEquals(Arrays.asList("午饭", "晚饭", "超市"),
                remarks(rows(activity.findViewById(R.id.recyclerView), TradeItem.class)));

        // This new launch sorts descending again, and the food filter drops the 88 shop trade,
        // leaving 60 then 25.
        RankActivity.launch(host, start, end, 0, null, new HashSet<>(Arrays.asList("food")));
        RankActivity food = TradeFixture.open(host, RankActivity.class);
        assertEquals(Arrays.asList("晚饭", "午饭"),
                remarks(rows(food.findViewById(R.id.recyclerView), TradeItem.class)));
    }
}
