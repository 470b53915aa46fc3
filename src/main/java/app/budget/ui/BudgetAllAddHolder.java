/*
 * Shows a list row that is clickable as a whole and passes its bound item to a callback stored in
 * the item's attributes.
 */
package app.budget.ui;

import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.list.BudgetHolder;

import app.databinding.BudgetAllAddBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

public class BudgetAllAddHolder extends BaseViewHolder<String> {

    private BudgetAllAddBinding binding;

    /**
     * Empty because the layout has no item-dependent views to fill.
     */
    @Override
    public void onBindData(ItemData<String> data) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_budget_all_add;
    }

    @Override
    public void initViews() {
        binding = BudgetAllAddBinding.bind(getItemView());
        // The whole row is the target, not a child button, and the callback is read at click time
        // from the item last bound.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BudgetHolder.BudgetCallback callback = data.getAttribute("callback", BudgetHolder.BudgetCallback.class);
                if (callback != null) {
                    callback.onItemClick(v, data);
                }
            }
        });
    }


}
