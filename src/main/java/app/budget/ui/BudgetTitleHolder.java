/*
 * Static title row with a fixed layout; there is nothing to bind and no listeners.
 */
package app.budget.ui;

import com.eldaza.money.R;

import app.list.BaseViewHolder;
import app.list.ItemData;

public class BudgetTitleHolder extends BaseViewHolder<String>{

    @Override
    public void onBindData(ItemData<String> data) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_budget_title;
    }

    @Override
    public void initViews() {

    }

}
