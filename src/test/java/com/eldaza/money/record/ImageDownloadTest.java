package com.eldaza.money.record;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldaza.money.LocalApi;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.detail.DetailActivity;
import com.eldaza.money.image.ImageActivity;
import com.eldaza.money.login.Screens;
import com.eldaza.money.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import app.util.AppHelper;
import app.util.ImagePaths;
import fragment.ImageFragment;

/** A trade photo kept in the COS bucket is fetched when viewed; a failed fetch leaves no file behind. */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloadTest {

    /** The app keeps one COS service per JVM: forget it, so later tests get one on their own app's files. */
    @After
    public void forgetCosService() throws Exception {
        Field service = AppHelper.class.getDeclaredField("cosService");
        service.setAccessible(true);
        service.set(null, null);
    }

    @Test
    public void failedBucketDownloadLeavesNoEmptyImage() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            api.addUser("13800000034", "secret34");
            Screens.signIn(Screens.main(), "13800000034", "secret34");
            // The photo's object is not in the bucket, so its download fails.
            String url = AppHelper.buildCosBucketUrl("mo-img") + "/u1/gone_3.jpg";
            Trade trade = DetailActivityTest.saveTrade(12, "food", "午饭", url);
            DetailActivity detail = DetailActivityTest.openDetail(trade);
            ViewGroup images = detail.findViewById(R.id.imageGrid);
            images.getChildAt(0).performClick();
            Intent intent = shadowOf(detail).getNextStartedActivity();
            ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
            RecordActivityTest.layout(viewer.binding.viewPager);
            View progress = null;
            for (Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ImageFragment) {
                    progress = fragment.getView().findViewById(R.id.progressBar);
                }
            }
            View shown = progress;
            assertTrue(LocalApi.await(() -> shown.getVisibility() == View.GONE));

            // No empty file stands in for the photo, so a later view fetches it again.
            assertFalse(new File(ImagePaths.getImageDir(), "gone_3.jpg").exists());
        }
    }
}
