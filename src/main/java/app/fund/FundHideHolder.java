/*
 * List row that ignores its item and opens the hidden-funds screen when tapped.
 */
package app.fund;

import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.fund.FundHiddenActivity;

import app.list.BaseViewHolder;
import app.list.ItemData;

public class FundHideHolder extends BaseViewHolder<String> {

    @Override
    public void onBindData(ItemData<String> data) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_fund_hide;
    }

    @Override
    public void initViews() {
        // The listener is set once here, not per bind, because the row's action does not depend on
        // the item.
        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FundHiddenActivity.start(context);
            }
        });
    }

}
