/*
 * Drives WebDavCheckActivity against a LocalWebDav server in three steps on one activity instance:
 * an empty form, then a wrong password, then the right one. Each step checks the toast text, the
 * webdav_check preference, whether the screen closes and, at the end, the money folder on the
 * server. The steps share the instance, so each starts from the field values the last step left.
 */
package com.eldaza.money.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** WebDAV check before buying the WebDAV edition: a wrong password is refused, the right one makes the folder. */
@RunWith(RobolectricTestRunner.class)
public class WebDavCheckActivityTest {

    @Test
    public void wrongPasswordRefusedRightOneCreatesFolder() throws Exception {
        try (LocalWebDav dav = new LocalWebDav()) {
            SharedPreferences preferences = App.getInstance().getPreferences();
            WebDavCheckActivity activity = Robolectric.buildActivity(WebDavCheckActivity.class).setup().get();

            activity.findViewById(R.id.btn).performClick();
            // The empty address is refused at once, before any request, so no wait is needed.
            assertEquals("请输入WebDAV地址", ShadowToast.getTextOfLatestToast());

            ((EditText) activity.findViewById(R.id.etUrl)).setText(dav.url);
            ((EditText) activity.findViewById(R.id.etAccount)).setText(LocalWebDav.USER);
            ((EditText) activity.findViewById(R.id.etPassword)).setText("wrong-password");
            activity.findViewById(R.id.btn).performClick();
            // The check runs asynchronously, so the test waits for the toast that reports the
            // rejected login.
            assertTrue(LocalApi.await(() -> "验证失败：permission denied".equals(ShadowToast.getTextOfLatestToast())));
            // The default here is true, so false means the key was really written as false.
            assertFalse(preferences.getBoolean("webdav_check", true));
            assertFalse(activity.isFinishing());

            ((EditText) activity.findViewById(R.id.etPassword)).setText(LocalWebDav.PASSWORD);
            activity.findViewById(R.id.btn).performClick();
            // On success the screen finishes itself; the wait covers the network round trip.
            assertTrue(LocalApi.await(activity::isFinishing));
            assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
            // The default is false here, so true proves the success was stored.
            assertTrue(preferences.getBoolean("webdav_check", false));
            // The check leaves a money folder under the server root; the sync test later finds
            // money/source.json there.
            assertTrue(new File(dav.root, "money").isDirectory());
        }
    }
}
