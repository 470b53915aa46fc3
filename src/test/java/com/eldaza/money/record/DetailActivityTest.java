/*
 * Checks the detail screen for a trade saved straight into the local database, and the edit path
 * it opens. The two static helpers are shared with the other record tests. One builds and inserts
 * a trade with a fresh UUID and the current time. The other starts DetailActivity with that trade
 * in the "TRADE" extra. The test then changes the amount on the record keypad and reads back the
 * single row.
 */
package com.eldaza.money.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.detail.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

/** The detail screen shows a saved trade, and its edit button changes the saved row. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Record, create and update times share one "now" value. The images string is stored as given,
     * and these tests pass "" or one URL or name.
     */
    static Trade saveTrade(double amount, String category, String remark, String images) {
        Trade trade = new Trade();
        long now = System.currentTimeMillis();
        trade.setUuid(UUID.randomUUID().toString());
        trade.setAmount(amount);
        trade.setCategory(category);
        trade.setRemark(remark);
        trade.setImages(images);
        trade.setRecordTime(now);
        trade.setCreateTime(now);
        trade.setUpdateTime(now);
        trade.setB("default");
        App.getInstance().getLocalDatabase().insertTrade(trade);
        return trade;
    }

    /**
     * setup() takes the activity through create, start and resume, so its views can be read at
     * once.
     */
    static DetailActivity openDetail(Trade trade) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("TRADE", trade);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsTheTradeAndEditChangesTheRow() throws Exception {
        Trade trade = saveTrade(15.5, "food", "午饭", "");
        DetailActivity detail = openDetail(trade);

        TextView category = detail.findViewById(R.id.tvCategory);
        // The category key "food" is shown by its display name, and the text is awaited because it
        // is filled in later.
        assertTrue(LocalApi.await(() -> "三餐".contentEquals(category.getText())));
        assertTrue(((TextView) detail.findViewById(R.id.tvAmount)).getText().toString().contains("15.5"));
        assertEquals("午饭", ((TextView) detail.findViewById(R.id.tvRemark)).getText().toString());

        detail.findViewById(R.id.btnEdit).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        // Edit both starts RecordActivity and finishes the detail screen.
        assertTrue(detail.isFinishing());

        RecordActivity record = RecordActivityTest.open(intent);
        assertEquals("15.5", ((TextView) record.findViewById(R.id.etAmount)).getText().toString());
        // A long press on delete clears the amount, so 2, 0 and OK give 20 rather than extending
        // 15.5.
        record.findViewById(R.id.keyDelete).performLongClick();
        RecordActivityTest.press(record, R.id.key2, R.id.key0, R.id.keyOK);
        assertTrue(record.isFinishing());

        List<Trade> trades = RecordActivityTest.trades();
        assertEquals(1, trades.size());
        Trade saved = trades.get(0);
        // One row with the same id means the edit updated the trade in place rather than adding a
        // copy.
        assertEquals(trade.getId(), saved.getId());
        assertEquals(20, saved.getAmount(), 0.001);
        assertEquals("food", saved.getCategory());
        assertEquals("午饭", saved.getRemark());
    }
}
