/*
 * Tests the category list screen in two modes. In the app-wide list, tiles are renamed, hidden,
 * added back from the sheet and dragged. In a book's own lists, ordering and removal change only
 * the book's stored category strings. The drag helper feeds the screen's drag callback directly.
 * Several changes are stored only when a tab is left or the screen finishes, so the tests idle
 * after those steps before reading the database.
 */
package com.eldaza.money.category;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.category.CategoryScreens.pick;
import static com.eldaza.money.category.CategoryScreens.tap;
import static com.eldaza.money.category.CategoryScreens.uuids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.view.EditTextView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Category list: expense and income tabs; each tile opens a menu, the button a sheet of the rest. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    /**
     * Calls onMove and then onMoved with the same holders, as a touch helper would, then idles so
     * follow-up work runs. Both positions must already have bound holders; otherwise the holders
     * are null.
     */
    static void drag(CategoryListActivity activity, RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder source = list.findViewHolderForAdapterPosition(from);
        RecyclerView.ViewHolder target = list.findViewHolderForAdapterPosition(to);
        activity.dragCallback.onMove(list, source, target);
        activity.dragCallback.onMoved(list, source, from, target, to, 0, 0);
        idle();
    }

    @Test
    public void renameDragHideAndAddBack() {
        Activity host = TradeFixture.host();
        CategoryListActivity.start(host, false);
        CategoryListActivity activity = TradeFixture.open(host, CategoryListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        DataQueries db = App.getInstance().getLocalDatabase();
        List<String> shown = uuids(list);
        // The list starts with 13 visible categories, so index 12 is its last place.
        assertEquals(13, shown.size());
        String first = shown.get(0), second = shown.get(1), third = shown.get(2);

        // A name over ten characters is cut to ten.
        tap(list, first, "编辑");
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditTextView) shadowOf(rename).getView()).getEditText().setText("一二三四五六七八九十多余");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("一二三四五六七八九十", db.findCategoryByUuid(first).getName());

        // "删除" hides the category; the sheet offers it again and adding puts it last.
        tap(list, second, "删除");
        assertTrue(db.findCategoryByUuid(second).getHideTime() > 0);
        assertTrue(!uuids(list).contains(second));
        activity.findViewById(R.id.fab).performClick();
        idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The hidden category heads the sheet of categories that are not shown in the list.
        assertEquals(second, uuids(sheet).get(0));
        tap(sheet, second, "添加");
        assertEquals(0, db.findCategoryByUuid(second).getHideTime());
        // Once added back, it loses its hide time and goes to index 12, the end of the 13 tiles.
        assertEquals(second, uuids(list).get(12));
        ShadowDialog.getLatestDialog().dismiss();

        // The first tile dragged behind the next one: the order is stored on leaving.
        drag(activity, list, 0, 1);
        activity.finish();
        idle();
        // The second category was moved to the end, so the list read first, third, and so on.
        // Dragging position 0 to 1 gives third, first, so third's stored order is now lower.
        assertTrue(db.findCategoryByUuid(third).getOrder() < db.findCategoryByUuid(first).getOrder());
        CategoryListActivity.start(host, false);
        RecyclerView again = TradeFixture.open(host, CategoryListActivity.class).findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList(third, first), uuids(again).subList(0, 2));
    }

    @Test
    public void aBooksCategoriesAreOrderedAndRemovedInItsOwnLists() {
        Book book = new Book();
        book.setU("trip");
        book.setN("旅游");
        // The book's expense list is food|shop|house, and its income list holds only salary.
        book.setC("food|shop|house");
        book.setC2("salary");
        App.getInstance().getLocalDatabase().insertBook(book);
        Activity host = TradeFixture.host();
        CategoryListActivity.startWithBook(host, false, book);
        CategoryListActivity activity = TradeFixture.open(host, CategoryListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // In book mode, the list shows only the book's expense categories, in the book's own
        // order.
        assertEquals(Arrays.asList("food", "shop", "house"), uuids(list));
        // The global order of food is kept so the test can check that a book-mode drag leaves it
        // unchanged.
        float foodOrder = App.getInstance().getLocalDatabase().findCategoryByUuid("food").getOrder();

        // Leaving the expense tab after a drag stores its order in the book's expense list only.
        drag(activity, list, 2, 0);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab 0 shows the income list here. Leaving the expense tab stores the dragged order.
        tabs.getTabAt(0).select();
        idle();
        Book saved = App.getInstance().getLocalDatabase().findBookByUuid("trip");
        assertEquals("house|food|shop", saved.getC());
        assertEquals("salary", saved.getC2());
        assertEquals(Arrays.asList("salary"), uuids(list));
        // The category's own order is unchanged; only the book's string changed.
        assertEquals(foodOrder, App.getInstance().getLocalDatabase().findCategoryByUuid("food").getOrder(), 0);

        // "删除" takes the category out of the book, not out of the app.
        tabs.getTabAt(1).select();
        idle();
        tap(list, "shop", "删除");
        // Removal drops shop from this list but keeps its hide time at 0, so it stays visible
        // elsewhere.
        assertEquals(Arrays.asList("house", "food"), uuids(list));
        assertEquals(0, App.getInstance().getLocalDatabase().findCategoryByUuid("shop").getHideTime());
        activity.finish();
        idle();
        // Finishing the screen stores the shortened list on the book.
        assertEquals("house|food", App.getInstance().getLocalDatabase().findBookByUuid("trip").getC());
    }
}
