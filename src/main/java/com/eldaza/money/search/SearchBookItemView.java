/*
 * A card view showing a Book's getN() text, inflated from view_item_search_book into this
 * FrameLayout when constructed. setData sets the text and replaces the card's click listener, so
 * calling it again on the same view just rebinds it.
 */
package com.eldaza.money.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;

import app.databinding.CardItemBinding;

public class SearchBookItemView extends FrameLayout {

    private CardItemBinding binding;

    public SearchBookItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_search_book, this, true);
    }

    public void setData(Book b) {
        binding.text.setText(b.getN());
        binding.card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
