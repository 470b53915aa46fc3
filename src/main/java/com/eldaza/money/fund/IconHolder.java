package com.eldaza.money.fund;

import android.view.View;

import com.eldaza.money.R;

import app.databinding.IconItemBinding;
import app.fund.FundIconHelper;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.ViewUtils;

/**
 * Grid cell for a fund icon index. flag1 hides the pay view and is passed to the listener as
 * isCompat.
 */
public class IconHolder extends BaseViewHolder<Integer> {

    private IconItemBinding binding;

    interface IconListener {
        void onIconSelected(View view, int index, boolean isCompat);
    }

    @Override
    public void onBindData(ItemData<Integer> data) {
        FundIconHelper.setFundIcon(binding.iconView, data.getContent());
        ViewUtils.setHidden(binding.payView, data.isFlag1());

    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_icon;
    }

    @Override
    public void initViews() {
        binding = IconItemBinding.bind(getItemView());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing unless a listener is stored under "callback".
                IconListener listener = data.getAttribute("callback", IconListener.class);
                if (listener != null) {
                    listener.onIconSelected(view, data.getContent(), data.isFlag1());
                }
            }
        });
    }
}
