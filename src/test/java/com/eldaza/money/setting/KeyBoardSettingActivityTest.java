/*
 * Drives the keypad settings screen that is opened from the drawer and checks that the sound,
 * minus-key and reversed-digit choices are stored in the App preferences. It then builds a fresh
 * main screen and its record screen, and checks that the keypad shows those choices. The
 * preferences are the only link between the two halves, so the record screen has to be created
 * after the settings clicks.
 */
package com.eldaza.money.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.record.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Keypad settings: sound, minus key and reversed digits, as the record screen's keypad then shows them. */
@RunWith(RobolectricTestRunner.class)
public class KeyBoardSettingActivityTest {

    @Test
    public void minusKeyAndReversedDigitsReachTheKeypad() {
        KeyBoardSettingActivity keys = SettingScreens.openRow(SettingScreens.openFromDrawer(), "keyboard", KeyBoardSettingActivity.class);
        PreferenceFragmentCompat settings = SettingScreens.fragment(keys);
        // The sound row opens a list dialog, and picking position 2 is expected to store the
        // string "s2" under key_sound.
        settings.findPreference("key_sound").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Each of these two switches starts off, so one click each turns it on.
        settings.findPreference("key_minus").performClick();
        settings.findPreference("key_reverse").performClick();
        assertEquals("s2", App.getInstance().getPreferences().getString("key_sound", null));
        assertTrue(App.getInstance().getPreferences().getBoolean("key_minus", false));
        assertTrue(App.getInstance().getPreferences().getBoolean("key_reverse", false));

        // A new main screen is built so that its record screen reads the preferences saved above
        // when it is created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        RecordActivity record = TradeFixture.open(main, RecordActivity.class);
        assertEquals(View.VISIBLE, record.findViewById(R.id.keyMinus).getVisibility());
        // With reversed digits the first key shows 7 instead of 1.
        assertEquals("7", ((TextView) record.findViewById(R.id.key1)).getText().toString());
        // The top row types 7 8, the bottom row 1: 78 - 1.
        for (int key : new int[]{R.id.key1, R.id.key2, R.id.keyMinus, R.id.key7, R.id.keyOK}) {
            record.findViewById(key).performClick();
        }
        // OK evaluates the typed expression, so the field holds the result 77 and not the text
        // "78-1".
        assertEquals("77", ((EditText) record.findViewById(R.id.etAmount)).getText().toString());
    }
}
