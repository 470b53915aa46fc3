/*
 * Seeds three trades, opens search from the main screen's menu and types queries into the input
 * field, checking the result list after each. It then sets a one-day range in the drawer's date
 * filter and checks that only the matching trade remains. TradeFixture supplies inserting, idling
 * the looper and reading the bound rows and their remarks.
 */
package com.eldaza.money.search;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.insert;
import static com.eldaza.money.TradeFixture.remarks;
import static com.eldaza.money.TradeFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import tradelist.TradeItem;

/** Search, opened from the main screen's menu: by remark, by amount, within a date range, and all trades for an empty query. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void findsByRemarkAndAmountWithinTheDateRange() {
        LocalDate today = new LocalDate();
        // Two trades today and one ten days ago; the same remark sits on today's 25 and the older
        // 30, so the later range must keep only the 25.
        insert(0, "food", 25, "午饭", today);
        insert(0, "shop", 88, "超市", today);
        insert(0, "food", 30, "午饭", today.minusDays(10));

        TradeFixture.host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_search);
        SearchActivity activity = TradeFixture.open(main, SearchActivity.class);
        RecyclerView results = activity.findViewById(R.id.secondRecyclerView);
        EditText input = activity.findViewById(R.id.etInput);
        // An empty query lists every trade of the book.
        assertEquals(3, rows(results, TradeItem.class).size());

        input.setText("超市");
        idle();
        assertEquals(Collections.singletonList("超市"), remarks(rows(results, TradeItem.class)));
        // A query of digits matches the trade with amount 88.
        input.setText("88");
        idle();
        assertEquals(Collections.singletonList("超市"), remarks(rows(results, TradeItem.class)));
        input.setText("午饭");
        idle();
        // Both trades with this remark match while no date range is set.
        assertEquals(Arrays.asList("午饭", "午饭"), remarks(rows(results, TradeItem.class)));

        // The drawer's date row: start and end today, then apply.
        activity.findViewById(R.id.tvSecondary).performClick();
        idle();
        RecyclerView filters = activity.findViewById(R.id.recyclerView);
        // The positive button accepts each picker's date unchanged, for the start here and for the
        // end below.
        filters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.weekText).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        filters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dateText).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // This button applies the range; with the remark query still in the input, only today's 25
        // trade is left.
        activity.findViewById(R.id.btnCancel).performClick();
        idle();
        assertEquals(1, rows(results, TradeItem.class).size());
        assertEquals(25, ((com.eldaza.money.data.local.Trade) rows(results, TradeItem.class).get(0).getContent()).getAmount(), 0.001);
    }
}
