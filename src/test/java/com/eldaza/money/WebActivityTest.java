/*
 * Calls AppHelper.openPrivacyPolicy from a bare activity and checks that the intent it starts
 * targets WebActivity. The test then sets the URL extra, builds WebActivity from that intent, and
 * asserts that the WebView's last loaded address equals the extra.
 */
package com.eldaza.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppHelper;

/** The privacy link opens WebActivity, which shows the address it is given. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void privacyLinkOpensWebActivityThatLoadsItsUrl() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.openPrivacyPolicy(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        // A local address: the test loads no outside host.
        intent.putExtra("URL", "about:blank");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow WebView records the requested address without fetching it.
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
    }
}
