package event;

import com.eldaza.money.data.local.Category;

/**
 * Categories changed. A category, when given, is the one just added; subscribers may append it to
 * a book's category list.
 */
public class CategoryEvent extends RefreshCategoriesEvent {

    public Category category;

    public CategoryEvent() {
    }

    public CategoryEvent(Category category) {
        this.category = category;
    }
}
