/*
 * Handles a choice in the book options dialog built by BookActivity.showBookOptions, where which
 * is the position of the tapped entry. Position 0 starts the move flow through showMoveTargets.
 * Positions 1 and 2 first open a confirmation dialog whose positive button runs
 * DeleteTradesListener or DeleteBookListener; both read the activity and book kept here, and the
 * negative button has no listener, so it only dismisses the dialog.
 */
package com.eldaza.money.book;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.eldaza.money.data.local.Book;
import org.apache.commons.lang3.StringUtils;

class BookMenuListener implements DialogInterface.OnClickListener {

    final BookActivity activity;
    final Book book;

    BookMenuListener(BookActivity activity, Book book) {
        this.activity = activity;
        this.book = book;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.showMoveTargets(book);
                break;
            case 1:
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("是否确认删除该账本下的所有账单？")
                        .setPositiveButton("删除", new DeleteTradesListener(this))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case 2:
                // If the uuid is empty according to StringUtils.isEmpty, no confirmation is opened
                // and the book stays.
                if (!StringUtils.isEmpty(book.getU())) {
                    new AlertDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage("是否确认删除该账本？\n删除账本会删除该账本下的所有账单。")
                            .setPositiveButton("删除", new DeleteBookListener(this))
                            .setNegativeButton("取消", null)
                            .show();
                }
                break;
        }
    }
}
