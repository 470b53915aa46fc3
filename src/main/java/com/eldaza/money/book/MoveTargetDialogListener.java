/*
 * Reacts to a pick in the move-target list. which indexes books, which MoveTargetSubscriber fills
 * in the same order as the dialog entries, so the tapped name and the chosen Book agree. The
 * confirmation message shows the source and target names in bold through SpanUtil.bold, and its
 * positive button hands the target to MoveConfirmListener; cancelling only closes the dialog.
 */
package com.eldaza.money.book;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;

import com.eldaza.money.data.local.Book;

import java.util.List;

import app.util.SpanUtil;

class MoveTargetDialogListener implements DialogInterface.OnClickListener {

    final MoveTargetSubscriber subscriber;
    final List<Book> books;

    MoveTargetDialogListener(MoveTargetSubscriber subscriber, List<Book> books) {
        this.subscriber = subscriber;
        this.books = books;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Book tb = books.get(which);
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append("是否确认将");
        message.append(SpanUtil.bold(subscriber.book.getN()));
        message.append("中的账单全部迁移到");
        message.append(SpanUtil.bold(tb.getN()));
        new AlertDialog.Builder(subscriber.activity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new MoveConfirmListener(this, tb))
                .setNegativeButton("取消", null)
                .show();
    }
}
