package com.eldaza.money.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.setting.SettingActivity;
import com.eldaza.money.setting.SettingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sibling-app intros, from About's three rows and the settings' other-apps row. With no app market and no browser on the
 * device, the download and market buttons take the code's own "not found" branches. Image hosts
 * resolve to this machine only (test hosts file).
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void aboutRowsOpenTheIntrosWhoseButtonsFindNoMarket() {
        // Without the hosts file (pom.xml's argLine) the test stops here, before any name is looked up.
        assertNotNull(System.getProperty("jdk.net.hosts.file"));
        // The settings list's other-apps row holds the same three entries.
        SettingActivity settings = SettingScreens.openFromDrawer();
        SettingScreens.fragment(settings).scrollToPreference("other_app");
        TradeFixture.idle();
        settings.findViewById(R.id.llText).performClick();
        assertEquals(TextIntroActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        AboutActivity about = SettingScreens.openRow(settings, "about", AboutActivity.class);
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
