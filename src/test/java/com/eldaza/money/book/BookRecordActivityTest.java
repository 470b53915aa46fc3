package com.eldaza.money.book;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.rows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.category.CategoryHolder;
import com.eldaza.money.category.CategoryListActivity;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.setting.CardBgActivity;
import com.eldaza.money.view.EditItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookRecordActivityTest {

    static void pick(String label) {
        ListView menu = (ListView) shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menu.getAdapter().getItem(i).toString().equals(label)) {
                menu.performItemClick(menu.getChildAt(i), i, menu.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void explore() {
        Activity host = TradeFixture.host();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT on " + t); e.printStackTrace(System.out); });
        BookActivity.start(host);
        BookActivity books = TradeFixture.open(host, BookActivity.class);
        books.findViewById(R.id.fab).performClick();
        BookRecordActivity record = TradeFixture.open(books, BookRecordActivity.class);
        ((EditItemView) record.findViewById(R.id.nameView)).getEditTextView().setText("旅游");
        record.findViewById(R.id.categoryView).performClick();
        CategoryListActivity categories = TradeFixture.open(record, CategoryListActivity.class);
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        System.out.println("book list rows " + rows(list, CategoryHolder.class).size() + " " + com.eldaza.money.TradeFixture.texts(categories.findViewById(R.id.tvBook)));
        categories.findViewById(R.id.fab).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView sl = sheet.findViewById(R.id.recyclerView);
        sl.findViewHolderForAdapterPosition(2).itemView.performClick();
        pick("添加");
        System.out.println("book list rows " + rows(list, CategoryHolder.class).size());
        sheet.dismiss();
        categories.finish();
        idle();
        System.out.println("record cat row " + TradeFixture.texts(record.findViewById(R.id.categoryView)));
        record.findViewById(R.id.bgView).performClick();
        CardBgActivity bg = TradeFixture.open(record, CardBgActivity.class);
        RecyclerView bl = bg.findViewById(R.id.recyclerView);
        bl.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.vgCardBg).performClick();
        idle();
        bg.finish();
        record.findViewById(R.id.btnSave).performClick();
        idle();
        for (Book b : App.getInstance().getLocalDatabase().listBooks()) System.out.println(b);
        System.out.println(ShadowToast.getTextOfLatestToast());
    }
}
