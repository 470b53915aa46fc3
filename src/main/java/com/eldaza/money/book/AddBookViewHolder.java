/*
 * Binds the card for adding a new book in the book list. initViews binds the layout and sets the
 * tap handler once, and onBindData resizes the card each time an item is bound. A tap passes a
 * null book to the listener stored under the item's "callback" attribute, which lets that listener
 * tell the add card apart from a real book.
 */
package com.eldaza.money.book;

import android.view.View;
import android.widget.FrameLayout;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;

import app.databinding.BookAddBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;

import app.util.DisplayUtil;

/**
 * 新增账本
 */
public class AddBookViewHolder extends BaseViewHolder<Book> {

    private BookAddBinding binding;

    @Override
    public void onBindData(ItemData<Book> item) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.cardView.getLayoutParams();
        int margin;

        // With flag1 set, the card is 120dp wide with 6dp margins on every side. Without it, the
        // layout's width stays and the margins are 11dp.
        if (item.isFlag1()) {
            params.width = DisplayUtil.dpToPx(context, 120);
            margin = DisplayUtil.dpToPx(context, 6);
        } else {
            margin = DisplayUtil.dpToPx(context, 11);
        }

        params.setMargins(margin, margin, margin, margin);
        binding.cardView.setLayoutParams(params);
        binding.cardView.requestLayout();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_book_add;
    }

    @Override
    public void initViews() {
        binding = BookAddBinding.bind(getItemView());

        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up from data at tap time, not at bind time. Without a
                // "callback" attribute the tap does nothing.
                BookViewHolder.BookClickListener callback = (BookViewHolder.BookClickListener) data.getAttribute("callback", BookViewHolder.BookClickListener.class);
                if (callback != null) {
                    callback.onItemClick(v, null);
                }
            }
        });
    }
}
