/*
 * Keeps a RecyclerView and a Toolbar as final fields. A subclass fills them after the base binding
 * is built from the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
     public final androidx.appcompat.widget.Toolbar toolbar;
    protected RecyclerToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
