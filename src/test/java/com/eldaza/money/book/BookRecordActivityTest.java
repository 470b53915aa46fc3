/*
 * Drives the book editor end to end through the UI. It opens the book list from the drawer and
 * tries an empty save, then names a new book, adds one category through the category screen's
 * sheet, picks a card background, saves, and finally reopens the saved card to rename it. Later
 * checks read state left by earlier steps, both the editor's summary rows and the local database,
 * so the steps must run in this order.
 */
package com.eldaza.money.book;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.rows;
import static com.eldaza.money.TradeFixture.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.category.CategoryHolder;
import com.eldaza.money.category.CategoryListActivity;
import com.eldaza.money.category.CategoryScreens;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.setting.CardBgActivity;
import com.eldaza.money.view.EditItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Add or edit a book: from the book list's add button; the name is required, the book's
 * categories and background are picked on their screens and saved with the book.
 */
@RunWith(RobolectricTestRunner.class)
public class BookRecordActivityTest {

    @Test
    public void newBookRefusesEmptyNameAndKeepsItsCategoriesAndBackground() {
        BookActivity books = BookScreens.openFromDrawer();
        books.findViewById(R.id.fab).performClick();
        BookRecordActivity record = TradeFixture.open(books, BookRecordActivity.class);
        // Saving before any name is typed must be refused with a toast, and the editor must stay
        // open.
        record.findViewById(R.id.btnSave).performClick();
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(record.isFinishing());

        EditText name = ((EditItemView) record.findViewById(R.id.nameView)).getEditTextView();
        name.setText("旅游");
        // With no categories chosen yet, the category row shows its unset text.
        assertTrue(texts(record.findViewById(R.id.categoryView)).contains("未设置"));
        record.findViewById(R.id.categoryView).performClick();
        CategoryListActivity categories = TradeFixture.open(record, CategoryListActivity.class);
        // The category screen is headed by the name typed in the editor, even though the book is
        // not saved yet. Any '|' characters in the collected text are stripped before the
        // comparison.
        assertEquals("旅游", texts(categories.findViewById(R.id.tvBook)).replace("|", ""));
        categories.findViewById(R.id.fab).performClick();
        idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The first sheet row's category is captured before the tap, so it can be matched later
        // against what the book stores.
        Category picked = (Category) rows(sheet, CategoryHolder.class).get(0).getContent();
        sheet.findViewHolderForAdapterPosition(0).itemView.performClick();
        CategoryScreens.pick("添加");
        // The sheet is closed and the category screen finished, then the test idles. This returns
        // control to the editor so its category summary can refresh before it is read.
        ShadowDialog.getLatestDialog().dismiss();
        categories.finish();
        idle();
        assertTrue(texts(record.findViewById(R.id.categoryView)).contains("0 个收入分类, 1 个支出分类"));

        record.findViewById(R.id.bgView).performClick();
        CardBgActivity background = TradeFixture.open(record, CardBgActivity.class);
        // Position 3 is the gradient "g3".
        ((RecyclerView) background.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(3)
                .itemView.findViewById(R.id.vgCardBg).performClick();
        background.finish();

        record.findViewById(R.id.btnSave).performClick();
        idle();
        assertTrue(record.isFinishing());
        // Before this save the database holds one other book. After saving there are two, and the
        // test expects the new one at index 1.
        Book saved = App.getInstance().getLocalDatabase().listBooks().get(1);
        assertEquals("旅游", saved.getN());
        // With a single category chosen, the stored expense list is just that category's uuid.
        assertEquals(picked.getUuid(), saved.getC());
        assertEquals("g3", saved.getBg());
        // The book list shows the new book first, with a trade count of 0.
        assertEquals("旅游:0", BookScreens.shown(books.findViewById(R.id.recyclerView)).get(0));

        // Tapping the card edits it: a new name replaces the old one.
        ((RecyclerView) books.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.root).performClick();
        BookRecordActivity edit = TradeFixture.open(books, BookRecordActivity.class);
        EditText editName = ((EditItemView) edit.findViewById(R.id.nameView)).getEditTextView();
        assertEquals("旅游", editName.getText().toString());
        editName.setText("旅行");
        edit.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("旅行", App.getInstance().getLocalDatabase().findBookByUuid(saved.getU()).getN());
        // Editing updates the same record, found by its uuid, instead of adding a book, so the
        // book count stays at two.
        assertEquals(2, App.getInstance().getLocalDatabase().listBooks().size());
    }
}
