package com.eldaza.money.book;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.view.EditItemView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.list.ItemAdapter;
import app.list.ItemData;

import static com.eldaza.money.TradeFixture.idle;

/** Shared by the book screen tests: the book list reached from the drawer, books added through the editor. */
final class BookScreens {

    static BookActivity openFromDrawer() {
        TradeFixture.host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first row of the drawer's menu is "账本".
        ((ViewGroup) main.findViewById(R.id.menuContainer)).getChildAt(0).performClick();
        return TradeFixture.open(main, BookActivity.class);
    }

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
}
