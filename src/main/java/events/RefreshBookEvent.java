package events;

import com.eldaza.money.data.local.Book;

/**
 * Books must be reloaded. The book, when given, is the one that changed.
 */
public class RefreshBookEvent {

    public Book book;

    public RefreshBookEvent() {
    }

    public RefreshBookEvent(Book book) {
        this.book = book;
    }
}
