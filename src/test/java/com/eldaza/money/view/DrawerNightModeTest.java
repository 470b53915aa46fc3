package com.eldaza.money.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.setting.SettingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collection;

import app.util.NightModeHelper;

/** Night mode, from the drawer's "夜间" switch: stored under is_night and applied now and at the next start. */
@RunWith(RobolectricTestRunner.class)
public class DrawerNightModeTest {

    @Test
    public void nightSwitchStoresAndAppliesNightMode() throws Exception {
        // AppCompat still lists the screens of earlier tests in this JVM; only this test's screens take the new mode.
        Field active = AppCompatDelegate.class.getDeclaredField("sActiveDelegates");
        active.setAccessible(true);
        ((Collection<?>) active.get(null)).clear();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TradeFixture.idle();
        MenuItemView night = (MenuItemView) SettingScreens.drawerRow(main, "夜间");
        assertFalse(night.getSwitch().isChecked());

        night.getSwitch().performClick();
        TradeFixture.idle();
        assertTrue(App.getInstance().getPreferences().getBoolean("is_night", false));
        assertTrue(NightModeHelper.nightMode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The next start reads it back.
        NightModeHelper.nightMode = false;
        NightModeHelper.applyNightMode(App.getInstance());
        assertTrue(NightModeHelper.nightMode);
    }
}
