/*
 * Checks the range list for one category. Five trades are inserted around the current month, and
 * the list is opened for that month and the food category. It must show exactly the month's two
 * food trades and a day head whose outcome is their sum.
 */
package com.eldaza.money.list;

import static com.eldaza.money.TradeFixture.insert;
import static com.eldaza.money.TradeFixture.remarks;
import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Category;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;

import app.list.ItemData;
import tradelist.TradeHeadHolder;
import tradelist.TradeItem;

/** Range list: exactly the category's trades inside the range, under their day's head. */
@RunWith(RobolectricTestRunner.class)
public class TradeListActivityTest {

    @Test
    public void listsExactlyTheCategoryTradesOfTheRange() {
        LocalDate month = new LocalDate().withDayOfMonth(1);
        insert(0, "food", 25, "午饭", month);
        insert(0, "food", 60, "晚饭", month);
        // The shop trade and the two food trades of the previous day and the next month must all
        // be left out of the list.
        insert(0, "shop", 88, "超市", month);
        insert(0, "food", 30, "上月", month.minusDays(1));
        insert(0, "food", 40, "下月", month.plusMonths(1));
        long start = month.toDateTimeAtStartOfDay().getMillis();
        // The end is one millisecond before the next month starts, so the range covers the whole
        // month and nothing after it: the last day's 23:59:59.999 is in, and midnight of the next
        // month is out.
        long end = month.plusMonths(1).toDateTimeAtStartOfDay().getMillis() - 1;
        Category food = App.getInstance().getLocalDatabase().findCategoryByUuid("food");

        Activity host = TradeFixture.host();
        TradeListActivity.start(host, start, end, food, 0, null, "");
        TradeListActivity activity = TradeFixture.open(host, TradeListActivity.class);

        assertEquals(Arrays.asList("晚饭", "午饭"),
                remarks(rows(activity.findViewById(R.id.recyclerView), TradeItem.class)));
        ItemData<?> head = rows(activity.findViewById(R.id.recyclerView), TradeHeadHolder.class).get(0);
        // The head adds up only the listed food trades: 25 + 60 = 85, with the shop's 88 left out.
        assertEquals(85, head.getAttribute("outcome", BigDecimal.class).doubleValue(), 0.001);
    }
}
