package event;

import com.eldaza.money.data.local.Category;

/**
 * Categories changed. {@link #category}, when set, is the one just added (see CategoryChangeEvent);
 * subscribers may append it to a book's category list. The category given to the constructor is
 * one that was hidden, deleted or taken out of a book, so it is not carried as added.
 */
public class CategoryEvent extends RefreshCategoriesEvent {

    public Category category;

    public CategoryEvent() {
    }

    public CategoryEvent(Category changedCategory) {
    }
}
