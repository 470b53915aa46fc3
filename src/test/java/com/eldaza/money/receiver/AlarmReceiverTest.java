/*
 * Checks the daily alarm that the app's start schedules, and what its tick does. The first test
 * expects the scheduled alarm at the next local midnight. It prepares an "l" file with
 * modification time 0, a paid flag, a host and a money widget with one income trade. It then fires
 * the alarm and expects a new modification time, another midnight alarm and the income in the
 * widget. The second test fires the alarm over a three-byte "l" file and expects its bytes
 * unchanged.
 */
package com.eldaza.money.receiver;

import static com.eldaza.money.TradeFixture.insert;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.TextView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.widget.MoneyWidget;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The app's start sets the midnight alarm; its tick rewrites "l", sets the next one and refreshes the widgets. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void tickReschedulesAndRefreshesTheWidgets() throws Exception {
        App app = App.getInstance();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        // Start of tomorrow in the default time zone, computed with Joda-Time.
        long midnight = new LocalDate().plusDays(1).toDateTimeAtStartOfDay().getMillis();
        assertEquals(midnight, first.triggerAtTime);

        File file = new File(app.getFilesDir(), "l");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        // A modification time of 0 lets the check after the tick see that the file was written
        // again.
        file.setLastModified(0);
        app.getPreferences().edit().putBoolean("isMoneyPayed", true).commit();
        TradeFixture.host();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(MoneyWidget.class, R.layout.widget_money);
        TradeFixture.idle();
        // An 800 trade dated today is inserted after the widget exists, so the 800 read below
        // shows that the widget was redrawn.
        insert(1, "pay", 800, "工资", new LocalDate());

        alarms.fireAlarm(first);
        TradeFixture.idle();

        assertNotEquals(0, file.lastModified());
        // After the tick, the next alarm is again set for the same coming midnight.
        assertEquals(midnight, alarms.peekNextScheduledAlarm().triggerAtTime);
        String income = ((TextView) widgets.getViewFor(id).findViewById(R.id.tvMonthIncome)).getText().toString();
        // Only the end of the text is checked, so any prefix before the amount is allowed.
        assertTrue(income, income.endsWith("800"));
    }

    @Test
    public void tickKeepsTheContentOfL() throws Exception {
        App app = App.getInstance();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        File file = new File(app.getFilesDir(), "l");
        byte[] content = {1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        TradeFixture.idle();

        // The tick may touch the file but must leave its three bytes as they were.
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
    }
}
