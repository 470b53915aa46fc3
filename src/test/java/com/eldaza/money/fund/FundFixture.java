package com.eldaza.money.fund;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Fund;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import app.fund.FundHeadHolder;
import app.list.ItemData;

/** Shared by the account tests: accounts written through the app's database, the account list opened from the drawer. */
public final class FundFixture {

    private static long createTime = System.currentTimeMillis();

    public static Fund fund(String name, int type, double amount, boolean ignore) {
        Fund fund = new Fund();
        fund.setUuid(UUID.randomUUID().toString());
        fund.setName(name);
        fund.setType(type);
        fund.setAmount(amount);
        fund.setIgnore(ignore);
        fund.setCreateTime(--createTime);
        App.getInstance().getLocalDatabase().insertFund(fund);
        return fund;
    }

    /** The main screen's drawer row "账户", tapped as a user does; privacy consent given. */
    public static FundActivity openFromDrawer() {
        App.getInstance().getPreferences().edit().putBoolean("show_p_dialog", true).commit();
        TradeFixture.host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup menu = main.findViewById(R.id.menuContainer);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (TradeFixture.texts(menu.getChildAt(i)).contains("账户")) {
                menu.getChildAt(i).performClick();
            }
        }
        return TradeFixture.open(main, FundActivity.class);
    }

    public static View row(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        TradeFixture.idle();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses the fund row at the position and picks the menu entry. */
    public static void menu(View list, int position, int which) {
        row(list, position).findViewById(R.id.container).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        TradeFixture.idle();
    }

    /** The positive button of the dialog on screen. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TradeFixture.idle();
    }

    /** A total on the account list's header row. */
    public static double head(View list, String key) {
        ItemData<?> head = TradeFixture.rows(list, FundHeadHolder.class).get(0);
        return head.getAttribute(key, Double.class);
    }

    public static Fund stored(Fund fund) {
        // Drops the cached entities (rows stay), so the row is read back from the table.
        App.getInstance().getLocalDatabase().detachAll();
        return App.getInstance().getLocalDatabase().findFundByUuid(fund.getUuid());
    }
}
