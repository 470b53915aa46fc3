package com.eldaza.money.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import app.util.FontLoader;

/** Fonts, from the style screen's font row: a paid font opens the pay screen while unpaid; a free one is stored and used. */
@RunWith(RobolectricTestRunner.class)
public class FontListActivityTest {

    static View row(FontListActivity fonts, int position, int id) {
        RecyclerView list = fonts.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        TradeFixture.idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void paidFontRefusedFreeFontChosen() {
        StyleSettingActivity style = SettingScreens.openRow(SettingScreens.openFromDrawer(), "style", StyleSettingActivity.class);
        FontListActivity fonts = SettingScreens.openRow(style, "font", FontListActivity.class);

        // Row 3 is font 3, paid: its badge shows and a tap opens the pay screen.
        assertEquals(View.VISIBLE, row(fonts, 3, R.id.tvPay).getVisibility());
        row(fonts, 3, R.id.container).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(fonts).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, App.getInstance().getPreferences().getInt("font_type", 0));

        // Row 1 is font 1, free: stored, marked, and loaded where the app asks for its font.
        assertEquals(View.GONE, row(fonts, 1, R.id.tvPay).getVisibility());
        row(fonts, 1, R.id.container).performClick();
        assertEquals(1, App.getInstance().getPreferences().getInt("font_type", 0));
        assertEquals(View.VISIBLE, row(fonts, 1, R.id.vSelect).getVisibility());
        assertEquals(View.GONE, row(fonts, 0, R.id.vSelect).getVisibility());
        assertEquals("fonts/bitter.otf", ((ShadowLegacyTypeface) Shadow.extract(FontLoader.getTypeface())).getFontDescription().getFamilyName());
    }
}
