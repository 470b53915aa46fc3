package events;

import com.eldaza.money.data.local.Book;

/**
 * Posted after a book is saved or the books are reordered. It is a RefreshBookEvent, so the book
 * screens reload on it.
 */
public class BookEvent extends RefreshBookEvent {

    public BookEvent() {
    }

    public BookEvent(Book book) {
        super(book);
    }
}
