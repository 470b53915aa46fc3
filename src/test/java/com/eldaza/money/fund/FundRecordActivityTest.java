/*
 * Walks the account form from the type chooser and back to the list. A save with no name is
 * refused. The bank picker fills the name, and a credit card's typed amount is stored as a
 * negative debt with its limit. Editing rewrites the amount and the reset amount on the same
 * account. The other tests cover a lone decimal point, the sign toggle, and custom icons past the
 * fifth, which need the paid state.
 */
package com.eldaza.money.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.view.EditItemView;
import com.eldaza.money.view.MoneyEditItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Adding and editing an account, from the type chooser: a credit card's debt and limit. */
@RunWith(RobolectricTestRunner.class)
public class FundRecordActivityTest {

    /**
     * Form fields are either EditItemView or MoneyEditItemView; each exposes its edit text, so the
     * field's runtime class decides the cast.
     */
    static void type(FundRecordActivity activity, int view, String text) {
        View item = activity.findViewById(view);
        if (item instanceof EditItemView) {
            ((EditItemView) item).getEditTextView().setText(text);
        } else {
            ((MoneyEditItemView) item).getEditTextView().setText(text);
        }
    }

    @Test
    public void creditCardIsSavedAsDebtAndEditedAfterAnEmptyNameIsRefused() {
        FundActivity funds = FundFixture.openFromDrawer();
        funds.findViewById(R.id.fab).performClick();
        NewFundChooseActivity chooser = TradeFixture.open(funds, NewFundChooseActivity.class);
        // Row 3 of the chooser is the credit card type, which is stored as type 2.
        FundFixture.row(chooser.findViewById(R.id.recyclerView), 3).findViewById(R.id.container).performClick();
        FundRecordActivity activity = TradeFixture.open(chooser, FundRecordActivity.class);

        type(activity, R.id.amountView, "300");
        activity.findViewById(R.id.btnSave).performClick();
        // Only the amount is filled in, so the save shows a toast and the form stays open.
        assertEquals("账户名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The bank list names the card.
        activity.findViewById(R.id.llSelect).performClick();
        TradeFixture.idle();
        // The first bank row fills the name with 工商银行, and the stored account gets bank type 1.
        FundFixture.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("工商银行", ((EditItemView) activity.findViewById(R.id.nameView)).getEditTextView().getText().toString());
        type(activity, R.id.nameView, "招行信用卡");
        type(activity, R.id.limitView, "1000");
        activity.findViewById(R.id.btnSave).performClick();
        TradeFixture.idle();
        assertTrue(activity.isFinishing());
        // Saving closes the form and the chooser that opened it.
        assertTrue(chooser.isFinishing());
        List<Fund> stored = App.getInstance().getLocalDatabase().listFundsByCreateTime();
        assertEquals(1, stored.size());
        Fund card = stored.get(0);
        assertEquals("招行信用卡", card.getName());
        assertEquals(2, card.getType());
        // The 300 typed on a credit card is stored as a debt of -300.
        assertEquals(-300, card.getAmount(), 0.001);
        assertEquals(1000, card.getLimit(), 0.001);
        assertEquals(1, card.getBankType());
        assertFalse(card.getIgnore() || card.getHidden());

        // The list reloads on the saved account: a debt, no assets.
        View list = funds.findViewById(R.id.recyclerView);
        assertEquals(-300, FundFixture.head(list, "allDebt"), 0.001);

        // Entry 0 on row 1 opens the same form for editing. The debt is shown as the positive 300
        // that was typed.
        FundFixture.menu(list, 1, 0);
        FundRecordActivity edit = TradeFixture.open(funds, FundRecordActivity.class);
        assertEquals("300", ((MoneyEditItemView) edit.findViewById(R.id.amountView)).getEditTextView().getText().toString());
        type(edit, R.id.amountView, "250");
        edit.findViewById(R.id.btnSave).performClick();
        TradeFixture.idle();
        Fund edited = FundFixture.stored(card);
        // Typing 250 stores -250 as both the amount and the reset amount, and still leaves a
        // single account.
        assertEquals(-250, edited.getAmount(), 0.001);
        assertEquals(-250, edited.getResetAmount2(), 0.001);
        assertEquals(1, App.getInstance().getLocalDatabase().listFundsByCreateTime().size());
        assertEquals(-250, FundFixture.head(list, "allDebt"), 0.001);
    }

    @Test
    public void aLoneDecimalPointIsRefusedAndASignFlipIsRecordedAsAReset() {
        Fund cash = FundFixture.fund("现金", 0, 50, false);
        FundActivity funds = FundFixture.openFromDrawer();
        FundFixture.menu(funds.findViewById(R.id.recyclerView), 1, 0);
        FundRecordActivity edit = TradeFixture.open(funds, FundRecordActivity.class);

        type(edit, R.id.amountView, ".");
        edit.findViewById(R.id.btnSave).performClick();
        // The refusal leaves the save button enabled and the form open, so the amount can be
        // corrected.
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.findViewById(R.id.btnSave).isEnabled());
        assertFalse(edit.isFinishing());

        // Same digits, the sign toggled to minus.
        type(edit, R.id.amountView, "50");
        // Tapping the currency text toggles the sign.
        edit.findViewById(R.id.amountView).findViewById(R.id.currencyText).performClick();
        edit.findViewById(R.id.btnSave).performClick();
        TradeFixture.idle();
        Fund edited = FundFixture.stored(cash);
        assertEquals(-50, edited.getAmount(), 0.001);
        assertEquals(-50, edited.getResetAmount2(), 0.001);
        // A reset time is stored alongside the reset amount.
        assertTrue(edited.getAmountTime2() > 0);
    }

    @Test
    public void customIconsPastTheFifthNeedThePaidState() {
        FundActivity funds = FundFixture.openFromDrawer();
        funds.findViewById(R.id.fab).performClick();
        NewFundChooseActivity chooser = TradeFixture.open(funds, NewFundChooseActivity.class);
        // Row 18 of the chooser is stored as type 100, which has the icon picker.
        FundFixture.row(chooser.findViewById(R.id.recyclerView), 18).findViewById(R.id.container).performClick();
        FundRecordActivity activity = TradeFixture.open(chooser, FundRecordActivity.class);

        activity.findViewById(R.id.llSelect).performClick();
        TradeFixture.idle();
        Dialog icons = ShadowDialog.getLatestDialog();
        // Icon row 5 without the paid state starts PayActivity and leaves the picker open.
        FundFixture.row(icons.findViewById(R.id.recyclerView), 5).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(icons.isShowing());
        // Row 1 is free; it closes the picker and is stored as icon 2.
        FundFixture.row(icons.findViewById(R.id.recyclerView), 1).performClick();
        assertFalse(icons.isShowing());

        type(activity, R.id.nameView, "零钱罐");
        activity.findViewById(R.id.btnSave).performClick();
        TradeFixture.idle();
        Fund jar = App.getInstance().getLocalDatabase().listFundsByCreateTime().get(0);
        assertEquals(100, jar.getType());
        assertEquals(2, jar.getIcon());
        // No amount was typed, so 0 is stored.
        assertEquals(0, jar.getAmount(), 0.001);
    }
}
