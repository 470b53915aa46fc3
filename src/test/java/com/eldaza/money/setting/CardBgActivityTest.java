package com.eldaza.money.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.DataQueries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Book background (job 58): the tapped background is stored in the book's bg. */
@RunWith(RobolectricTestRunner.class)
public class CardBgActivityTest {

    @Test
    public void tappedBackgroundIsSavedOnBook() throws Exception {
        DataQueries db = App.getInstance().getLocalDatabase();
        Book book = new Book();
        book.setU("card-bg-book");
        book.setN("Trip");
        db.insertBook(book);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CardBgActivity.start(from, book);
        CardBgActivity activity = Robolectric.buildActivity(CardBgActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Position 3 is the gradient "g3".
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.vgCardBg).performClick();

        assertTrue(LocalApi.await(() -> "g3".equals(db.findBookByUuid("card-bg-book").getBg())));
    }
}
