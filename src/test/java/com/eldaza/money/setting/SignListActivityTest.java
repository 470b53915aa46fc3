/*
 * Stores one 12-unit trade, then goes from the drawer to the style screen and on to its sign list,
 * where it taps a currency sign. It checks that the sign is saved under sign_value. It then builds
 * a new main screen and checks that its text shows the sign next to the trade's amount.
 */
package com.eldaza.money.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Currency sign, from the style screen's sign row: the tapped sign is stored and shown on the main list. */
@RunWith(RobolectricTestRunner.class)
public class SignListActivityTest {

    @Test
    public void tappedSignShowsOnTheMainList() throws Exception {
        TradeFixture.host();
        TradeFixture.insert(0, "food", 12, "lunch", new LocalDate());
        StyleSettingActivity style = SettingScreens.openRow(SettingScreens.openFromDrawer(), "style", StyleSettingActivity.class);
        SignListActivity signs = SettingScreens.openRow(style, "sign_value", SignListActivity.class);

        // Row 2 is "€".
        RecyclerView list = signs.findViewById(R.id.recyclerView);
        // The row is scrolled into place and the loop is idled before the view holder is looked
        // up, so that position 2 has been bound.
        list.scrollToPosition(2);
        TradeFixture.idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("€", App.getInstance().getPreferences().getString("sign_value", null));

        // A new main screen reads the stored sign, and the 12 trade is expected to show as "€ 12",
        // with a space between sign and amount.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TradeFixture.idle();
        String texts = TradeFixture.texts(main.getWindow().getDecorView());
        assertTrue(texts, texts.contains("€ 12"));
    }
}
