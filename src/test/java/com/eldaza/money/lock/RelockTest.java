package com.eldaza.money.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.lock.pattern.AppConfirmPatternActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import base.BaseActivity;

/** Pattern lock after a stay in the background: coming back past lock_time_value asks for the pattern. */
@RunWith(RobolectricTestRunner.class)
public class RelockTest {

    @Test
    public void backFromBackgroundLocksOnlyPastTheDelay() throws Exception {
        Field started = BaseActivity.class.getDeclaredField("startedScreens");
        started.setAccessible(true);
        started.set(null, 0); // screens of earlier tests in this JVM were never stopped
        App.getInstance().getPreferences().edit().putBoolean("show_p_dialog", true)
                .putString("pattern_lock_value", "0124").putBoolean("isMoneyPayed", true)
                .putString("lock_time_value", "60").commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        main.restart().resume(); // back within a minute: no lock
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        main.pause().stop();
        AppConfirmPatternActivity2.lastUnlockTime -= 61_000; // the minute has passed
        main.restart().resume();
        Intent lock = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AppConfirmPatternActivity2.class.getName(), lock.getComponent().getClassName());
    }
}
