/*
 * View holder for a selectable category chip. initViews binds the views and installs a click
 * toggle. onBindData sets the label from the Category, or from a string flag when there is none.
 * The item's flag1 is shared state: onBindData shows it as the selected state, and each click
 * flips it.
 */
package ui.holder;

import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;

import app.databinding.CategoryTextBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

public class CategoryItemHolder extends BaseViewHolder<Category> {

    private CategoryTextBinding binding;

    @Override
    public int getLayoutRes() {
        return R.layout.vh_category_text;
    }

    @Override
    public void onBindData(ItemData<Category> itemData) {
        Category category = itemData.getContent();
        // A null category marks a special entry whose label comes from stringParam1: "m_transfer"
        // shows the transfer label, "m_transfer_back" shows the repayment label, and any other
        // value leaves the text unchanged.
        if (category == null) {
            String flag = itemData.getStringParam1();
            switch (flag) {
                case "m_transfer":
                    binding.title.setText("转账");
                    break;
                case "m_transfer_back":
                    binding.title.setText("还款");
                    break;
            }
        } else {
            binding.title.setText(category.getName());
        }
        // The selected state is reapplied on every bind, so a recycled view shows this item's
        // selection rather than the previous one.
        binding.title.setSelected(itemData.isFlag1());
    }

    @Override
    public void initViews() {
        binding = CategoryTextBinding.bind(getItemView());
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle flips flag1 on the bound item itself, so the selection survives
                // rebinding and can be read from the data later.
                data.setFlag1(!data.isFlag1());
                binding.title.setSelected(data.isFlag1());
            }
        });
    }
}
