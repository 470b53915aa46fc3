/*
 * Shows one fund type as an icon and title, with FundIconHelper.bindFundType doing the binding
 * from the item's integer content. A click passes that type to the ChooseListener stored in the
 * item's callback attribute.
 */
package com.eldaza.money.fund;

import android.util.TypedValue;
import android.view.View;

import com.eldaza.money.R;

import app.databinding.FundChooseBinding;
import app.fund.FundIconHelper;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;

public class FundChooseHolder extends BaseViewHolder<Integer> {

    private FundChooseBinding binding;

    interface ChooseListener {
        void onChoose(View view, Integer type);
    }

    @Override
    public void onBindData(ItemData<Integer> data) {
        int type = data.getContent();
        // Icon and title are both set by the helper from the type alone; this holder adds no
        // styling of its own on bind.
        FundIconHelper.bindFundType(context, binding.ivIcon, binding.tvTitle, type);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_fund_choose;
    }

    @Override
    public void initViews() {
        binding = FundChooseBinding.bindView(getItemView());
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item must carry a ChooseListener under callback: the handler calls it with
                // no null check.
                ChooseListener chooseListener = data.getAttribute("callback", ChooseListener.class);
                chooseListener.onChoose(v, data.getContent());
            }
        });

        // Runs once per holder in initViews rather than on each bind, so the size holds for every
        // item this holder later shows.
        if (AppHelper.isLargeMode()) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }
}
