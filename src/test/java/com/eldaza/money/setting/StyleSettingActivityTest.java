/*
 * Checks that two style choices change the main screen. In the first test, a month start day of 15
 * limits the month page to the cycle that holds today. In the second, the left FAB position moves
 * the buttons of a main screen that is still open. Both tests go through the same preference rows
 * a user would tap and read the results back from the preferences, the row summaries and the main
 * screen's views.
 */
package com.eldaza.money.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Style settings: the month start day and the FAB position picked there change the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StyleSettingActivityTest {

    @Test
    public void startDayFifteenMovesTheMonthListToTheCycle() {
        // Worked case: if today is the 20th, outside is the 1st, which is before the cycle
        // starting on the 15th. If today is the 10th, outside is the 15th, which is after the
        // cycle that ends on the 14th.
        LocalDate today = new LocalDate();
        // In this calendar month but outside the cycle that holds today once the month starts on the 15th.
        LocalDate outside = today.withDayOfMonth(today.getDayOfMonth() >= 15 ? 1 : 15);
        TradeFixture.host();
        TradeFixture.insert(0, "food", 8, "today", today);
        TradeFixture.insert(0, "food", 9, "outside", outside);
        // With the default start day of 1, the calendar month holds both trades.
        assertTrue(SettingScreens.mainList().containsAll(Arrays.asList("today", "outside")));

        StyleSettingActivity style = SettingScreens.openRow(SettingScreens.openFromDrawer(), "style", StyleSettingActivity.class);
        // The row first shows a dialog whose positive button leads to the day list. The idle lets
        // that list appear, and position 14 in it is day 15.
        SettingScreens.fragment(style).findPreference("key_start_day").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TradeFixture.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 14, 14);

        // The start day is stored as an int, with 1 as the default when it is absent.
        assertEquals(15, App.getInstance().getPreferences().getInt("start_day", 1));
        assertEquals("月账单从 15 号开始", SettingScreens.fragment(style).findPreference("key_start_day").getSummary());
        // mainList builds a new main screen, so only the trade inside the new cycle remains.
        assertEquals(Arrays.asList("today"), SettingScreens.mainList());
    }

    @Test
    public void fabPositionMovesTheMainScreensButtons() {
        // The drawer steps are done by hand, unlike openFromDrawer, so that this main screen is
        // kept and its FAB layout can be checked afterwards.
        App.getInstance().getPreferences().edit().putBoolean("show_p_dialog", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingScreens.drawerRow(main, "设置").performClick();
        StyleSettingActivity style = SettingScreens.openRow(TradeFixture.open(main, SettingActivity.class), "style", StyleSettingActivity.class);
        SettingScreens.fragment(style).findPreference("fab_position_value").performClick();
        TradeFixture.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        TradeFixture.idle();

        assertEquals("居左", SettingScreens.fragment(style).findPreference("fab_position_value").getSummary());
        // The main screen created earlier has updated its llFab gravity in place, without being
        // rebuilt.
        assertEquals(Gravity.BOTTOM | Gravity.START, ((FrameLayout.LayoutParams) main.findViewById(R.id.llFab).getLayoutParams()).gravity);
    }
}
