/*
 * Gives a subclass a place to store a floating action button, an EmptyRecyclerView list and a
 * toolbar. The constructor sets up the base binding first and then keeps the three views as final
 * fields, so they cannot be replaced later.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabRecyclerBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final EmptyRecyclerView list;
    public final Toolbar toolbar;
    protected FabRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab,  EmptyRecyclerView list,  Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.list = list;
        this.toolbar = toolbar;
    }
}
