/*
 * Drives app start-up the way the launcher does and follows each hop between activities. launch()
 * resolves the package's launch intent and builds SplashActivity. follow() pops the next intent
 * the previous screen started, checks its target, then builds and sets up that activity. It drains
 * the main looper and renders the activity's decor view into a PNG. Each test seeds preferences
 * before launch() to pick a route: nothing set leads to consent, the consent flag alone leads to
 * main, and the flag plus the pattern-lock keys leads to the lock.
 */
package com.eldaza.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.eldaza.money.lock.pattern.AppConfirmPatternActivity2;
import com.eldaza.money.privacy.PrivacyActivity;
import com.eldaza.money.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import me.zhanghai.android.patternlock.PatternView;

/**
 * The start, as a user meets it: the launcher opens SplashActivity, which routes to the privacy
 * consent, a lock screen or the main screen. Each screen reached is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static <T extends Activity> T follow(Activity from, Class<T> expected, String screenshot) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started after " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        // Running what setup posted lets the window lay out; the decor's width and height used for
        // the bitmap come from that layout.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class makes this draw produce real pixels for the
        // screenshot.
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + screenshot + ".png");
        // Creates target/screens on first use; later calls find the directory already there.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return activity;
    }

    private static Activity launch() {
        Intent intent = App.getInstance().getPackageManager().getLaunchIntentForPackage(App.getInstance().getPackageName());
        // Ties the start to the manifest's launcher entry before anything is built from it.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void firstRunAsksConsentThenShowsMainWithDefaultBook() throws Exception {
        PrivacyActivity privacy = follow(launch(), PrivacyActivity.class, "1-privacy");
        privacy.findViewById(R.id.btnAgree).performClick();
        // Agreeing stores show_p_dialog as true, the same flag the second-run test presets to skip
        // consent.
        assertTrue(App.getInstance().getPreferences().getBoolean("show_p_dialog", false));
        follow(privacy, MainActivity.class, "2-main");
        assertNotNull(App.getInstance().getLocalDatabase().findBookByUuid("default"));
        assertFalse(App.getInstance().getLocalDatabase().listCategoriesByOrder().isEmpty());
    }

    @Test
    public void consentGivenGoesStraightToMain() throws Exception {
        // commit writes synchronously, so the flag is in place before SplashActivity reads it.
        App.getInstance().getPreferences().edit().putBoolean("show_p_dialog", true).commit();
        follow(launch(), MainActivity.class, "3-main-second-run");
    }

    @Test
    public void patternLockRefusesWrongPatternAndOpensMainOnRightOne() throws Exception {
        // The lock needs the paid state: only this test sets it.
        App.getInstance().getPreferences().edit().putBoolean("show_p_dialog", true)
                .putBoolean("lock_pattern_app_2", true).putString("pattern_lock_value", "0124")
                .putBoolean("isMoneyPayed", true).commit();
        AppConfirmPatternActivity2 lock = follow(launch(), AppConfirmPatternActivity2.class, "4-pattern");
        // A two-cell pattern that is not the stored one: no intent is started, so the lock stays
        // up.
        lock.onPatternDetected(Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(1, 1)));
        assertNull(shadowOf(lock).getNextStartedActivity());
        // This pattern is accepted for the stored value 0124, so the lock starts MainActivity,
        // which follow() then checks.
        lock.onPatternDetected(Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1),
                PatternView.Cell.of(0, 2), PatternView.Cell.of(1, 1)));
        follow(lock, MainActivity.class, "5-main-unlocked");
    }
}
