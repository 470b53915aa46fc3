/*
 * Shows a row with a single button that opens the display-style dialog; it carries no item data,
 * so binding does nothing.
 */
package tradelist;

import android.view.View;

import com.eldaza.money.R;

import app.databinding.ListModeBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;

public class ListModeHolder extends BaseViewHolder<String> {

    private ListModeBinding binding;

    @Override
    public void onBindData(ItemData<String> data) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_list_mode;
    }

    @Override
    public void initViews() {
        binding = ListModeBinding.bind(getItemView());
        // The listener is attached once per view rather than per bind, because the action does not
        // depend on the bound item.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.showDisplayStyleDialog(context);
            }
        });
    }
}
