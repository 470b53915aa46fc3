/*
 * Static tip row that inflates a fixed layout, binding no data and setting no listeners.
 */
package app.fund;

import com.eldaza.money.R;

import app.list.BaseViewHolder;
import app.list.ItemData;

public class FundTipHolder extends BaseViewHolder<String> {

    @Override
    public void onBindData(ItemData<String> data) {

    }

    @Override
    public int getLayoutRes() {
        // The whole row content comes from this layout.
        return R.layout.vh_fund_tip;
    }

    @Override
    public void initViews() {

    }


}
