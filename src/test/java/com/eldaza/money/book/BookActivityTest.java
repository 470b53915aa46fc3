/*
 * Drives the book list through the BookScreens helpers and TradeFixture. A trade is placed in a
 * book by inserting it and then updating its book id. Posting a RefreshEvent and idling makes the
 * list reload its counts. Each book action goes long-press, option menu, a target dialog for
 * moves, then the positive confirm, with an idle after the steps so shown() reads the reloaded
 * list. The keypad test creates its trades through RecordActivity instead, so the counts come from
 * the app's own recording path.
 */
package com.eldaza.money.book;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.insert;
import static com.eldaza.money.TradeFixture.rows;
import static com.eldaza.money.book.BookScreens.add;
import static com.eldaza.money.book.BookScreens.openFromDrawer;
import static com.eldaza.money.book.BookScreens.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.record.RecordActivity;
import com.eldaza.money.record.RecordActivityTest;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import sync.RefreshEvent;

/** Book list: reached from the drawer's "books" row; rows show each book's trade count. */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    /**
     * The trade is first inserted with the book's name as its remark, then its book id is set to
     * the book's uuid and saved, which moves its count to that book.
     */
    static Trade insertIn(Book book, double amount) {
        Trade trade = insert(0, "food", amount, book.getN(), new LocalDate());
        trade.setB(book.getU());
        App.getInstance().getLocalDatabase().updateTrade(trade);
        return trade;
    }

    /** Long-presses the book's card and picks an option of the menu it opens. */
    static AlertDialog option(RecyclerView list, String name, int option) {
        // shown() gives one "name:count" entry per card in adapter order. Matching on the name
        // plus ":" stops one name from matching another that merely begins with it.
        List<String> shown = shown(list);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).startsWith(name + ":")) {
                // A long-press on the card's root opens its options dialog, and clickOnItem picks
                // an option by index.
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.root).performLongClick();
                AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
                shadowOf(menu).clickOnItem(option);
                idle();
                return menu;
            }
        }
        // Fails the test when no card carries the name.
        throw new AssertionError(name + " not shown");
    }

    static void confirm() {
        // Presses the positive button of the latest dialog, which is the confirmation the option
        // just opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void drawerBooksMoveTradesDeleteBookAndSwitchToList() {
        App.getInstance().getPreferences().edit().putBoolean("show_p_dialog", true).commit();
        BookActivity books = openFromDrawer();
        RecyclerView list = books.findViewById(R.id.recyclerView);
        Book trip = add(books, "旅游");
        Book home = add(books, "装修");
        insertIn(trip, 20);
        insertIn(trip, 30);
        insert(0, "food", 5, "日常", new LocalDate());
        EventBus.getDefault().post(new RefreshEvent());
        idle();
        // Books appear newest first, with the default book last as 日常. The counts are 0, 2 and 1.
        assertEquals(Arrays.asList("装修:0", "旅游:2", "日常:1"), shown(list));

        // Move the trip's trades to 装修: the counts follow.
        option(list, "旅游", 0);
        AlertDialog targets = ShadowAlertDialog.getLatestAlertDialog();
        // The move targets list every book except the source, in list order.
        assertArrayEquals(new CharSequence[]{"装修", "日常"}, shadowOf(targets).getItems());
        shadowOf(targets).clickOnItem(0);
        confirm();
        // Both trip trades now count under 装修: 2, 0, 1.
        assertEquals(Arrays.asList("装修:2", "旅游:0", "日常:1"), shown(list));

        // Delete 装修: the book leaves the list and its trades are deleted.
        option(list, "装修", 2);
        confirm();
        assertEquals(Arrays.asList("旅游:0", "日常:1"), shown(list));
        assertEquals("default", App.getInstance().getPreferences().getString("cb", null));
        assertEquals(0, App.getInstance().getLocalDatabase().countTradesByBook(home.getU()));
        // The book is still found by its uuid with its deleted flag set, so deletion marks the row
        // rather than removing it.
        assertTrue(App.getInstance().getLocalDatabase().findBookByUuid(home.getU()).getIsD());

        // One column of rows, and the mode is kept; unpaid, the hint opens the purchase.
        shadowOf(books).clickMenuItem(R.id.action_mode);
        idle();
        // The default passed here is 1, so reading 0 shows that a 0 was actually stored.
        assertEquals(0, App.getInstance().getPreferences().getInt("b_mode", 1));
        // One horizontal row for each of the two remaining books.
        assertEquals(2, rows(list, HorizontalBookViewHolder.class).size());
        books.findViewById(R.id.tvPayHint).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(books).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void movedTradesToTheDefaultBookLoseTheirBookAndDeletingTradesSparesOtherBooks() {
        BookActivity books = openFromDrawer();
        RecyclerView list = books.findViewById(R.id.recyclerView);
        Book trip = add(books, "旅游");
        Trade moved = insertIn(trip, 20);
        insert(0, "food", 5, "日常", new LocalDate());
        Book home = add(books, "装修");
        Trade kept = insertIn(home, 7);
        EventBus.getDefault().post(new RefreshEvent());
        idle();

        option(list, "旅游", 0);
        // Item 1 among the targets 装修 and 日常 is the default book.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        confirm();
        DataQueries db = App.getInstance().getLocalDatabase();
        // A trade moved into the default book keeps an empty book id.
        assertEquals("", db.findTradeByUuid(moved.getUuid()).getB());
        assertEquals(Arrays.asList("装修:1", "旅游:0", "日常:2"), shown(list));

        // The default book offers no "delete book"; deleting its trades only flags them.
        AlertDialog menu = option(list, "日常", 1);
        // The default book's menu has two options, while other books have a third (option 2,
        // delete book, used above).
        assertEquals(2, shadowOf(menu).getItems().length);
        confirm();
        assertEquals(Arrays.asList("装修:1", "旅游:0", "日常:0"), shown(list));
        Trade deleted = db.findTradeByUuid(moved.getUuid());
        // The trade is flagged deleted and unsynced but can still be found.
        assertTrue(deleted.getIsDelete() && !deleted.getIsSync());
        // The other book's trade is untouched.
        assertTrue(!db.findTradeByUuid(kept.getUuid()).getIsDelete());
    }

    @Test
    public void keypadTradesOfTheDefaultBookAreCountedDeletedAndMoved() throws Exception {
        // Called for its rx scheduler hook; the returned activity is not used.
        TradeFixture.host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        RecordActivity record = RecordActivityTest.open(shadowOf(main).getNextStartedActivity());
        // Pressing 5 then OK records a trade in the default book.
        RecordActivityTest.press(record, R.id.key5, R.id.keyOK);
        ((ViewGroup) main.findViewById(R.id.menuContainer)).getChildAt(0).performClick();
        BookActivity books = TradeFixture.open(main, BookActivity.class);
        RecyclerView list = books.findViewById(R.id.recyclerView);
        Book trip = add(books, "旅游");
        assertEquals(Arrays.asList("旅游:0", "日常:1"), shown(list));

        option(list, "日常", 1);
        confirm();
        assertEquals(Arrays.asList("旅游:0", "日常:0"), shown(list));

        main.findViewById(R.id.fab).performClick();
        record = RecordActivityTest.open(shadowOf(main).getNextStartedActivity());
        RecordActivityTest.press(record, R.id.key7, R.id.keyOK);
        idle();
        // A new keypad trade counts 1 again after the earlier trades were flagged deleted.
        assertEquals(Arrays.asList("旅游:0", "日常:1"), shown(list));
        option(list, "日常", 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        confirm();
        // Target 0 is 旅游. The database count confirms the trade moved along with the list.
        assertEquals(Arrays.asList("旅游:1", "日常:0"), shown(list));
        assertEquals(1, App.getInstance().getLocalDatabase().countTradesByBook(trip.getU()));
    }
}
