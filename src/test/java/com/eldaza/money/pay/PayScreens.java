package com.eldaza.money.pay;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.LocalApi;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.budget.BudgetActivity;
import com.eldaza.money.login.Screens;

import org.robolectric.shadows.ShadowDialog;

import app.databinding.TransactionDetailBinding;

/** Test helper: the budget feature (paid) from the drawer, and the purchase screen it leads to. */
final class PayScreens {

    /** Opens the budget screen from the drawer and taps to add a budget; returns the budget screen. */
    static BudgetActivity tapBudget(MainActivity main) throws Exception {
        ViewGroup menu = main.findViewById(R.id.menuContainer);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (TradeFixture.texts(menu.getChildAt(i)).contains("预算|")) {
                menu.getChildAt(i).performClick();
            }
        }
        BudgetActivity budget = TradeFixture.open(main, BudgetActivity.class);
        RecyclerView list = budget.findViewById(R.id.recyclerView);
        assertTrue(LocalApi.await(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // "add the overall budget"
        return budget;
    }

    /** The purchase screen a tap on the budget opens while unpaid, with the plans loaded. */
    static PayActivity open(MainActivity main) throws Exception {
        App.cloudClient = null;
        PayActivity pay = Screens.next(tapBudget(main), PayActivity.class);
        assertTrue(LocalApi.await(() -> App.cloudClient != null)); // set where the plans are shown
        return pay;
    }

    /** Picks a plan; returns the pay sheet that opens. */
    static TransactionDetailBinding choose(android.widget.Button plan) {
        plan.performClick();
        ViewGroup payView = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ivAli).getParent();
        while (DataBindingUtil.getBinding(payView) == null) {
            payView = (ViewGroup) payView.getParent();
        }
        return DataBindingUtil.getBinding(payView);
    }
}
