/*
 * Confirms a move: it reaches through the MoveTargetDialogListener to its MoveTargetSubscriber for
 * the activity and the source book, and calls moveTrades from that source book to the chosen
 * target.
 */
package com.eldaza.money.book;

import android.content.DialogInterface;

import com.eldaza.money.data.local.Book;

class MoveConfirmListener implements DialogInterface.OnClickListener {

    final MoveTargetDialogListener dialogListener;
    final Book target;

    MoveConfirmListener(MoveTargetDialogListener dialogListener, Book target) {
        this.dialogListener = dialogListener;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogListener.subscriber.activity.moveTrades(dialogListener.subscriber.book, target);
    }
}
