/*
 * Binds the filter drawer's date-range row. weekText shows the start bound and dateText the end
 * bound, both taken from the item's string attributes; a null date leaves the field empty. A click
 * on either text looks up the item's callback attribute at click time and forwards to the start or
 * end method.
 */
package com.eldaza.money.search;

import android.view.View;

import com.eldaza.money.R;

import app.list.BaseViewHolder;
import app.list.ItemData;

import app.databinding.SearchDateBinding;

import app.util.FontLoader;

public class SearchDateViewHolder extends BaseViewHolder<String> {

    private SearchDateBinding binding;


    /**
     * Package-private. The search screen implements it and stores it under the callback attribute.
     */
    interface DateClickListener {
        void onStartTimeClick(View v);
        void onEndTimeClick(View v);
    }

    @Override
    public void onBindData(ItemData<String> data) {
        binding.weekText.setText(data.getAttribute("startTime", String.class));
        binding.dateText.setText(data.getAttribute("endTime", String.class));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_search_date;
    }

    @Override
    public void initViews() {
        binding = SearchDateBinding.bind(getItemView());
        binding.weekText.setTypeface(FontLoader.getTypeface());
        binding.dateText.setTypeface(FontLoader.getTypeface());

        binding.weekText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.getAttribute("callback", DateClickListener.class).onStartTimeClick(v);
            }
        });
        binding.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.getAttribute("callback", DateClickListener.class).onEndTimeClick(v);
            }
        });
    }

}
