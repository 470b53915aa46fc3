/*
 * Shows a list row whose button hands the bound item to a callback. The callback is read from the
 * item's attributes under the key "callback" rather than held by the holder.
 */
package app.budget.ui;

import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.list.BudgetHolder;

import app.databinding.BudgetAddBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

public class BudgetAddHolder extends BaseViewHolder<String> {

    private BudgetAddBinding binding;

    /**
     * Left empty because the row shows fixed layout content with nothing to fill per item.
     */
    @Override
    public void onBindData(ItemData<String> data) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_budget_add;
    }

    @Override
    public void initViews() {
        binding = BudgetAddBinding.bind(getItemView());
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is looked up when the click happens, so it uses whatever item was
                // bound last; if it is absent, the click does nothing.
                BudgetHolder.BudgetCallback callback = data.getAttribute("callback", BudgetHolder.BudgetCallback.class);
                if (callback != null) {
                    callback.onItemClick(v, data);
                }
            }
        });
    }


}
