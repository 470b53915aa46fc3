/*
 * Keeps a header-plus-list layout's icon, EmptyRecyclerView and Toolbar as public final fields. A
 * subclass supplies the views through the constructor, after ViewDataBinding has taken the
 * component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final EmptyRecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , EmptyRecyclerView recyclerView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
