/*
 * Displays one category as a tinted icon cell in a picker grid, with flag1 marking the chosen one.
 * Clicks pass the bound category to the OnIconClickListener stored under the "callback" attribute.
 * CategoryNewActivity supplies that listener and rebuilds the whole list on each pick.
 */
package com.eldaza.money.category;

import android.content.res.ColorStateList;
import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;

import app.util.AppHelper;

import app.databinding.AbstractCategoryIconItemBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;

public class CategoryIconHolder extends BaseViewHolder<Category> {

    private AbstractCategoryIconItemBinding binding;

    @Override
    public int getLayoutRes() {
        return R.layout.vh_category_icon;
    }

    @Override
    public void initViews() {
        binding = AbstractCategoryIconItemBinding.bind(getItemView());
        binding.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up from the currently bound item at click time, so recycled cells report
                // their current category; with no listener the click is ignored.
                OnIconClickListener listener = data.getAttribute("callback", OnIconClickListener.class);
                if (listener != null) {
                    listener.onIconClick(v, data.getContent());
                }
            }
        });
    }

    @Override
    public void onBindData(ItemData<Category> data) {
        Category category = data.getContent();
        binding.ivIcon.setBackgroundTintList(ColorStateList.valueOf(AppHelper.getCategoryColor(context, category)));
        binding.ivIcon.setImageResource(AppHelper.getCategoryIconRes(context, category));
        // Set on every bind, not only when true, so a recycled cell drops an earlier selection.
        binding.frame.setSelected(data.isFlag1());
    }


    public interface OnIconClickListener {
        void onIconClick(View view, Category category);
    }


}
