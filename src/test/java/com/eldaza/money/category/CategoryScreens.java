package com.eldaza.money.category;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.rows;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.data.local.Category;

import java.util.ArrayList;
import java.util.List;

import app.list.ItemData;

/** Shared by the category and book tests: the tiles of a category grid and the popup menu a tile opens. */
public final class CategoryScreens {

    /** The uuids of the category tiles, in list order. */
    public static List<String> uuids(RecyclerView list) {
        List<String> uuids = new ArrayList<>();
        for (ItemData row : rows(list, CategoryHolder.class)) {
            uuids.add(((Category) row.getContent()).getUuid());
        }
        return uuids;
    }

    /** Picks an entry of the popup menu shown last. */
    public static void pick(String label) {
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

    /** Taps the tile of the category and picks an entry of the menu it opens. */
    public static void tap(RecyclerView list, String uuid, String label) {
        int position = uuids(list).indexOf(uuid);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        pick(label);
    }
}
