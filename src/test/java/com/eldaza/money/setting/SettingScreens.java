package com.eldaza.money.setting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.list.ListFragment;

import org.robolectric.Robolectric;

import java.util.List;

import tradelist.TradeItem;

/** Test helper: the settings screens reached as a user reaches them, and the main list they change. */
public final class SettingScreens {

    /** The drawer row whose texts hold the title. */
    public static View drawerRow(MainActivity main, String title) {
        ViewGroup menu = main.findViewById(R.id.menuContainer);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (TradeFixture.texts(menu.getChildAt(i)).contains(title + "|")) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError(title);
    }

    /** The main screen, reached after the privacy consent, then its drawer's "设置" row. */
    public static SettingActivity openFromDrawer() {
        App.getInstance().getPreferences().edit().putBoolean("show_p_dialog", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawerRow(main, "设置").performClick();
        return TradeFixture.open(main, SettingActivity.class);
    }

    public static PreferenceFragmentCompat fragment(AppCompatActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.layout_settings);
    }

    /** Taps the preference row of a settings screen and opens the screen it starts. */
    public static <T extends Activity> T openRow(AppCompatActivity settings, String key, Class<T> type) {
        fragment(settings).findPreference(key).performClick();
        return TradeFixture.open(settings, type);
    }

    /** The remarks of the trades that a newly started main screen lists on its current month page. */
    public static List<String> mainList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TradeFixture.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ListFragment && fragment.getUserVisibleHint()) {
                return TradeFixture.remarks(TradeFixture.rows(fragment.getView().findViewById(R.id.recyclerView), TradeItem.class));
            }
        }
        throw new AssertionError("no month list");
    }
}
