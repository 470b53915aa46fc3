/*
 * Abstract holder for a list screen's floating action button, EmptyRecyclerView and toolbar,
 * filled once by a subclass constructor and read through public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of the fund list screen (R.layout.activity_fund).
 */
public abstract class EmptyListBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final EmptyRecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * The parameter order must match the order in which a subclass casts its mapped views. Every
     * argument has a different type, so a swapped argument fails to compile.
     */
    protected EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab
        , EmptyRecyclerView recyclerView
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
