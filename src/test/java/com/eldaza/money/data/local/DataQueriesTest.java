/*
 * Checks DataQueries against a Robolectric SQLite database named money-db, opened before each test
 * and closed after it. Each test writes rows through the trade helper or the insert and save
 * calls, then reads them back through the list, count, find and observe queries. Observe results
 * are taken synchronously with toBlocking().single(). The tests cover date-range and type or fund
 * filters, per-book counts, unsynced flags with soft delete, deleting a fund, budgets, and app
 * widgets.
 */
package com.eldaza.money.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import dao.DaoMaster;

/** The local database (money-db) as DataQueries reads and writes it. */
@RunWith(RobolectricTestRunner.class)
public class DataQueriesTest {

    private DaoMaster.OpenHelper helper;
    private DataQueries queries;

    @Before
    public void open() {
        // The helper is kept in a field so that close() can release the database the session was
        // built on.
        helper = new DaoMaster.OpenHelper(RuntimeEnvironment.getApplication(), "money-db") {
        };
        queries = new DataQueries(new DaoMaster(helper.getWritableDb()).newSession());
    }

    @After
    public void close() {
        helper.close();
    }

    /**
     * Sets the fields the queries filter on: type, amount, record time, fund, and book through
     * setB. It inserts the trade and returns the same object, so a test can change it and call
     * updateTrade.
     */
    private Trade trade(String uuid, int type, double amount, long recordTime, String fund, String book) {
        Trade trade = new Trade();
        trade.setUuid(uuid);
        trade.setType(type);
        trade.setAmount(amount);
        trade.setRecordTime(recordTime);
        trade.setFund(fund);
        trade.setB(book);
        queries.insertTrade(trade);
        return trade;
    }

    @Test
    public void totalsByTypeWithinDateRange() {
        trade("a", 0, 10, 1000, "f1", null);
        trade("b", 0, 5.5, 2000, "f2", "");
        trade("c", 1, 100, 2000, "f1", "b2");
        trade("d", 0, 7, 3001, "f1", null);

        List<Trade> range = queries.listTradesBetween(1000, 3000);
        assertEquals(3, range.size());
        assertEquals(2000, range.get(0).getRecordTime());

        double out = 0;
        // Type 0 with a null fund means no fund filter. This sums a (10) and b (5.5) to 15.5; c is
        // type 1 and d falls after 3000.
        for (Trade t : queries.observeTradesBetweenByTypeAndFund(0, 3000, 0, null).toBlocking().single()) {
            out += t.getAmount();
        }
        assertEquals(15.5, out, 0.0001);
        Fund f1 = new Fund();
        f1.setUuid("f1");
        // Type 1 on fund f1 up to 5000 matches only c.
        assertEquals(1, queries.observeTradesBetweenByTypeAndFund(0, 5000, 1, f1).toBlocking().single().size());
        // The default book also holds trades with no book or an empty one.
        assertEquals(3, queries.countTradesByBook("default"));
        // Book b2 is set only on c.
        assertEquals(1, queries.countTradesByBook("b2"));
    }

    @Test
    public void unsyncedFlagsAndSoftDelete() {
        // Inserted trades start unsynced, so both are counted.
        Trade a = trade("a", 0, 1, 1000, null, null);
        trade("b", 0, 2, 1000, null, null);
        assertEquals(2, queries.countUnsyncedTrades());
        assertTrue(queries.hasUnsyncedData());

        a.setIsSync(true);
        queries.updateTrade(a);
        assertEquals(1, queries.listUnsyncedTrades().size());

        // deleteTrade only flags the row: it is still found by uuid, marked deleted and marked
        // unsynced again. The range query skips it, leaving b.
        queries.deleteTrade(queries.findTradeByUuid("a"));
        Trade deleted = queries.findTradeByUuid("a");
        assertTrue(deleted.getIsDelete());
        assertFalse(deleted.getIsSync());
        assertEquals(1, queries.listTradesBetween(0, 2000).size());
    }

    @Test
    public void deletingAFundFlagsItsTrades() {
        Fund fund = new Fund();
        fund.setUuid("f1");
        queries.insertFund(fund);
        trade("a", 0, 1, 1000, "f1", null);
        Trade transfer = trade("b", 2, 1, 1000, "f2", null);
        transfer.setTFund("f1");
        queries.updateTrade(transfer);
        trade("c", 0, 1, 1000, "f2", null);

        // Only the fund is flagged here; its trades are flagged by the test below.
        Fund deleted = queries.observeDeleteFund(fund).toBlocking().single();
        assertTrue(queries.findFundByUuid("f1").getIsDelete());
        // Both a (fund f1) and the transfer b (target fund f1) are returned, so a fund's trades
        // include transfers into it. Trade c on f2 is not returned.
        List<Trade> trades = queries.listUndeletedTradesByFund(deleted.getUuid());
        assertEquals(2, trades.size());
        for (Trade t : trades) {
            t.setIsDelete(true);
            t.setIsSync(false);
        }
        queries.updateTrades(trades);
        assertEquals(1, queries.listTradesBetween(0, 2000).size());
        assertEquals(0, queries.listUndeletedTradesByFund("f1").size());
    }

    @Test
    public void budgetsAndWidgets() {
        Budget budget = new Budget();
        budget.setC("food");
        // Saving the same object twice leaves one budget for food, so the second save updates the
        // row rather than adding one.
        queries.saveBudget(budget);
        budget.setA(300);
        queries.saveBudget(budget);
        assertEquals(1, queries.listBudgetsByCategory("food").size());
        queries.softDeleteBudget(budget);
        assertEquals(0, queries.listUndeletedBudgets().size());

        // 7 is the value listAppWidgets and observeAndDeleteAppWidgets select by.
        queries.insertAppWidget(new AppWidget(null, "f1", 7, 1));
        assertEquals(1, queries.listAppWidgets(7).size());
        queries.observeAndDeleteAppWidgets(7).toBlocking().single();
        assertEquals(0, queries.listAppWidgets(7).size());
    }
}
