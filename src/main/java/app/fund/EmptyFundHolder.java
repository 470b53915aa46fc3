/*
 * Placeholder list row: it inflates one fixed layout and ignores whatever item it is given.
 */
package app.fund;

import com.eldaza.money.R;

import app.list.BaseViewHolder;
import app.list.ItemData;

public class EmptyFundHolder extends BaseViewHolder<String> {

    @Override
    public void onBindData(ItemData<String> data) {

    }

    @Override
    public int getLayoutRes() {
        // Only the layout differs from the detail placeholder row.
        return R.layout.vh_empty_fund;
    }

    @Override
    public void initViews() {

    }


}
