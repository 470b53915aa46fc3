/*
 * Binds one background option string into a card row. The string drives both the background image
 * and the animation view, flag1 shows the subtitle, and flag2 disables the title. Taps go to an
 * OnCardActionListener that the list supplies as the item's "callback" attribute.
 */
package com.eldaza.money.setting;

import android.view.View;

import com.eldaza.money.R;

import app.databinding.CardBgBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.ViewUtils;

public class BackgroundCardHolder extends BaseViewHolder<String> {

    /**
     * Assigned only in initViews, so onBindData depends on initViews having run first.
     */
    private CardBgBinding binding;

    @Override
    public void onBindData(ItemData<String> data) {
        String item = data.getContent();
        AppHelper.applyBackground(binding.backgroundImage, binding.animationView, item);
        binding.subtitleText.setVisibility(data.isFlag1() ? View.VISIBLE : View.GONE);
        ViewUtils.setViewEnabled(binding.titleText, !data.isFlag2());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_card_bg;
    }

    @Override
    public void initViews() {
        binding = CardBgBinding.bind(getItemView());
        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is the item currently bound to this holder
                OnCardActionListener callback = data.getAttribute("callback", OnCardActionListener.class);
                // Passes flag1 as isSelected, the same flag that makes the subtitle visible in
                // onBindData.
                callback.onItemAction(data.getContent(), data.isFlag1());
            }
        });
    }

    interface OnCardActionListener {
        void onItemAction(String item, boolean isSelected);
    }


}
