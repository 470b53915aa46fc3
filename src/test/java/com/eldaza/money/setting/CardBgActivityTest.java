package com.eldaza.money.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Book background: the background tapped on the screen the drawer opens is stored in the
 * current book's bg, and the open main screen's card shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CardBgActivityTest {

    @Test
    public void tappedBackgroundIsSavedAndShownOnTheMainCard() throws Exception {
        TradeFixture.host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's rows: 账本, a divider, 账户, 报表, 日历, 预算, a divider, 夜间, 背景.
        ((ViewGroup) main.findViewById(R.id.menuContainer)).getChildAt(8).performClick();
        CardBgActivity activity = TradeFixture.open(main, CardBgActivity.class);

        // Position 9 is "bg3".
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(9);
        TradeFixture.idle();
        list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.vgCardBg).performClick();

        assertTrue(LocalApi.await(() -> "bg3".equals(App.getInstance().getLocalDatabase()
                .findBookByUuid("default").getBg())));
        activity.finish();
        TradeFixture.idle();
        ImageView card = main.findViewById(R.id.ivBg);
        assertEquals(R.drawable.bg_3, shadowOf(card.getDrawable()).getCreatedFromResId());
    }
}
