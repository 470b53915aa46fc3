/*
 * Holds a list screen's toolbar, EmptyRecyclerView list and floating action button as final
 * fields. A subclass fills them once through the protected constructor, passing the fab first,
 * then the list, then the toolbar, and callers then read the fields without searching the view
 * tree.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final com.eldaza.money.view.EmptyRecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ListScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , com.eldaza.money.view.EmptyRecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
