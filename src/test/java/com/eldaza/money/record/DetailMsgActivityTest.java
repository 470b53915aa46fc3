/*
 * Opens the text popup from a detail screen, anchored on the amount view. It builds the started
 * activity from its intent, checks that the title and description show the passed strings, and
 * taps the background to close it.
 */
package com.eldaza.money.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eldaza.money.R;
import com.eldaza.money.detail.DetailActivity;
import com.eldaza.money.detail.DetailMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The text popup shows its title and text and closes on a tap outside. */
@RunWith(RobolectricTestRunner.class)
public class DetailMsgActivityTest {

    @Test
    public void popupShowsTitleAndTextAndCloses() {
        DetailActivity host = DetailActivityTest.openDetail(DetailActivityTest.saveTrade(8, "food", "", ""));
        DetailMsgActivity.start3(host, host.findViewById(R.id.tvAmount), "本月结余", "收入 - 支出");
        // start3 launches the popup for a result, so the intent is taken from the
        // started-for-result queue.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DetailMsgActivity.class.getName(), intent.getComponent().getClassName());

        DetailMsgActivity popup = Robolectric.buildActivity(DetailMsgActivity.class, intent).setup().get();
        assertEquals("本月结余", ((TextView) popup.findViewById(R.id.titleText)).getText().toString());
        assertEquals("收入 - 支出", ((TextView) popup.findViewById(R.id.descText)).getText().toString());

        // A tap on the background view finishes the popup.
        popup.findViewById(R.id.backgroundView).performClick();
        assertTrue(popup.isFinishing());
    }
}
