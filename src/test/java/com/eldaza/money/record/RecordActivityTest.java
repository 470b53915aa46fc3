/*
 * Drives the record screen end to end under Robolectric. The main screen's FAB launches it, keypad
 * clicks build an amount, a category, remark and date are chosen through the pager and dialogs,
 * and a final OK saves one trade to the local database. The static helpers open, press, layout,
 * findText and pickCategory are reused by other tests. open must run before any key press, because
 * it waits for the category pager's adapter to fill. A Refreshes subscriber counts RefreshEvents
 * on the default EventBus while registered, so the test can check how many a save posts.
 */
package com.eldaza.money.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.category.CategoryView;
import com.eldaza.money.data.local.Trade;
import com.haibin.calendarview.CalendarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.util.AppHelper;
import sync.RefreshEvent;

/** A trade typed on the keypad from the main screen's FAB is saved with its fields. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    /**
     * Counts RefreshEvents delivered while it is registered on the EventBus; each new instance
     * starts at zero.
     */
    public static class Refreshes {
        int count;

        @Subscribe
        public void onRefreshEvent(RefreshEvent event) {
            count++;
        }
    }

    /** Starts the record screen and waits until its category pages are loaded. */
    public static RecordActivity open(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its views exist, but the
        // pager adapter may be filled later, hence the wait below.
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Asserting await's result makes the test fail here rather than go on with an empty pager,
        // where pickCategory would find no category label.
        assertTrue(LocalApi.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0));
        return activity;
    }

    /**
     * Keys are view ids clicked in the order given, so press(a, key1, key2) types 1 then 2; no ids
     * clicks nothing.
     */
    public static void press(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    static void layout(View view) {
        // Views built off-screen have no size; measuring and laying out at exactly 1080 by 1920
        // lets containers create their child views before findText walks the tree.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Depth-first search, in child order, for the first TextView whose text contains the given
     * string; returns null when none matches.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void pickCategory(RecordActivity activity, String name) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        layout(pager);
        View view = findText(pager, name);
        // Climbs from the matched label to its enclosing CategoryView; if the name is not found,
        // view starts as null and the getParent call throws.
        while (!(view instanceof CategoryView)) {
            view = (View) view.getParent();
        }
        ((ViewGroup) view).getChildAt(0).performClick();
    }

    static List<Trade> trades() {
        return App.getInstance().getLocalDatabase().listTradesSortedByTime();
    }

    @Test
    public void fabRecordsTwelvePlusThreePointFiveAndRefusesAnEmptyAmount() throws Exception {
        // The same main activity is checked at the end, when its month list must show the saved
        // trade.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        // getNextStartedActivity returns the intent the FAB issued without starting it; open
        // builds the record screen from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        RecordActivity activity = open(intent);

        // OK on an empty field is refused.
        press(activity, R.id.keyOK);
        // With no digits typed, OK shows this toast, keeps the screen open and saves nothing.
        assertEquals("金额需大于0", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(trades().isEmpty());

        // Types 12 + 3.5; this OK evaluates the sum, 12 + 3.5 = 15.5, into the amount field
        // instead of saving, so the screen stays open for the next steps.
        press(activity, R.id.key1, R.id.key2, R.id.keyAdd, R.id.key3, R.id.keyDot, R.id.key5, R.id.keyOK);
        assertEquals("15.5", ((EditText) activity.findViewById(R.id.etAmount)).getText().toString());

        // The label is looked up by its shown text; the stored category checked later is "shop".
        pickCategory(activity, "购物");

        activity.findViewById(R.id.tvRemark).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etContent)).setText("午饭");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted on the main looper so the dialog's result reaches the activity
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();

        // A day of this month other than today, so the month list shows the trade.
        LocalDate today = LocalDate.now();
        // For example, on the 17th this picks the 1st, and on the 1st it picks the 2nd; either way
        // the day stays in this month and differs from today.
        LocalDate day = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.withDayOfMonth(1);
        activity.findViewById(R.id.keyExtra).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CalendarView) dialog.findViewById(R.id.calendarView))
                .scrollToCalendar(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Refreshes refreshes = new Refreshes();
        // Registered only around the saving OK, so only refreshes caused by this save are counted.
        EventBus.getDefault().register(refreshes);
        press(activity, R.id.keyOK);
        EventBus.getDefault().unregister(refreshes);

        assertTrue(activity.isFinishing());
        assertEquals(1, refreshes.count);
        List<Trade> trades = trades();
        assertEquals(1, trades.size());
        Trade trade = trades.get(0);
        assertEquals(15.5, trade.getAmount(), 0.001);
        assertEquals(0, trade.getType());
        assertEquals("shop", trade.getCategory());
        assertEquals("午饭", trade.getRemark());
        // The stored time, turned back into a LocalDate, must equal the picked day; the time of
        // day is not compared.
        assertEquals(day, new LocalDate(trade.getRecordTime()));
        assertFalse(trade.getIsSync());
        // The month list shows the trades whose book is the current one.
        assertTrue(AppHelper.isSameName(trade.getB(), App.getInstance().getPreferences().getString("cb", null)));

        // The main screen's month list reloads and shows it.
        View list = main.getWindow().getDecorView();
        // await repeats the layout and search until the reloaded month list contains a view whose
        // text includes 15.5.
        assertTrue(LocalApi.await(() -> {
            layout(list);
            return findText(list, "15.5") != null;
        }));
    }
}
