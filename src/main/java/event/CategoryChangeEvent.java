package event;

import com.eldaza.money.data.local.Category;

/**
 * Posted after the category editor saves. It is a CategoryEvent carrying the created category
 * (null after an edit), so the category list reloads and appends it to its book. The edited
 * category is not carried: the list reloads it anyway.
 */
public class CategoryChangeEvent extends CategoryEvent {

    public CategoryChangeEvent(Category editedCategory, Category createdCategory) {
        this.category = createdCategory;
    }
}
