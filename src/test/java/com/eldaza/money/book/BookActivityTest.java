package com.eldaza.money.book;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.insert;
import static com.eldaza.money.TradeFixture.rows;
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
import com.eldaza.money.view.EditItemView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.list.ItemAdapter;
import app.list.ItemData;

/** Book list (job 7): reached from the drawer's "books" row; rows show each book's trade count. */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    /** "name:count" of each row, in list order. */
    static List<String> shown(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (ItemData row : ((ItemAdapter) list.getAdapter()).getItems()) {
            shown.add(((Book) row.getContent()).getN() + ":" + row.getAttribute("count", Long.class));
        }
        return shown;
    }

    /** Adds a book through the add button and the book editor. */
    static Book add(BookActivity books, String name) {
        books.findViewById(R.id.fab).performClick();
        BookRecordActivity record = TradeFixture.open(books, BookRecordActivity.class);
        ((EditItemView) record.findViewById(R.id.nameView)).getEditTextView().setText(name);
        record.findViewById(R.id.btnSave).performClick();
        idle();
        for (Book book : App.getInstance().getLocalDatabase().listBooks()) {
            if (name.equals(book.getN())) {
                return book;
            }
        }
        throw new AssertionError(name + " not saved");
    }

    static Trade insertIn(Book book, double amount) {
        Trade trade = insert(0, "food", amount, book.getN(), new LocalDate());
        trade.setB(book.getU());
        App.getInstance().getLocalDatabase().updateTrade(trade);
        return trade;
    }

    /** Long-presses the book's card and picks an option of the menu it opens. */
    static AlertDialog option(RecyclerView list, String name, int option) {
        List<String> shown = shown(list);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).startsWith(name + ":")) {
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.root).performLongClick();
                AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
                shadowOf(menu).clickOnItem(option);
                idle();
                return menu;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static BookActivity openFromDrawer() {
        TradeFixture.host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first row of the drawer's menu is "账本".
        ((ViewGroup) main.findViewById(R.id.menuContainer)).getChildAt(0).performClick();
        return TradeFixture.open(main, BookActivity.class);
    }

    @Test
    public void drawerBooksMoveTradesDeleteBookAndSwitchToList() {
        App.getInstance().getPreferences().edit().putBoolean("show_p_dialog", true).commit();
        BookActivity books = openFromDrawer();
        RecyclerView list = books.findViewById(R.id.recyclerView);
        Book trip = add(books, "旅游");
        add(books, "装修");
        insertIn(trip, 20);
        insertIn(trip, 30);
        insert(0, "food", 5, "日常", new LocalDate());
        shadowOf(books).clickMenuItem(R.id.action_mode);
        shadowOf(books).clickMenuItem(R.id.action_mode);
        idle();
        assertEquals(Arrays.asList("装修:0", "旅游:2", "日常:1"), shown(list));

        // Move the trip's trades to 装修: the counts follow.
        option(list, "旅游", 0);
        AlertDialog targets = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"装修", "日常"}, shadowOf(targets).getItems());
        shadowOf(targets).clickOnItem(0);
        confirm();
        assertEquals(Arrays.asList("装修:2", "旅游:0", "日常:1"), shown(list));

        // Delete 装修: the book leaves the list and its trades are deleted.
        option(list, "装修", 2);
        confirm();
        assertEquals(Arrays.asList("旅游:0", "日常:1"), shown(list));
        assertEquals("default", App.getInstance().getPreferences().getString("cb", null));
        assertEquals(0, App.getInstance().getLocalDatabase().countTradesByBook(trip.getU()));

        // The list mode is kept; unpaid, the hint opens the purchase.
        shadowOf(books).clickMenuItem(R.id.action_mode);
        idle();
        assertEquals(0, App.getInstance().getPreferences().getInt("b_mode", 1));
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
        org.greenrobot.eventbus.EventBus.getDefault().post(new sync.RefreshEvent());
        idle();

        option(list, "旅游", 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        confirm();
        DataQueries db = App.getInstance().getLocalDatabase();
        assertEquals("", db.findTradeByUuid(moved.getUuid()).getB());
        assertEquals(Arrays.asList("装修:1", "旅游:0", "日常:2"), shown(list));

        // The default book offers no "delete book"; deleting its trades only flags them.
        AlertDialog menu = option(list, "日常", 1);
        assertEquals(2, shadowOf(menu).getItems().length);
        confirm();
        assertEquals(Arrays.asList("装修:1", "旅游:0", "日常:0"), shown(list));
        Trade deleted = db.findTradeByUuid(moved.getUuid());
        assertTrue(deleted.getIsDelete() && !deleted.getIsSync());
        assertTrue(!db.findTradeByUuid(kept.getUuid()).getIsDelete());
    }
}
