/*
 * Placeholder list row that shows a fixed layout and binds no item data and sets no listeners.
 */
package app.fund;

import com.eldaza.money.R;

import app.list.BaseViewHolder;
import app.list.ItemData;

public class EmptyFundDetailHolder extends BaseViewHolder<String> {

    @Override
    public void onBindData(ItemData<String> data) {

    }

    @Override
    public int getLayoutRes() {
        // The layout is this row's only content, so there is nothing to bind.
        return R.layout.vh_empty_fund_detail;
    }

    @Override
    public void initViews() {

    }


}
