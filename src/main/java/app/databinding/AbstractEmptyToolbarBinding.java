/*
 * Pairs an EmptyRecyclerView with a Toolbar as two final fields. There is no bind helper, so a
 * subclass constructor has to supply both views in this order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyToolbarBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.eldaza.money.view.EmptyRecyclerView list;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected AbstractEmptyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.eldaza.money.view.EmptyRecyclerView list
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The order of these two parameters is fixed. A subclass that passes them swapped fails to
        // compile, because their types differ.
        this.list = list;
        this.toolbar = toolbar;
    }

}
