package com.eldaza.money.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Backup list (job 37): the backup zips are listed and the tapped one is imported. */
@RunWith(RobolectricTestRunner.class)
public class BackupFileActivityTest {

    @Test
    public void tappedBackupIsImported() throws Exception {
        App app = App.getInstance();
        File zip = new File(app.getExternalFilesDir("backup"), "money_backup_test.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("b.json"));
            out.write("[{\"u\":\"restored-book\",\"n\":\"Restored\",\"ct\":1,\"ut\":1}]".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("source.json"));
            out.write("[]".getBytes(StandardCharsets.UTF_8));
        }

        BackupFileActivity activity = Robolectric.buildActivity(BackupFileActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // No trades in the zip: the code reports no new data once the import is done.
        assertTrue(LocalApi.await(() -> "未发现新数据".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Restored", app.getLocalDatabase().findBookByUuid("restored-book").getN());
    }
}
