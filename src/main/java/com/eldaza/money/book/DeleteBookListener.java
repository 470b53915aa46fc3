/*
 * Positive-button handler of the book-deletion confirmation; it calls deleteBook with the activity
 * and book held by its BookMenuListener.
 */
package com.eldaza.money.book;

import android.content.DialogInterface;

class DeleteBookListener implements DialogInterface.OnClickListener {

    final BookMenuListener menuListener;

    DeleteBookListener(BookMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        menuListener.activity.deleteBook(menuListener.book);
    }
}
