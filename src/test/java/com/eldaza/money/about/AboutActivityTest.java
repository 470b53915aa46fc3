package com.eldaza.money.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldaza.money.App;
import com.eldaza.money.DA;
import com.eldaza.money.LocalApi;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.remote.RemoteApi;
import com.eldaza.money.data.remote.ResultProto;
import com.eldaza.money.setting.SettingScreens;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;

import app.data.DataModule;
import app.util2.EmailSuffixes;

/**
 * About, from the settings' about row: the update check reads the server's config, tapping
 * the title switches the server, five taps on the FAB open the diagnostics. Host names resolve from
 * the test hosts file only (pom.xml's argLine), so the diagnostics find them on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void updateCheckServerSwitchAndDiagnostics() throws Exception {
        // Without the hosts file (pom.xml's argLine) the test stops here, before any name is looked up.
        assertNotNull(System.getProperty("jdk.net.hosts.file"));
        // The config a local server answers with: a version newer than this build's 1572.
        byte[] config = ResultProto.Result.newBuilder()
                .setM(ByteString.copyFromUtf8("{\"newVersion\":\"3.50\",\"newVersionCode\":1600}")).build().toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/c/cc", exchange -> {
            exchange.sendResponseHeaders(200, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });
        server.start();
        try {
            EmailSuffixes.emptySuffix = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Field remote = App.class.getDeclaredField("remoteRepository");
            remote.setAccessible(true);
            remote.set(App.getInstance(), new RemoteApi(new DataModule().createRetrofit()));

            AboutActivity about = SettingScreens.openRow(SettingScreens.openFromDrawer(), "about", AboutActivity.class);
            about.findViewById(R.id.vgWeekTitle).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(LocalApi.await(() -> "3.50".equals(App.newVersionName)));
            AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("3.50", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
            update.dismiss();

            about.findViewById(R.id.vgTitle).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            assertEquals(1, App.getInstance().getPreferences().getInt("server_host", 0));
            assertEquals("https://backup.example/day/", EmailSuffixes.emptySuffix);

            for (int i = 0; i < 4; i++) {
                about.findViewById(R.id.fab).performClick();
            }
            assertNull(shadowOf(about).getNextStartedActivity());
            about.findViewById(R.id.fab).performClick();
            DA da = TradeFixture.open(about, DA.class);
            TextView backup = da.findViewById(R.id.tvMsg2);
            assertTrue(LocalApi.await(() -> backup.getText().length() > 0));
            assertEquals("2-> [127.0.0.1]", backup.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
