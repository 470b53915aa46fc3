/*
 * Fills two months with trades and opens the statistics screen on today's month with income off.
 * It reads the visible page's summary and per-category share rows through assertShares. The title
 * picker then switches to the year, and the drawer's category list with its save button limits the
 * view to checked categories. The second test lays out the year page and checks which month the
 * bar chart highlights.
 */
package com.eldaza.money.statistics;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.insert;
import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Category;
import com.github.mikephil.charting.charts.BarChart;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import app.list.ItemData;
import app.statistics.holder.CategoryPercentHolder;
import app.statistics.holder.SummaryViewHolder;

/** Statistics: per-category sums and shares of a month, of a year, and of the checked categories. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    @Test
    public void monthAndYearShowCategorySharesThatAddUp() {
        LocalDate today = new LocalDate();
        // In January, going back a month would land in last year. Going forward instead keeps both
        // months in this year, so the year totals include both.
        LocalDate otherMonth = today.getMonthOfYear() == 1 ? today.plusMonths(1) : today.minusMonths(1);
        insert(0, "food", 60, "午饭", today);
        insert(0, "shop", 40, "超市", today);
        insert(1, "salary", 1000, "工资", today);
        insert(0, "food", 100, "聚餐", otherMonth);

        Activity host = TradeFixture.host();
        // With income set to false, the 1000 salary counts in no share below.
        StatisticsActivity.startWithDateAndIncome(host, today, false);
        StatisticsActivity activity = TradeFixture.open(host, StatisticsActivity.class);
        // The month of today: the other month and the income are not counted.
        assertShares(activity, 100, "food", 60, 60, "shop", 40, 40);

        // The title picks the period; a year holds both months.
        activity.findViewById(R.id.vgTitle).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 in the period list is the year, and the idle lets the pages reload.
        picker.getListView().performItemClick(null, 2, 2);
        idle();
        // Food is 60 + 100 = 160 of 200, which is 80 percent, and shop is 40, which is 20 percent.
        assertShares(activity, 200, "food", 160, 80, "shop", 40, 20);

        // The drawer's category filter keeps only the checked categories.
        for (ItemData row : rows(activity.findViewById(R.id.categoryRecyclerView), ui.holder.CategoryItemHolder.class)) {
            // Only the shop row is checked, and rows without a Category are left unchecked.
            row.setFlag1(row.getContent() != null && "shop".equals(((Category) row.getContent()).getUuid()));
        }
        activity.findViewById(R.id.btnSave).performClick();
        idle();
        assertTrue(activity.selectedCategories.contains("shop"));
        // With only shop kept, its 40 is the whole total, so its share is 100 percent.
        assertShares(activity, 40, "shop", 40, 100);
    }

    @Test
    public void yearChartHighlightsTheLargestMonthOfSmallTrades() {
        LocalDate today = new LocalDate();
        // February holds 2 and March holds 4. Counting months from index 0, March is index 2.
        insert(0, "food", 2, "早饭", new LocalDate(today.getYear(), 2, 10));
        insert(0, "food", 4, "午饭", new LocalDate(today.getYear(), 3, 10));

        Activity host = TradeFixture.host();
        StatisticsActivity.startWithDateAndIncome(host, today, false);
        StatisticsActivity activity = TradeFixture.open(host, StatisticsActivity.class);
        activity.findViewById(R.id.vgTitle).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 2, 2);
        idle();

        // When several fragments are visible and have views, the last one in the list wins.
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                page = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // The page gets an explicit measure and layout at 1080 by 4000 so that the RecyclerView
        // binds its rows, the chart among them.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, page.getMeasuredWidth(), page.getMeasuredHeight());
        BarChart chart = page.findViewById(R.id.barChart);
        // March (index 2) holds the most, though no month is above 5.
        assertEquals(2, (int) chart.getHighlighted()[0].getX());
    }

    /** Total, then per category: uuid, amount, percent; largest first. */
    private static void assertShares(StatisticsActivity activity, double total, Object... expected) {
        // The same search as in the chart test picks the recycler of the visible page.
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                page = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        assertNotNull(page);
        // The first summary row carries the total under allAmount as a BigDecimal.
        ItemData<?> summary = rows(page, SummaryViewHolder.class).get(0);
        assertEquals(total, summary.getAttribute("allAmount", BigDecimal.class).doubleValue(), 0.001);
        List<ItemData> shares = rows(page, CategoryPercentHolder.class);
        // The expected values come in triples after the total, so six values mean two share rows.
        assertEquals(expected.length / 3, shares.size());
        for (int i = 0; i < shares.size(); i++) {
            ItemData<?> share = shares.get(i);
            assertEquals(expected[i * 3], ((Category) share.getContent()).getUuid());
            // Amounts are compared within 0.001. Percents are compared after intValue, which
            // truncates, so a percent of 79.9 would fail against 80.
            assertEquals(((Number) expected[i * 3 + 1]).doubleValue(),
                    share.getAttribute("amount", BigDecimal.class).doubleValue(), 0.001);
            assertEquals(((Number) expected[i * 3 + 2]).intValue(),
                    share.getAttribute("percent", BigDecimal.class).intValue());
        }
    }
}
