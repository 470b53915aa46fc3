package com.eldaza.money.book;

import android.app.AlertDialog;
import android.widget.Toast;

import com.eldaza.money.data.local.Book;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import org.apache.commons.lang3.StringUtils;

/**
 * Receives the ordered book list and offers every book except the source as a move target.
 */
class MoveTargetSubscriber extends Subscriber<List<Book>> {

    final BookActivity activity;
    final Book book;

    MoveTargetSubscriber(BookActivity activity, Book book) {
        this.activity = activity;
        this.book = book;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(List<Book> items) {
        activity.hideProgress();
        // the list includes the source book itself
        if (items.size() <= 1) {
            Toast.makeText(activity, "暂无其他账本", Toast.LENGTH_SHORT).show();
            return;
        }
        // The sizes assume the source book appears exactly once in items. Entries where
        // StringUtils.equals(source uuid, entry uuid) is true are skipped.
        CharSequence[] books = new CharSequence[items.size() - 1];
        final List<Book> targetBooks = new ArrayList<>(items.size() - 1);
        int index = 0;
        for (Book it : items) {
            if (StringUtils.equals(book.getU(), it.getU())) {
                continue;
            }
            // targetBooks and books are filled in step, so a dialog position indexes the same Book
            // in targetBooks.
            targetBooks.add(it);
            books[index] = it.getN();
            index++;
        }

        new AlertDialog.Builder(activity)
                .setTitle("迁移到...")
                .setItems(books, new MoveTargetDialogListener(this, targetBooks))
                .show();
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtil.errorWithThrowable("BookActivity", "e: " + throwable.getMessage(), throwable);
        activity.hideProgress();
    }
}
