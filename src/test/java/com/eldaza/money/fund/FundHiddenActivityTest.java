/*
 * Hides an account from the account list's long-press menu and shows it again from the hidden
 * screen. The checks cover the header total, the list rows and the stored hidden flag at each
 * step. The hidden screen's FAB starts a purchase while unpaid and the type chooser with isHidden
 * once the paid preference is set. Both screens reload after each change, so the first list is
 * checked again after unhiding.
 */
package com.eldaza.money.fund;

import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.fund.EmptyFundHolder;
import app.fund.FundHideHolder;

/** Hidden accounts: hidden from the list's menu, shown again from the hidden screen; adding one is paid. */
@RunWith(RobolectricTestRunner.class)
public class FundHiddenActivityTest {

    @Test
    public void hiddenAccountLeavesTheTotalsAndComesBack() {
        // Two counted accounts give a total of 1000.
        Fund cash = FundFixture.fund("现金", 0, 100, false);
        Fund secret = FundFixture.fund("私房钱", 0, 900, false);
        FundActivity funds = FundFixture.openFromDrawer();
        View list = funds.findViewById(R.id.recyclerView);
        assertEquals(1000, FundFixture.head(list, "allAmount"), 0.001);

        // Entry 1 on row 2 hides 私房钱. The total drops to 100, and a single hide row replaces its
        // account row.
        FundFixture.menu(list, 2, 1);
        FundFixture.confirm();
        assertTrue(FundFixture.stored(secret).getHidden());
        assertEquals(100, FundFixture.head(list, "allAmount"), 0.001);
        assertEquals(1, rows(list, FundHolder.class).size());
        assertEquals(1, rows(list, FundHideHolder.class).size());

        // Position 2 is now the hide row, and tapping it opens the hidden screen.
        FundFixture.row(list, 2).performClick();
        FundHiddenActivity hidden = TradeFixture.open(funds, FundHiddenActivity.class);
        View hiddenList = hidden.findViewById(R.id.recyclerView);
        assertEquals("私房钱", ((Fund) rows(hiddenList, FundHolder.class).get(0).getContent()).getName());

        // Unpaid, adding a hidden account opens the purchase.
        hidden.findViewById(R.id.fab).performClick();
        assertEquals("解锁高级版即可添加隐藏资产账户", ShadowToast.getTextOfLatestToast());
        assertEquals(PayActivity.class.getName(), shadowOf(hidden).getNextStartedActivity().getComponent().getClassName());
        App.getInstance().getPreferences().edit().putBoolean("isMoneyPayed", true).commit();
        hidden.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(hidden).getNextStartedActivity();
        assertEquals(NewFundChooseActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isHidden", false));

        // The hidden list has no header, so the account is at position 0; entry 1 shows it again.
        FundFixture.menu(hiddenList, 0, 1);
        FundFixture.confirm();
        assertFalse(FundFixture.stored(secret).getHidden());
        // With nothing hidden, the hidden list shows its empty row.
        assertEquals(1, rows(hiddenList, EmptyFundHolder.class).size());
        assertEquals(1000, FundFixture.head(list, "allAmount"), 0.001);
        assertEquals(0, rows(list, FundHideHolder.class).size());
        assertFalse(FundFixture.stored(cash).getHidden());
    }
}
