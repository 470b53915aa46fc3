/*
 * Follows one image through a trade's life: picked on the record screen, saved with the trade,
 * viewed from the detail screen and removed from an editing record screen. Picking and viewing are
 * driven by reading started intents from shadows and answering them by hand. The image tiles sit
 * in a RecyclerView inside the remark dialog, so the helpers lay out that grid, and the viewer's
 * pager, before reading their children.
 */
package com.eldaza.money.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.detail.DetailActivity;
import com.eldaza.money.image.ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.util.AppHelper;
import fragment.ImageFragment;

/** An image added to a trade is shown by the image viewer and can be removed there. */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    /** Opens the remark dialog and clicks the image tile at position. */
    private static void clickImageTile(RecordActivity activity, int position) {
        // The image tiles are reached through the remark dialog, which is the latest AlertDialog
        // after this click.
        activity.findViewById(R.id.tvRemark).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView grid = dialog.findViewById(R.id.imageGrid);
        // A RecyclerView has no view holders until it is laid out, so the grid is laid out before
        // position is looked up.
        RecordActivityTest.layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivAdd).performClick();
    }

    /**
     * The pager is laid out so its ImageFragment pages exist and their views can be inspected.
     */
    private static ImageActivity openViewer(Intent intent) {
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        RecordActivityTest.layout(viewer.binding.viewPager);
        return viewer;
    }

    @Test
    public void addedImageIsShownAndRemoved() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }

        // Record screen: the add tile picks an image, which is copied into the image folder.
        RecordActivity record = RecordActivityTest.open(new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class));
        // On a trade without images, tile 0 starts an image picker for result.
        clickImageTile(record, 0);
        Intent pick = shadowOf(record).getNextStartedActivityForResult().intent;
        // The picker's answer is the cache file's URI.
        shadowOf(record).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Key 5 then OK saves a trade of 5 that carries the picked image.
        RecordActivityTest.press(record, R.id.key5, R.id.keyOK);
        assertTrue(record.isFinishing());
        Trade trade = RecordActivityTest.trades().get(0);
        String image = trade.getImages();
        // The stored value is a local name starting with "@" and keeping ".png"; AppHelper turns
        // it into a path that must exist.
        assertTrue(image.startsWith("@") && image.endsWith(".png"));
        assertTrue(new File(AppHelper.getLocalImagePath(image)).exists());

        // Detail screen: the image opens in the viewer.
        DetailActivity detail = DetailActivityTest.openDetail(trade);
        ViewGroup images = detail.findViewById(R.id.imageGrid);
        assertEquals(View.VISIBLE, images.getVisibility());
        images.getChildAt(0).performClick();
        ImageActivity viewer = openViewer(shadowOf(detail).getNextStartedActivity());
        boolean shown = false;
        // Any ImageFragment whose ivNormal view is visible counts as showing the image.
        for (Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof ImageFragment
                    && fragment.getView().findViewById(R.id.ivNormal).getVisibility() == View.VISIBLE;
        }
        assertTrue(shown);

        // Editing it: the viewer opened from the record screen removes the image.
        detail.findViewById(R.id.btnEdit).performClick();
        // The edit button starts a record screen for the same trade.
        RecordActivity edit = RecordActivityTest.open(shadowOf(detail).getNextStartedActivity());
        // With an image present, tile 0 now starts the viewer rather than the picker, with
        // deleting enabled and the image as its one URL.
        clickImageTile(edit, 0);
        Intent viewerIntent = shadowOf(edit).getNextStartedActivity();
        assertTrue(viewerIntent.getBooleanExtra("SHOW_DELETE", false));
        assertEquals(Collections.singletonList(image), viewerIntent.getStringArrayListExtra("URL"));
        ImageActivity remover = openViewer(viewerIntent);
        // Remove finishes the viewer, and the record screen must then drop the image from the
        // trade.
        shadowOf(remover).clickMenuItem(R.id.action_remove);
        assertTrue(remover.isFinishing());

        RecordActivityTest.press(edit, R.id.keyOK);
        assertTrue(edit.isFinishing());
        // Saving again leaves the stored images without the removed name.
        assertFalse(RecordActivityTest.trades().get(0).getImages().contains(image));
    }
}
