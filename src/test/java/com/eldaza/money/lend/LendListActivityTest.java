/*
 * Checks the lend list that opens from the fund screen's menu. Two lends go straight into the
 * local database, and the list shows them. Row popup menus then mark the first one repaid and
 * delete the second. The helpers insert a lend, read the shown titles and drive a row's popup.
 * After each action the test checks both the stored Lend and the new order of the list.
 */
package com.eldaza.money.lend;

import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.fund.FundActivity;
import com.eldaza.money.fund.FundFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.list.ItemData;

/** Lend / borrow list, from the account list's menu: repaid rows go last, a deleted one leaves. */
@RunWith(RobolectricTestRunner.class)
public class LendListActivityTest {

    static Lend lend(String title, int type, double amount) {
        Lend lend = new Lend();
        lend.setUuid(UUID.randomUUID().toString());
        lend.setTitle(title);
        lend.setType(type);
        lend.setAmount(amount);
        // Adding type to the current time gives the two lends inserted in the same millisecond
        // different create times: type 0 gets now and type 1 gets now + 1.
        lend.setCreateTime(System.currentTimeMillis() + type);
        App.getInstance().getLocalDatabase().insertLend(lend);
        return lend;
    }

    static List<String> titles(View list) {
        List<String> titles = new ArrayList<>();
        // rows keeps only the LendItem rows of the list, and each row's content is the Lend it
        // shows, so the cast holds.
        for (ItemData row : rows(list, LendItem.class)) {
            titles.add(((Lend) row.getContent()).getTitle());
        }
        return titles;
    }

    /** Taps the row and picks the entry of its popup menu. */
    static void menu(View list, int position, int which) {
        FundFixture.row(list, position).findViewById(R.id.cardView).performClick();
        // Clicking the card opens a popup whose content view is a ListView of entries; which is
        // used as the child index, the position and the id alike.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(items.getChildAt(which), which, which);
        // Work posted by the menu entry runs before the dialog is confirmed and before the test
        // reads the database.
        TradeFixture.idle();
        FundFixture.confirm();
    }

    @Test
    public void repaidGoesLastAndDeletedLeaves() {
        Lend borrowed = lend("张三", 0, 500);
        Lend lent = lend("李四", 1, 200);
        FundActivity funds = FundFixture.openFromDrawer();
        shadowOf(funds).clickMenuItem(R.id.action_lend);
        LendListActivity activity = TradeFixture.open(funds, LendListActivity.class);
        View list = activity.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("张三", "李四"), titles(list));
        assertTrue(TradeFixture.texts(FundFixture.row(list, 0)).contains("张三 (借入)"));

        // Entry 0 of the first row sets status 1 (repaid) on 张三, which moves that row to the end.
        menu(list, 0, 0);
        App.getInstance().getLocalDatabase().detachAll();
        assertEquals(1, App.getInstance().getLocalDatabase().findLendByUuid(borrowed.getUuid()).getStatus());
        assertEquals(Arrays.asList("李四", "张三"), titles(list));

        // After the reorder, row 0 is 李四, so entry 2 sets isDelete on it and the row leaves the
        // list.
        menu(list, 0, 2);
        App.getInstance().getLocalDatabase().detachAll();
        assertTrue(App.getInstance().getLocalDatabase().findLendByUuid(lent.getUuid()).getIsDelete());
        assertEquals(Arrays.asList("张三"), titles(list));
    }
}
