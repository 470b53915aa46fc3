/*
 * Exercises the main screen's current-month list against trades written straight into the local
 * database. TradeFixture.host() makes the rx IO scheduler immediate and gives a plain activity to
 * start MainActivity from. currentMonthList reaches the RecyclerView on the ViewPager's current
 * page. The row helpers read the adapter's item data, while texts() reads the rendered views.
 * Template switches go through the last row's button and a list dialog, and each result is checked
 * in the list_mode preference.
 */
package com.eldaza.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldaza.money.list.TradeInOutCard;
import com.eldaza.money.list.TradeLineChartHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;

import app.list.ItemData;
import tradelist.ListModeHolder;
import tradelist.TradeHeadHolder;
import tradelist.TradeItem;

/** The home month list and its template dialog, on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static RecyclerView currentMonthList(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Asks the pager's adapter for the page at the current position; its view must already
        // exist, which open() provides by idling after setup.
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static BigDecimal dayOutcome(RecyclerView list) {
        // The first head row carries the day's outcome; for example, 12.5 plus 7.5 gives 20.
        return (BigDecimal) TradeFixture.rows(list, TradeHeadHolder.class).get(0).getAttribute("outcome", BigDecimal.class);
    }

    private static void pickTemplate(RecyclerView list, int which) {
        // Scrolling to the last position and idling binds that holder, so the lookup below finds a
        // view holder for it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TradeFixture.idle();
        View button = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.button);
        button.performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The child view, position and id are all passed as which, so the dialog's listener
        // receives the template index.
        items.performItemClick(items.getChildAt(which), which, which);
        TradeFixture.idle();
    }

    @Test
    public void tradesOfTheMonthShowByDayWithTheirTotalAndTemplatesSwitch() {
        Activity host = TradeFixture.host();
        LocalDate today = new LocalDate();
        TradeFixture.insert(0, "food", 12.5, "lunch", today);
        TradeFixture.insert(0, "food", 7.5, "tea", today);
        // Dated a month back, the income trade falls outside the current month, so only today's
        // two outcomes appear.
        TradeFixture.insert(1, "salary", 100, "pay", today.minusMonths(1));
        MainActivity.startMainActivity(host);
        MainActivity main = TradeFixture.open(host, MainActivity.class);
        RecyclerView list = currentMonthList(main);

        ItemData<?> head = TradeFixture.rows(list, TradeHeadHolder.class).get(0);
        assertEquals(today, head.getContent());
        // compareTo ignores scale, so 20 matches 20.0, which BigDecimal.equals would not.
        assertEquals(0, new BigDecimal("20").compareTo(dayOutcome(list)));
        assertEquals(1, TradeFixture.rows(list, TradeInOutCard.class).size());
        // texts() ends each TextView's text with "|", so the card shows its label followed by "$
        // 20".
        assertTrue(TradeFixture.texts(list.getChildAt(0)), TradeFixture.texts(list.getChildAt(0)).contains("支出|$ 20|"));
        assertTrue(TradeFixture.texts(list.getChildAt(1)), TradeFixture.texts(list.getChildAt(1)).startsWith("$ 20|"));
        assertEquals(1, TradeFixture.rows(list, ListModeHolder.class).size());
        list.getChildAt(0).findViewById(R.id.llIncome).performClick(); // the card's income side
        assertTrue(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getBooleanExtra("IS_INCOME", false));

        // Calendar templates need the paid state: refused, list_mode stays.
        pickTemplate(list, 3);
        // Template 3 is refused without the paid state, so list_mode keeps its default of 0.
        assertEquals(0, App.getInstance().getPreferences().getInt("list_mode", 0));
        assertEquals("当前模板为高级版功能", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        pickTemplate(list, 1);
        assertEquals(1, App.getInstance().getPreferences().getInt("list_mode", 0));
        assertEquals(1, TradeFixture.rows(list, TradeLineChartHolder.class).size());
        // After the switch to mode 1, one line-chart row appears and the day head still totals 20.
        assertEquals(0, new BigDecimal("20").compareTo(dayOutcome(list)));
    }

    @Test
    public void tappingADayOnTheLineChartListsThatDayOnly() {
        Activity host = TradeFixture.host();
        LocalDate today = new LocalDate();
        // A second day in the same month: the 1st, or the 2nd when today is the 1st, so the two
        // trades fall on different days.
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.withDayOfMonth(1);
        TradeFixture.insert(0, "food", 12.5, "lunch", today);
        TradeFixture.insert(0, "food", 30, "books", other);
        App.getInstance().getPreferences().edit().putInt("list_mode", 1).commit();
        MainActivity.startMainActivity(host);
        MainActivity main = TradeFixture.open(host, MainActivity.class);
        RecyclerView list = currentMonthList(main);
        LineChart chart = list.getChildAt(0).findViewById(R.id.lineChart);
        // Drawing once onto a bitmap sets up the chart's transforms, so pointValuesToPixel below
        // yields screen coordinates.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));

        // x is the day of the month minus one, so the 1st maps to x 0; y is the value 0.
        float[] day = {other.getDayOfMonth() - 1, 0};
        chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(day);
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart form a tap on that day.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, day[0], day[1], 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, day[0], day[1], 0));
        TradeFixture.idle();
        // After the tap, only the other day's trade, "books", is listed, and "lunch" is filtered
        // out.
        assertEquals(Arrays.asList("books"), TradeFixture.remarks(TradeFixture.rows(list, TradeItem.class)));
    }
}
