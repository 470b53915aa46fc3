/*
 * Creates three accounts, checks they are listed in creation order, and opens the sort screen from
 * the list's menu. The first row is dragged onto the last by calling the drag callback directly.
 * After save, the list shows the new order and the moved account's stored order is its new
 * position.
 */
package com.eldaza.money.fund;

import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Fund;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.list.ItemData;

/** Sorting accounts, from the account list's menu: a row dragged down and the order kept. */
@RunWith(RobolectricTestRunner.class)
public class SortFundActivityTest {

    /**
     * Names of the account rows in list order; header and other row kinds are skipped.
     */
    static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        for (ItemData row : rows(list, FundHolder.class)) {
            names.add(((Fund) row.getContent()).getName());
        }
        return names;
    }

    @Test
    public void draggedOrderIsSavedAndShownInTheList() {
        // FundFixture gives each new account a smaller create time, and the list shows them in the
        // order they are created here.
        FundFixture.fund("现金", 0, 1, false);
        FundFixture.fund("微信", 1, 2, false);
        FundFixture.fund("银行卡", 13, 3, false);
        FundActivity funds = FundFixture.openFromDrawer();
        assertEquals(Arrays.asList("现金", "微信", "银行卡"), names(funds.findViewById(R.id.recyclerView)));

        shadowOf(funds).clickMenuItem(R.id.action_sort);
        SortFundActivity activity = TradeFixture.open(funds, SortFundActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The drag helper's calls for a drag of the first row onto the last.
        RecyclerView.ViewHolder from = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder to = list.findViewHolderForAdapterPosition(2);
        // onMove followed by onMoved is the order the drag helper uses. Moving position 0 to 2
        // gives 微信, 银行卡, 现金.
        activity.touchCallback.onMove(list, from, to);
        activity.touchCallback.onMoved(list, from, 0, to, 2, 0, 0);
        activity.findViewById(R.id.btnSave).performClick();
        TradeFixture.idle();

        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("微信", "银行卡", "现金"), names(funds.findViewById(R.id.recyclerView)));
        // The moved account's stored order is 2, its new zero-based position.
        assertEquals(2, FundFixture.stored(rowFund(funds, "现金")).getOrder());
    }

    /**
     * Returns null when no account row has that name.
     */
    static Fund rowFund(FundActivity funds, String name) {
        for (ItemData row : rows(funds.findViewById(R.id.recyclerView), FundHolder.class)) {
            if (((Fund) row.getContent()).getName().equals(name)) {
                return (Fund) row.getContent();
            }
        }
        return null;
    }
}
