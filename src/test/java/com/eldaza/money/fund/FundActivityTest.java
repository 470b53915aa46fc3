/*
 * Drives the account list through FundFixture. Accounts and trades are written to the app
 * database, and the list is opened from the main screen's drawer. Actions are long-press menu
 * entries chosen by index, confirmed or cancelled in a dialog, plus FAB taps. After each, the
 * tests check the header totals, the rows shown, and the flags read back from the tables. The paid
 * state is a preference that only the last test sets.
 */
package com.eldaza.money.fund;

import static com.eldaza.money.TradeFixture.rows;
import static com.eldaza.money.fund.FundFixture.fund;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Account list, from the drawer's accounts row. */
@RunWith(RobolectricTestRunner.class)
public class FundActivityTest {

    @Test
    public void totalsLeaveOutUncountedAccountsAndDeleteTakesItsTradesOrNot() {
        // Only 100 counts toward allAmount and -300 toward allDebt. The ignored 5000 account still
        // gets a row but stays out of both totals.
        Fund cash = fund("现金", 0, 100, false);
        Fund card = fund("信用卡", 2, -300, false);
        fund("公积金", 1, 5000, true);
        Trade kept = TradeFixture.insert(0, "food", 20, "早饭", new LocalDate());
        kept.setFund(cash.getUuid());
        Trade gone = TradeFixture.insert(0, "food", 30, "午饭", new LocalDate());
        gone.setFund(card.getUuid());
        // The trades are inserted first and then moved onto the accounts, so updateTrades is what
        // stores the fund uuids.
        App.getInstance().getLocalDatabase().updateTrades(Arrays.asList(kept, gone));

        FundActivity activity = FundFixture.openFromDrawer();
        View list = activity.findViewById(R.id.recyclerView);
        assertEquals(100, FundFixture.head(list, "allAmount"), 0.001);
        assertEquals(-300, FundFixture.head(list, "allDebt"), 0.001);

        // Cancelling the delete keeps the account.
        FundFixture.menu(list, 2, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Row 2 is the card, because rows are ordered by creation and row 0 is the header.
        assertFalse(FundFixture.stored(card).getIsDelete());

        // Entry 3 deletes the account together with its trades.
        FundFixture.menu(list, 2, 3);
        FundFixture.confirm();
        assertTrue(FundFixture.stored(card).getIsDelete());
        // Cached trade objects are dropped so the delete flags are read from the table.
        App.getInstance().getLocalDatabase().detachAll();
        assertTrue(App.getInstance().getLocalDatabase().findTradeByUuid(gone.getUuid()).getIsDelete());
        assertFalse(App.getInstance().getLocalDatabase().findTradeByUuid(kept.getUuid()).getIsDelete());
        // The cash and ignored accounts remain, and the debt total falls to 0.
        assertEquals(2, rows(list, FundHolder.class).size());
        assertEquals(0, FundFixture.head(list, "allDebt"), 0.001);

        // The default expense account, which the record screen picks for a new expense.
        FundFixture.menu(list, 1, 5);
        FundFixture.confirm();
        // Entry 5 stores the account uuid under d_fund0.
        assertEquals(cash.getUuid(), App.getInstance().getPreferences().getString("d_fund0", null));

        // Deleting without the trades keeps them.
        FundFixture.menu(list, 1, 2);
        // Entry 2 flags only the account. The kept trade stays undeleted, and the ignored account
        // is the one row left.
        FundFixture.confirm();
        assertTrue(FundFixture.stored(cash).getIsDelete());
        assertFalse(App.getInstance().getLocalDatabase().findTradeByUuid(kept.getUuid()).getIsDelete());
        assertEquals(1, rows(list, FundHolder.class).size());
    }

    @Test
    public void anAccountSetAsDefaultIsMarkedInTheList() {
        // The default marker stays hidden until entry 5 is confirmed on that row.
        fund("现金", 0, 100, false);
        FundActivity activity = FundFixture.openFromDrawer();
        View list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, FundFixture.row(list, 1).findViewById(R.id.ivDefault).getVisibility());

        FundFixture.menu(list, 1, 5);
        FundFixture.confirm();
        assertEquals(View.VISIBLE, FundFixture.row(list, 1).findViewById(R.id.ivDefault).getVisibility());
    }

    @Test
    public void moreAccountsNeedThePaidState() {
        // With five accounts and no paid state, the FAB shows a toast and starts PayActivity
        // instead of the type chooser.
        for (int i = 1; i <= 5; i++) {
            fund("账户" + i, 0, i, false);
        }
        FundActivity activity = FundFixture.openFromDrawer();
        activity.findViewById(R.id.fab).performClick();
        assertEquals("解锁高级版即可添加更多资产账户", ShadowToast.getTextOfLatestToast());
        assertEquals(PayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The paid side, with the pay state set by this test only.
        App.getInstance().getPreferences().edit().putBoolean("isMoneyPayed", true).commit();
        // The same tap now starts the type chooser.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(NewFundChooseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
