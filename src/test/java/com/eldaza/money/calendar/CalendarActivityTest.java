/*
 * Checks the calendar screen. Trades are inserted on the first two days of the current month and
 * on the previous month's last day. The test then reads the month grid's day marks and the trade
 * list for the selected day, first for the opening date and then after scrolling to the second
 * day.
 */
package com.eldaza.money.calendar;

import static com.eldaza.money.TradeFixture.insert;
import static com.eldaza.money.TradeFixture.remarks;
import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import app.list.ItemData;
import app.util.AppHelper;
import tradelist.TradeHeadHolder;
import tradelist.TradeItem;

/** Calendar: each day's totals on the month grid and the selected day's trades. */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Test
    public void marksDayTotalsAndListsTheSelectedDay() {
        LocalDate first = new LocalDate().withDayOfMonth(1);
        // The first day gets two expenses, 25 + 60 = 85, and the second day gets an income of
        // 1000. The 99 lies in the previous month and must not appear.
        insert(0, "food", 25, "午饭", first);
        insert(0, "shop", 60, "超市", first);
        insert(1, "salary", 1000, "工资", first.plusDays(1));
        insert(0, "food", 99, "上月", first.minusDays(1));

        Activity host = TradeFixture.host();
        CalendarActivity.startWithDate(host, first);
        CalendarActivity activity = TradeFixture.open(host, CalendarActivity.class);
        CalendarView calendar = activity.findViewById(R.id.calendarView);

        Calendar day = calendar.getSelectedCalendar();
        assertEquals(1, day.getDay());
        // Opened on the first day, the selected day's first mark is the expense sign followed by
        // 85.
        assertEquals(AppHelper.getAmountSign(false) + "85", day.getSchemes().get(0).getScheme());
        // The day's trades are listed with the later-inserted one first.
        assertEquals(Arrays.asList("超市", "午饭"), remarks(rows(activity.findViewById(R.id.recyclerView), TradeItem.class)));
        ItemData<?> head = rows(activity.findViewById(R.id.recyclerView), TradeHeadHolder.class).get(0);
        // The list head also totals the day's expenses as 85, without the previous month's 99.
        assertEquals(85, head.getAttribute("outcome", BigDecimal.class).doubleValue(), 0.001);

        // Scrolling to the second day selects it and reloads the list for that day.
        calendar.scrollToCalendar(first.getYear(), first.getMonthOfYear(), 2);
        // On that day, the income total (the income sign plus 1000) is the day's second mark.
        assertEquals(AppHelper.getAmountSign(true) + "1000", calendar.getSelectedCalendar().getSchemes().get(1).getScheme());
        assertEquals(Collections.singletonList("工资"), remarks(rows(activity.findViewById(R.id.recyclerView), TradeItem.class)));
    }
}
