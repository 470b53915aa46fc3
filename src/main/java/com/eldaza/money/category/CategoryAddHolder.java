/*
 * Renders the trailing "add" tile of a category list, holding an Integer content that decides
 * which list screen opens. A click goes to a "callback" OnItemClickListener with a null category
 * when one is attached, and otherwise opens CategoryListActivity. onBindData picks the label from
 * flag1 and compacts the tile in large mode.
 */
package com.eldaza.money.category;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.eldaza.money.R;

import app.util.AppHelper;

import app.databinding.CategoryAddItemBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;

public class CategoryAddHolder extends BaseViewHolder<Integer> {

    private CategoryAddItemBinding binding;
    /**
     * Captured in initViews from the inflated layout, before any bind changes it, so onBindData
     * can put back the layout's own label when flag1 is off.
     */
    private CharSequence defaultTitle;

    @Override
    public int getLayoutRes() {
        return R.layout.vh_category_add;
    }

    @Override
    public void initViews() {
        binding = CategoryAddItemBinding.bindView(getItemView());
        defaultTitle = binding.tvTitle.getText();
        binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryHolder.OnItemClickListener listener = data.getAttribute("callback", CategoryHolder.OnItemClickListener.class);
                if (listener != null) {
                    listener.onItemClick(v, null);
                } else {
                    // With no callback attached, the content value decides the screen: start
                    // receives true only when the content equals 0.
                    CategoryListActivity.start(context, data.getContent() == 0);
                }
            }
        });
    }

    @Override
    public void onBindData(ItemData<Integer> data) {
        // Flag1 switches the label to the custom-add text. Otherwise the layout text is restored.
        if (data.isFlag1()) {
            binding.tvTitle.setText("新增自定义");
        } else {
            binding.tvTitle.setText(defaultTitle);
        }

        // Large mode drops the icon and spacer and centers a 16sp title with no bottom margin,
        // which turns the tile into a text-only cell.
        if (AppHelper.isLargeMode()) {
            binding.ivIcon.setVisibility(View.GONE);
            binding.space.setVisibility(View.GONE);
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.llView.setGravity(Gravity.CENTER);
            ((LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams()).bottomMargin = 0;
        }
    }
}
