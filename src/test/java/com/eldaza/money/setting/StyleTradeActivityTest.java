/*
 * Opens the trade-style preview from the style screen's row and checks its toolbar title and that
 * a trade amount view is present.
 */
package com.eldaza.money.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.eldaza.money.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trade-style preview, from the style screen's row: shows a trade row under its toolbar. */
@RunWith(RobolectricTestRunner.class)
public class StyleTradeActivityTest {

    @Test
    public void previewOpensFromStyleSettings() {
        StyleSettingActivity style = SettingScreens.openRow(SettingScreens.openFromDrawer(), "style", StyleSettingActivity.class);
        StyleTradeActivity preview = SettingScreens.openRow(style, "style_trade", StyleTradeActivity.class);
        assertEquals("样式设置", preview.getSupportActionBar().getTitle());
        assertNotNull(preview.findViewById(R.id.tvAmount));
    }
}
