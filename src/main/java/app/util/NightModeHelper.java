/*
 * Decides night mode from preferences or the system setting, applies it app-wide through
 * AppCompatDelegate, and recreates the activity so that the change shows.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.eldaza.money.App;

public class NightModeHelper {
    public static boolean nightMode;

    public static void applyNightMode(Context context) {
        // With night_follow_sys on, the system uiMode decides, and the result is written back to
        // is_night, so the stored flag tracks the system.
        boolean followSystem = App.getInstance().getPreferences().getBoolean("night_follow_sys", false);
        if (!followSystem) {
            nightMode = App.getInstance().getPreferences().getBoolean("is_night", false);
        } else {
            nightMode = NightModeHelper.isSystemNightMode(context);
        }

        if (nightMode) {
            App.getInstance().getPreferences().edit().putBoolean("is_night", true).apply();

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            nightMode = true;
        } else {
            App.getInstance().getPreferences().edit().putBoolean("is_night", false).apply();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            nightMode = false;
        }

        // Only an Activity context is recreated; other contexts only get the default mode set.
        recreateActivity(context);
    }

    private static void recreateActivity(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }

    /**
     * Reads only the night bits of uiMode, so UI_MODE_NIGHT_UNDEFINED counts as day.
     */
    public static boolean isSystemNightMode(Context context) {
        Configuration config = context.getResources().getConfiguration();

        return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
