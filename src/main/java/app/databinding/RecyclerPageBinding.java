/*
 * Abstract holder for a Button, an EmptyRecyclerView and a Toolbar. The constructor stores the fab
 * argument as button and passes only the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPageBinding extends ViewDataBinding {
    
    
    protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button fab
        , com.eldaza.money.view.EmptyRecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    // views
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final com.eldaza.money.view.EmptyRecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
}
