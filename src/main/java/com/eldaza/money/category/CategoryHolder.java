/*
 * Shows one Category as a list cell with a tinted icon, its name, an optional sub-title and a
 * selected state. ItemData flags set by whoever builds the list decide what shows. Clicks are
 * forwarded, together with the bound category, to the OnItemClickListener stored under the
 * "callback" attribute. CategoryAddHolder and CategoryView use the same listener interface.
 */
package com.eldaza.money.category;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;

import app.util.AppHelper;
import app.util.ViewUtils;

import app.databinding.CategoryItemBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;

public class CategoryHolder extends BaseViewHolder<Category> {

    private CategoryItemBinding binding;

    /**
     * FLAG1 代表选中
     * FLAG2 代表隐藏标题
     * FLAG3 代表显示小标题
     */

    @Override
    public int getLayoutRes() {
        return R.layout.vh_category;
    }

    @Override
    public void initViews() {
        binding = CategoryItemBinding.bind(getItemView());
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time from the currently bound item, so a recycled
                // holder reports the category it shows now; with no listener the click does
                // nothing.
                OnItemClickListener listener = data.getAttribute("callback", OnItemClickListener.class);
                if (listener != null) {
                    listener.onItemClick(v, data.getContent());
                }
            }
        });

    }

    @Override
    public void onBindData(ItemData<Category> data) {
        Category category = data.getContent();

        binding.titleView.setText(category.getName());
        binding.iconView.setBackgroundTintList(ColorStateList.valueOf(AppHelper.getCategoryColor(context, category)));
        binding.iconView.setImageResource(AppHelper.getCategoryIconRes(context, category));
        // Selection is set on every bind, true or false, so a recycled cell never keeps an earlier
        // item's highlight.
        binding.container.setSelected(data.isFlag1());

        if (data.isFlag2()) {
            binding.titleView.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
        }

        // The sub-title is touched only when flag3 is set; ViewUtils.setGone receives whether the
        // category's custom field is empty, so it tracks whether the category refers to a base
        // category.
        if (data.isFlag3()) {
            ViewUtils.setGone(binding.subTitleView, TextUtils.isEmpty(category.getCustom()));
        }

        if (AppHelper.isLargeMode()) {
            binding.iconView.setVisibility(View.GONE);
            binding.spaceView.setVisibility(View.GONE);
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.itemLayout.setGravity(Gravity.CENTER);
            ((LinearLayout.LayoutParams) binding.titleView.getLayoutParams()).bottomMargin = 0;
        }
    }

    /**
     * CategoryAddHolder fires this with a null category, so implementers must accept null as well
     * as a real Category.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Category category);
    }
}
