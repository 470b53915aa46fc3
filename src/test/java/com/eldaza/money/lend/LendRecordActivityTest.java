/*
 * Walks the add form opened by the lend list's out button. A save with an amount but no name is
 * refused by a toast. A name with the amount "." is refused by another toast, and the save button
 * stays enabled. Both refusals keep the screen open. The valid save finishes it; the single stored
 * Lend is read back from the database and also checked in the list's first row.
 */
package com.eldaza.money.lend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.fund.FundActivity;
import com.eldaza.money.fund.FundFixture;
import com.eldaza.money.view.EditItemView;
import com.eldaza.money.view.MoneyEditItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Adding a lend or borrow from the lend list: an empty name and a lone decimal point are refused, the saved one is listed. */
@RunWith(RobolectricTestRunner.class)
public class LendRecordActivityTest {

    @Test
    public void lentMoneyIsSavedAfterAnEmptyNameAndALoneDecimalPointAreRefused() {
        FundActivity funds = FundFixture.openFromDrawer();
        shadowOf(funds).clickMenuItem(R.id.action_lend);
        LendListActivity list = TradeFixture.open(funds, LendListActivity.class);
        // btnOut opens the form for money lent out; the title and the stored type 1 follow from
        // that choice.
        list.findViewById(R.id.btnOut).performClick();
        LendRecordActivity activity = TradeFixture.open(list, LendRecordActivity.class);
        assertEquals("新建借出", activity.getSupportActionBar().getTitle());

        ((MoneyEditItemView) activity.findViewById(R.id.amountView)).getEditTextView().setText("200");
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        // A refused save must leave the form open so the user can correct it.
        assertFalse(activity.isFinishing());

        ((EditItemView) activity.findViewById(R.id.nameView)).getEditTextView().setText("李四");
        ((MoneyEditItemView) activity.findViewById(R.id.amountView)).getEditTextView().setText(".");
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        // After a format refusal the save button is enabled again, so the user can retry.
        assertTrue(activity.findViewById(R.id.btnSave).isEnabled());
        assertFalse(activity.isFinishing());

        ((MoneyEditItemView) activity.findViewById(R.id.amountView)).getEditTextView().setText("200");
        ((EditItemView) activity.findViewById(R.id.remarkView)).getEditTextView().setText("房租");
        activity.findViewById(R.id.btnSave).performClick();
        // The save runs through posted work, so the queue is drained before finishing is checked.
        TradeFixture.idle();
        assertTrue(activity.isFinishing());
        List<Lend> lends = App.getInstance().getLocalDatabase().listLends();
        assertEquals(1, lends.size());
        Lend lend = lends.get(0);
        assertEquals("李四", lend.getTitle());
        assertEquals(1, lend.getType());
        assertEquals(200, lend.getAmount(), 0.001);
        assertEquals("房租", lend.getRemark());
        // A new lend starts with status 0; the list test shows that status 1 means repaid.
        assertEquals(0, lend.getStatus());
        // The list behind the form shows the new lend in row 0 with its name and type label, its
        // amount and its remark.
        String shown = TradeFixture.texts(FundFixture.row(list.findViewById(R.id.recyclerView), 0));
        assertTrue(shown, shown.contains("李四 (借出)") && shown.contains("200") && shown.contains("房租"));
    }
}
