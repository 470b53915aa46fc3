/*
 * View holder that shows a String item as a header title. initViews binds the views from the item
 * view and must run before onBindData, which writes the content into the title.
 */
package ui.holder;

import com.eldaza.money.R;

import app.databinding.CategoryHeadBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

public class CategoryHeadHolder extends BaseViewHolder<String> {

    private CategoryHeadBinding binding;

    @Override
    public int getLayoutRes() {
        return R.layout.category_head_vh;
    }

    @Override
    public void onBindData(ItemData<String> itemData) {
        binding.tvTitle.setText(itemData.getContent());
    }

    @Override
    public void initViews() {
        binding = CategoryHeadBinding.bind(getItemView());
    }
}
