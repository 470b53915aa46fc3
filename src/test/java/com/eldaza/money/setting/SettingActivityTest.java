/*
 * Opens the main settings screen from the drawer and checks that the four paid-only rows are
 * disabled while the paid flag is absent, with the sync row's summary showing the paid-feature
 * text. It also checks that the screen-capture switch is both stored and applied to the activity's
 * window, and that the about row starts AboutActivity. Last, it sets the paid flag directly and
 * opens the screen again to see the paid rows enabled.
 */
package com.eldaza.money.setting;

import static com.eldaza.money.setting.SettingScreens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import androidx.preference.PreferenceFragmentCompat;

import com.eldaza.money.App;
import com.eldaza.money.about.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main settings, opened from the drawer's "设置" row: paid switches stay off while unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void paidSwitchesDisabledWhileUnpaidAndRowsOpenTheirScreens() {
        SettingActivity activity = SettingScreens.openFromDrawer();
        PreferenceFragmentCompat settings = fragment(activity);
        // The key is passed as the assertion message, so a failure names the row that was enabled.
        for (String key : new String[]{"lock_pattern_app_2", "lock_finger", "lock_time_value", "sync_enable"}) {
            assertFalse(key, settings.findPreference(key).isEnabled());
        }
        assertEquals("高级版功能", settings.findPreference("sync_enable").getSummary());

        // Screen-capture block: stored and applied to the window.
        settings.findPreference("screen_lock").performClick();
        assertTrue(App.getInstance().getPreferences().getBoolean("screen_lock", false));
        // FLAG_SECURE is already set on the open activity's window, so the switch takes effect at
        // once and not only on the next start.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        settings.findPreference("about").performClick();
        // The started intent is read from Robolectric's shadow, because no real activity is
        // launched.
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The paid side, set by the test alone.
        App.getInstance().getPreferences().edit().putBoolean("isMoneyPayed", true).commit();
        // A freshly opened settings screen is used, so the enabled state is read after the paid
        // flag has been committed.
        settings = fragment(SettingScreens.openFromDrawer());
        assertTrue(settings.findPreference("lock_pattern_app_2").isEnabled());
        assertTrue(settings.findPreference("sync_enable").isEnabled());
    }
}
