/*
 * Binds the add-book card for the horizontal layout. A tap calls the item's "callback" listener
 * with a null book, and does nothing when there is no listener.
 */
package com.eldaza.money.book;

import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;

import app.databinding.CardBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;

/**
 * 新增账本
 */
public class AddHorizontalBookViewHolder extends BaseViewHolder<Book> {

    private CardBinding binding;

    @Override
    public void onBindData(ItemData<Book> item) {


        if (item.isFlag1()) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so with flag1 set the card takes its
            // content's width. Without flag1 the width is not touched here.
            binding.getRoot().getLayoutParams().width = -2;
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_book_horization_add;
    }

    @Override
    public void initViews() {
        binding = CardBinding.bind(getItemView());

        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read from the bound item when the tap happens.
                BookViewHolder.BookClickListener callback = (BookViewHolder.BookClickListener) data.getAttribute("callback", BookViewHolder.BookClickListener.class);
                if (callback != null) {
                    callback.onItemClick(v, null);
                }
            }
        });
    }
}
