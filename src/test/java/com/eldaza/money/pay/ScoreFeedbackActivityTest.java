/*
 * Runs the review-for-points flow from the purchase screen against the local server, with native
 * graphics so a real bitmap can be encoded and cropped. The feedback screen is opened from the
 * tertiary pay option and a name is filled in. The picker and the uCrop activity are then answered
 * by hand through the shadow activity. Sending must finish the screen, record an image URL on the
 * server and leave the uploaded file under the local cos folder. After the server grants points,
 * reopening must show the granted title and the button.
 */
package com.eldaza.money.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.login.Screens;
import com.eldaza.money.server.ApiServer;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.databinding.AbstractSwipeRefreshBinding;
import app.databinding.ActivityPayBinding;

/** Review points: the screenshot goes to COS, the record to the server; granted points show. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScoreFeedbackActivityTest {

    @Test
    public void uploadsScreenshotAndShowsGrantedPoints() throws Exception {
        try (ApiServer api = LocalApi.server()) {
            api.addUser("13800000008", "secret8");
            MainActivity main = Screens.main();
            Screens.signIn(main, "13800000008", "secret8");
            PayActivity pay = PayScreens.open(main);
            ActivityPayBinding plans = Screens.binding(pay);
            PayScreens.choose(plans.foreverButton).ivTertiary.performClick(); // "review for points"
            ScoreFeedbackActivity score = Screens.next(pay, ScoreFeedbackActivity.class);
            AbstractSwipeRefreshBinding form = Screens.binding(score);
            // Before any points are granted, the title must read as not yet obtained; it is polled
            // because it arrives from the server.
            assertTrue(LocalApi.await(() -> "未获得".contentEquals(form.titleText.getText())));

            form.editText.setText("reviewer8");
            // Grants image reading and mounts an external dir before the tap that picks the
            // screenshot.
            shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device has an SD card
            ShadowEnvironment.addExternalDir("sdcard");
            ShadowActivity shadow = shadowOf(score);
            // Drains the activities started for result so far, so the one read after the tap is
            // the picker's.
            while (shadow.getNextStartedActivityForResult() != null) {
                // the screens opened on the way here
            }
            form.leftIcon.performClick();
            File picked = new File(App.getInstance().getCacheDir(), "review.png");
            try (FileOutputStream out = new FileOutputStream(picked)) {
                // A real 90×60 PNG is written so the crop step has a decodable image.
                Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Answers the picker with the file's URI, as a gallery would.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picked)));
            // The crop activity is started after the pick is handled, so its intent is polled for
            // before it is taken.
            assertTrue(LocalApi.await(() -> shadow.peekNextStartedActivityForResult() != null));
            Intent crop = shadow.getNextStartedActivityForResult().intent;
            // uCrop runs as a real activity built from the crop intent, and its result code and
            // intent are handed back to the feedback screen.
            ShadowActivity cropped = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
            shadow.receiveResult(crop, cropped.getResultCode(), cropped.getResultIntent());

            shadow.clickMenuItem(R.id.action_send);
            assertTrue(LocalApi.await(score::isFinishing));
            assertEquals("提交成功，我们将尽快赠送立减劵", ShadowToast.getTextOfLatestToast());
            String image = api.point("13800000008").get("image").getAsString();
            // The key is the last path segment with its leading slash; for a URL ending in /x.png
            // it is "/x.png", which is appended to the local cos folder name.
            String key = image.substring(image.lastIndexOf('/'));
            assertTrue(image, new File(App.getInstance().getFilesDir(), "cos/feedback-YOUR_COS_APP_ID" + key).isFile());

            // Grants 5 points on the server, then reopens the feedback screen so it loads the new
            // state.
            api.grantPoint("13800000008", 5);
            PayScreens.choose(plans.foreverButton).ivTertiary.performClick();
            AbstractSwipeRefreshBinding granted = Screens.binding(Screens.next(pay, ScoreFeedbackActivity.class));
            assertTrue(LocalApi.await(() -> "已获得".contentEquals(granted.titleText.getText())));
            assertEquals(View.VISIBLE, granted.button.getVisibility());
        }
    }
}
