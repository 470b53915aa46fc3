/*
 * Checks book reordering. After two books are added through the editor, the list shows the newest
 * first and the existing book last. The sort screen then moves that last book to the front. The
 * new order must be saved, shown at once in the book list, and kept when the list is opened again.
 */
package com.eldaza.money.book;

import static com.eldaza.money.TradeFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Sort books: from the book list's menu, a dragged book keeps its place after saving. */
@RunWith(RobolectricTestRunner.class)
public class SortBookActivityTest {

    @Test
    public void draggedOrderIsSavedAndKept() {
        BookActivity books = BookScreens.openFromDrawer();
        BookScreens.add(books, "旅游");
        BookScreens.add(books, "装修");
        RecyclerView list = books.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("装修:0", "旅游:0", "日常:0"), BookScreens.shown(list));

        shadowOf(books).clickMenuItem(R.id.action_sort);
        SortBookActivity sort = TradeFixture.open(books, SortBookActivity.class);
        RecyclerView grid = sort.findViewById(R.id.recyclerView);
        // The default book is dragged to the front.
        RecyclerView.ViewHolder last = grid.findViewHolderForAdapterPosition(2);
        // Calls the drag callback's onMove directly, as a touch drag would, moving adapter
        // position 2 to position 0.
        sort.dragCallback.onMove(grid, last, grid.findViewHolderForAdapterPosition(0));
        sort.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("日常:0", "装修:0", "旅游:0"), BookScreens.shown(list));

        // Reopening the book list reads the stored order, which shows that the save persisted it
        // and did not only change the visible list.
        BookActivity.start(books);
        BookActivity again = TradeFixture.open(books, BookActivity.class);
        assertEquals(Arrays.asList("日常:0", "装修:0", "旅游:0"),
                BookScreens.shown(again.findViewById(R.id.recyclerView)));
    }
}
