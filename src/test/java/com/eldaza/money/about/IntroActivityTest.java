package com.eldaza.money.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.setting.SettingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sibling-app intros (job 61), from About's three rows. With no app market and no browser on the
 * device, the download and market buttons take the code's own "not found" branches. Image hosts
 * resolve to this machine only (test hosts file).
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void aboutRowsOpenTheIntrosWhoseButtonsFindNoMarket() {
        AboutActivity about = SettingScreens.openRow(SettingScreens.openFromDrawer(), "about", AboutActivity.class);
        int[] rows = {R.id.llDiary, R.id.llMemory, R.id.llText};
        Class<?>[] intros = {DiaryIntroActivity.class, MemoryIntroActivity.class, TextIntroActivity.class};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Activity intro = TradeFixture.open(about, intros[i].asSubclass(Activity.class));
            intro.findViewById(R.id.btnStore).performClick();
            assertEquals("未找到应用商店", ShadowToast.getTextOfLatestToast());
            intro.findViewById(R.id.btnDownload).performClick();
            assertEquals("error: no web activity", ShadowToast.getTextOfLatestToast());
        }
    }
}
