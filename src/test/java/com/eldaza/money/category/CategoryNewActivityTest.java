/*
 * Covers creating custom categories from the category list's sheet. openFrom reaches the editor
 * through the sheet's last tile. save fills in a name, picks an icon, confirms, and then finds the
 * result in the database by name, so each test works with the stored category. One test follows a
 * new category into the app-wide list and then deletes it. The other creates one from a book's
 * list and checks that it is kept on that book only.
 */
package com.eldaza.money.category;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.rows;
import static com.eldaza.money.category.CategoryScreens.tap;
import static com.eldaza.money.category.CategoryScreens.uuids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** New category: from the last tile of the category list's sheet; a name and an icon. */
@RunWith(RobolectricTestRunner.class)
public class CategoryNewActivityTest {

    /** Opens the list, its sheet, and the sheet's "新增自定义" tile. */
    private static CategoryNewActivity openFrom(CategoryListActivity list) {
        list.findViewById(R.id.fab).performClick();
        idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The last tile of the sheet is the one the editor is opened from. It is scrolled into
        // view first because RecyclerView gives no holder for positions that are not yet laid out.
        int last = sheet.getAdapter().getItemCount() - 1;
        sheet.scrollToPosition(last);
        idle();
        sheet.findViewHolderForAdapterPosition(last).itemView.performClick();
        return TradeFixture.open(list, CategoryNewActivity.class);
    }

    /**
     * Returns the first category in stored order whose name matches, after checking that its
     * custom value is the uuid of the picked icon row. The icon index must be a bound row of the
     * icon grid.
     */
    private static Category save(CategoryNewActivity activity, String name, int icon) {
        ((EditText) activity.findViewById(R.id.etName)).setText(name);
        RecyclerView icons = activity.findViewById(R.id.recyclerView);
        Category picked = (Category) rows(icons, CategoryIconHolder.class).get(icon).getContent();
        icons.findViewHolderForAdapterPosition(icon).itemView.performClick();
        idle();
        // Confirms through the toolbar's check item, then idles so the save completes before the
        // toast and finishing state are read.
        shadowOf(activity).clickMenuItem(R.id.action_check);
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        for (Category category : App.getInstance().getLocalDatabase().listCategoriesByOrder()) {
            if (name.equals(category.getName())) {
                assertEquals(picked.getUuid(), category.getCustom());
                return category;
            }
        }
        throw new AssertionError(name + " not saved");
    }

    @Test
    public void blankNameIsRefusedAndTheNewCategoryJoinsTheList() {
        Activity host = TradeFixture.host();
        CategoryListActivity.start(host, false);
        CategoryListActivity list = TradeFixture.open(host, CategoryListActivity.class);
        CategoryNewActivity activity = openFrom(list);

        ((EditText) activity.findViewById(R.id.etName)).setText("  ");
        shadowOf(activity).clickMenuItem(R.id.action_check);
        assertEquals("自定义分类名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Saves with the icon at index 3, reusing the same editor that refused the blank name.
        Category catFood = save(activity, "猫粮", 3);
        // The new category has type 0 and no hide time.
        assertEquals(0, catFood.getType());
        assertEquals(0, catFood.getHideTime());
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        List<String> shown = uuids(grid);
        // It is appended to the end of the visible grid.
        assertEquals(catFood.getUuid(), shown.get(shown.size() - 1));

        // Hidden from the list, a custom category can then be deleted from the sheet.
        tap(grid, catFood.getUuid(), "删除");
        list.findViewById(R.id.fab).performClick();
        idle();
        // Removing the category from the list hides it. Deleting it from the sheet then marks it
        // deleted, not just hidden.
        tap((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), catFood.getUuid(), "删除");
        assertEquals("删除分类成功", ShadowToast.getTextOfLatestToast());
        assertTrue(App.getInstance().getLocalDatabase().findCategoryByUuid(catFood.getUuid()).getIsDelete());
    }

    @Test
    public void aCategoryMadeForABookStaysHiddenElsewhere() {
        Book book = new Book();
        book.setU("trip");
        book.setN("旅游");
        book.setC("food");
        App.getInstance().getLocalDatabase().insertBook(book);
        Activity host = TradeFixture.host();
        CategoryListActivity.startWithBook(host, false, book);
        CategoryListActivity list = TradeFixture.open(host, CategoryListActivity.class);

        // A category made from a book's list gets a hide time, so it stays out of the app-wide
        // list.
        Category ticket = save(openFrom(list), "纪念品", 0);
        assertTrue(ticket.getHideTime() > 0);
        list.finish();
        idle();
        // When the list screen finishes, the new category's uuid is appended to the book's expense
        // list after food.
        assertEquals("food|" + ticket.getUuid(), App.getInstance().getLocalDatabase().findBookByUuid("trip").getC());
    }
}
