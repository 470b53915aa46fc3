/*
 * Clicks the quick-settings tile service and checks it starts RecordActivity in a new task and
 * leaves its tile active, then reuses RecordActivityTest.open to show that screen opens with its
 * keypad.
 */
package com.eldaza.money.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.service.quicksettings.Tile;

import com.eldaza.money.R;
import com.eldaza.money.tile.RecordTileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tap on the quick-settings tile opens the record screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordTileServiceTest {

    @Test
    public void tileOpensTheRecordScreen() throws Exception {
        RecordTileService service = Robolectric.setupService(RecordTileService.class);
        // Added before the click, in the order the system calls them.
        service.onTileAdded();
        service.onClick();

        // The start comes from a service, so the intent is read from the application's shadow, not
        // an activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        // Only the NEW_TASK bit is tested, since other flags may be set alongside it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(Tile.STATE_ACTIVE, service.getQsTile().getState());

        RecordActivity activity = RecordActivityTest.open(intent);
        assertNotNull(activity.findViewById(R.id.keyBoard));
        assertFalse(activity.isFinishing());
    }
}
