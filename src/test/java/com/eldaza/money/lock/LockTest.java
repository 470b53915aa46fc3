/*
 * Tests the two lock routes of the start, both of which need isMoneyPayed set to true. The first
 * test turns on the settings switch and draws on the dialog's PatternLockView with synthetic
 * touches. A too-short pattern and a mismatched pair are refused, then a matching pair stores
 * "0125", and turning the switch off removes it. The second test fakes an enrolled fingerprint
 * sensor through Robolectric's shadow, starts the splash screen and checks that a successful
 * fingerprint opens the main screen.
 */
package com.eldaza.money.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.SwitchPreferenceCompat;

import com.andrognito.patternlockview.PatternLockView;
import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.setting.SettingActivity;
import com.eldaza.money.setting.SettingScreens;
import com.eldaza.money.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Setting and removing the pattern and the fingerprint route of the start; both need the paid state, set here. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * Both tests write here with commit, which is synchronous, so the screens they open read the
     * new values at once.
     */
    private final SharedPreferences preferences = App.getInstance().getPreferences();

    /**
     * Depth-first search that returns the first view of the type, or null; the pattern view is
     * found this way because the dialog is searched by type instead of by id.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drags a finger over the dots, given as row * 3 + column. */
    private static void draw(PatternLockView view, int... dots) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // A dot's column is dot % 3 and its row is dot / 3, and the touch lands at the centre
            // of that cell: dot 5 is column 2 and row 1, so x = width * 2.5 / 3 and y = height *
            // 1.5 / 3.
            float x = view.getWidth() * (dots[i] % 3 + 0.5f) / 3, y = view.getHeight() * (dots[i] / 3 + 0.5f) / 3;
            // The first point presses, the last lifts and the others move; with a single dot only
            // ACTION_DOWN is sent, because i == 0 is tested first.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        }
        TradeFixture.idle();
    }

    @Test
    public void settingsSwitchSetsThePatternAndRemovesIt() {
        preferences.edit().putBoolean("isMoneyPayed", true).commit();
        SettingActivity settings = SettingScreens.openFromDrawer();
        SwitchPreferenceCompat lock = SettingScreens.fragment(settings).findPreference("lock_pattern_app_2");
        lock.performClick();
        TradeFixture.idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        PatternLockView pattern = find(dialog, PatternLockView.class);
        TextView message = dialog.findViewById(R.id.tvMsg);

        // Three dots are below the minimum of four, so only the message changes.
        draw(pattern, 0, 1, 2);
        assertEquals("请至少绘制4个点", message.getText().toString());
        // The first four-dot pattern is held for confirmation; the next one ends in 4 instead of
        // 5, so it is a mismatch and nothing is stored.
        draw(pattern, 0, 1, 2, 5);
        draw(pattern, 0, 1, 2, 4);
        assertEquals("两次图案不一致，请重试", message.getText().toString());
        assertFalse(preferences.contains("pattern_lock_value"));
        // This draw matches the first pattern, which was still held after the mismatch, so it is
        // saved as its dot numbers joined: 0, 1, 2, 5 gives "0125".
        draw(pattern, 0, 1, 2, 5);
        assertEquals("0125", preferences.getString("pattern_lock_value", null));
        assertTrue(lock.isChecked());

        // Clicking the checked switch again deletes the stored pattern.
        lock.performClick();
        assertFalse(preferences.contains("pattern_lock_value"));
    }

    @Test
    public void startOpensFingerprintScreenAndAFingerOpensMain() {
        preferences.edit().putBoolean("show_p_dialog", true).putBoolean("lock_finger", true)
                .putBoolean("isMoneyPayed", true).commit();
        // The device has a sensor with an enrolled finger, as App.onCreate would have found.
        ShadowFingerprintManager sensor = Shadow.extract(App.getInstance().getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        // The flag is static, so the finally clears it and later tests in the same JVM do not see
        // a sensor.
        App.fingerprintAvailable = true;
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            FingerActivity finger = TradeFixture.open(splash, FingerActivity.class);
            // The shadow reports success to the authentication that FingerActivity started.
            sensor.authenticationSucceeds();
            assertEquals(MainActivity.class.getName(), shadowOf(finger).getNextStartedActivity().getComponent().getClassName());
            assertTrue(finger.isFinishing());
        } finally {
            App.fingerprintAvailable = false;
        }
    }
}
