/*
 * Positive-button handler of the confirmation to delete all of a book's trades; it calls
 * deleteTrades with the activity and book held by its BookMenuListener.
 */
package com.eldaza.money.book;

import android.content.DialogInterface;

class DeleteTradesListener implements DialogInterface.OnClickListener {

    final BookMenuListener menuListener;

    DeleteTradesListener(BookMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        menuListener.activity.deleteTrades(menuListener.book);
    }
}
