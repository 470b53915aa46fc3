/*
 * A standalone FrameLayout that renders one category outside a RecyclerView, inflating
 * view_category into itself when constructed. bind fills in the title, tinted icon and sub-title
 * and wires clicks to an optional CategoryHolder.OnItemClickListener. It returns this so creation
 * and binding can be chained.
 */
package com.eldaza.money.category;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;

import app.util.AppHelper;
import app.util.ViewUtils;

import app.databinding.SubTitleItemBinding;
import androidx.core.content.ContextCompat;

public class CategoryView extends FrameLayout {


    protected SubTitleItemBinding binding;

    public CategoryView(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_category, this, true);
    }

    /**
     * The click handler captures this category and listener; calling bind again replaces both. A
     * null listener leaves clicks without effect.
     */
    public CategoryView bind(final Category category, final CategoryHolder.OnItemClickListener listener) {
        binding.rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, category);
                }
            }
        });
        binding.tvTitle.setText(category.getName());
        binding.ivIcon.setBackgroundTintList(ColorStateList.valueOf(AppHelper.getCategoryColor(getContext(), category)));
        binding.ivIcon.setImageResource(AppHelper.getCategoryIconRes(getContext(), category));
        binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));

        // The sub-title follows whether the custom field is empty, as CategoryHolder does when
        // flag3 is set.
        ViewUtils.setGone(binding.tvSubTitle, TextUtils.isEmpty(category.getCustom()));

        return this;
    }
}
