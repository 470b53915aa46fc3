/*
 * Opens the type chooser from the account list's FAB and checks its 20 type rows. Tapping the
 * credit card row starts the account form with type 2 and not hidden. Posting FundChangedEvent
 * closes the chooser, which matches the form tests, where a saved account closes the chooser.
 */
package com.eldaza.money.fund;

import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.FundChangedEvent;

/** Choosing a new account's type, from the account list's FAB. */
@RunWith(RobolectricTestRunner.class)
public class NewFundChooseActivityTest {

    @Test
    public void aChosenTypeOpensTheAccountFormAndASavedAccountClosesTheChooser() {
        FundActivity funds = FundFixture.openFromDrawer();
        funds.findViewById(R.id.fab).performClick();
        NewFundChooseActivity activity = TradeFixture.open(funds, NewFundChooseActivity.class);
        View list = activity.findViewById(R.id.recyclerView);
        assertEquals(20, rows(list, FundChooseHolder.class).size());
        assertTrue(TradeFixture.texts(FundFixture.row(list, 3)).contains("信用卡"));

        FundFixture.row(list, 3).findViewById(R.id.container).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FundRecordActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes the assertion prove the extra was actually set.
        assertEquals(2, intent.getIntExtra("FUND_TYPE", -1));
        // The default of true makes this prove the extra was set to false rather than left out.
        assertFalse(intent.getBooleanExtra("IS_HIDDEN", true));

        EventBus.getDefault().post(new FundChangedEvent());
        assertTrue(activity.isFinishing());
    }
}
