/*
 * Checks that the rename dialog of the category list cuts a name that is longer than its field
 * allows. An 11-character name is written straight to the database, then the edit action opens the
 * dialog and its EditTextView holds only the first 10 characters.
 */
package com.eldaza.money.view;

import static com.eldaza.money.category.CategoryScreens.tap;
import static com.eldaza.money.category.CategoryScreens.uuids;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.category.CategoryListActivity;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.DataQueries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The text field of the rename dialog, with its length limit. */
@RunWith(RobolectricTestRunner.class)
public class EditTextViewTest {

    @Test
    public void renameOfALongerNameShowsItCut() {
        DataQueries db = App.getInstance().getLocalDatabase();
        Activity host = TradeFixture.host();
        CategoryListActivity.start(host, false);
        CategoryListActivity activity = TradeFixture.open(host, CategoryListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Any category works, since its name is overwritten next; the first row is simply the
        // easiest to reach.
        String first = uuids(list).get(0);
        // A name made on the new-category screen, which has no limit.
        Category category = db.findCategoryByUuid(first);
        // Eleven characters, one more than the ten the dialog is expected to keep.
        category.setName("一二三四五六七八九十多");
        db.updateCategory(category);

        tap(list, first, "编辑");
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the EditTextView; its content is the stored name with the
        // last character dropped.
        assertEquals("一二三四五六七八九十", ((EditTextView) shadowOf(rename).getView()).getContent());
    }
}
