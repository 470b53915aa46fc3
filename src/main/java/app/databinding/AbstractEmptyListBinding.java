/*
 * Keeps final references to an add button, an EmptyRecyclerView and a text view named emptyText.
 * There is no static bind helper here, so a subclass constructor is the only way these fields get
 * filled.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageButton addButton;
    @androidx.annotation.NonNull
    public final com.eldaza.money.view.EmptyRecyclerView list;
    @androidx.annotation.NonNull
    public final android.widget.TextView emptyText;

    protected AbstractEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton addButton
        , com.eldaza.money.view.EmptyRecyclerView list
        , android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are stored after super returns, and each final field is assigned exactly once.
        this.addButton = addButton;
        this.list = list;
        this.emptyText = emptyText;
    }

}
