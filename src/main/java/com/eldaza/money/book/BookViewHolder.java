/*
 * Shows one book as a card with its name, its trade count and a select icon, and routes taps on
 * it. onBindData reads the book, the "count" attribute and the flags from the ItemData. initViews
 * sets click handlers once, and they read data at tap time. With a "callback" listener, both tap
 * and long press go to it. Without one, a tap opens BookRecordActivity and a long press is only
 * consumed. BookClickListener is the listener type the add-card and horizontal view holders in
 * this package also use.
 */
package com.eldaza.money.book;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;

import app.databinding.BookItemBinding;

import java.util.Locale;

import app.list.BaseViewHolder;
import app.list.ItemData;

import app.util.DisplayUtil;
import app.util.FontLoader;
import app.util.ViewUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 账本 Item
 */
public class BookViewHolder extends BaseViewHolder<Book> {

    private BookItemBinding binding;

    @Override
    public void onBindData(ItemData<Book> item) {
        Book record = item.getContent();
        // getAttribute's result is unboxed into a long, so every item bound here needs a "count"
        // attribute.
        long count = item.getAttribute("count", Long.class);
        binding.tvTitle.setText(record.getN());
        // Example: count 12 shows "12 笔账单", formatted with the device's default locale.
        binding.tvDesc.setText(String.format(Locale.getDefault(),"%d 笔账单", count));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.cardView.getLayoutParams();
        int margin;

        // With flag1 set, the card is 120dp wide with 6dp margins. Otherwise the margins are 11dp
        // and the root width is set to -1, MATCH_PARENT, so it fills the space its parent gives.
        if (item.isFlag1()) {
            params.width = DisplayUtil.dpToPx(context, 120);
            margin = DisplayUtil.dpToPx(context, 6);
        } else {
            margin = DisplayUtil.dpToPx(context, 11);
            binding.getRoot().getLayoutParams().width = -1;

        }

        params.setMargins(margin, margin, margin, margin);
        binding.cardView.setLayoutParams(params);
        binding.cardView.requestLayout();

        // The select icon is shown only when flag2 is off.
        ViewUtils.setVisible(binding.ivSelect, !item.isFlag2());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_book;
    }

    @Override
    public void initViews() {
        binding = BookItemBinding.bindView(getItemView());
        binding.tvDesc.setTypeface(FontLoader.getTypeface());
        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookViewHolder.BookClickListener callback = (BookViewHolder.BookClickListener) data.getAttribute("callback", BookViewHolder.BookClickListener.class);
                if (callback != null) {
                    callback.onItemClick(v, data.getContent());
                } else {
                    // A book whose U fails StringUtils.isEmpty only gets a toast and is never opened for
                    // editing.
                    if (StringUtils.isEmpty(data.getContent().getU())) {
                        Toast.makeText(context, "默认账本暂不支持编辑", Toast.LENGTH_SHORT).show();
                    } else {
                        BookRecordActivity.start(context, data.getContent());
                    }
                }
            }
        });

        binding.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BookViewHolder.BookClickListener callback = (BookViewHolder.BookClickListener) data.getAttribute("callback", BookViewHolder.BookClickListener.class);

                if (callback != null) {
                    callback.onItemLongClick(v, data.getContent());
                }

                // Returns true even with no listener, so every long press on the card is consumed.
                return true;
            }
        });
    }

    /**
     * Receives taps from the book cards. The add cards pass null as the book.
     */
    public interface BookClickListener {
        void onItemClick(View v, Book book);

        void onItemLongClick(View v, Book book);
    }
}
