/*
 * Shows one book as a card in the horizontal layout, with its name, trade count and select icon.
 * Taps follow the same rules as BookViewHolder and use its BookClickListener type, reading
 * "callback" from the bound item at tap time. Unlike BookViewHolder, binding changes no sizes or
 * margins.
 */
package com.eldaza.money.book;

import android.view.View;
import android.widget.Toast;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;

import app.databinding.AbstractBookItemBinding;

import java.util.Locale;

import app.list.BaseViewHolder;
import app.list.ItemData;

import app.util.FontLoader;
import app.util.ViewUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 横向账本 Item
 */
public class HorizontalBookViewHolder extends BaseViewHolder<Book> {

    private AbstractBookItemBinding binding;

    @Override
    public void onBindData(ItemData<Book> item) {
        Book record = item.getContent();
        // Unboxed into a long, so every item bound here needs a "count" attribute.
        long count = item.getAttribute("count", Long.class);
        binding.titleText.setText(record.getN());
        // Example: count 3 shows "3 条账单", formatted with the device's default locale.
        binding.descText.setText(String.format(Locale.getDefault(),"%d 条账单", count));
        // The select icon is visible only while flag2 is off.
        ViewUtils.setVisible(binding.selectIcon, !item.isFlag2());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_book_horization;
    }

    @Override
    public void initViews() {
        binding = AbstractBookItemBinding.bind(getItemView());
        binding.descText.setTypeface(FontLoader.getTypeface());
        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "callback" attribute takes over the tap. Without one, a book whose U fails
                // StringUtils.isEmpty shows the default-book toast and any other book opens the editor.
                BookViewHolder.BookClickListener callback = (BookViewHolder.BookClickListener) data.getAttribute("callback", BookViewHolder.BookClickListener.class);
                if (callback != null) {
                    callback.onItemClick(v, data.getContent());
                } else {
                    if (StringUtils.isEmpty(data.getContent().getU())) {
                        Toast.makeText(context, "默认账本暂不支持编辑", Toast.LENGTH_SHORT).show();
                    } else {
                        BookRecordActivity.start(context, data.getContent());
                    }
                }

            }
        });

        binding.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press goes to the listener only. Without one, nothing happens but the
                // event is still consumed.
                BookViewHolder.BookClickListener callback = (BookViewHolder.BookClickListener) data.getAttribute("callback", BookViewHolder.BookClickListener.class);

                if (callback != null) {
                    callback.onItemLongClick(v, data.getContent());
                }
                // Returning true marks the long press as handled whether or not a listener exists.
                return true;
            }
        });
    }
}
