/*
 * Stores public, final references to a list layout's close button, EmptyRecyclerView and caption
 * text. A concrete subclass finds these views in the inflated layout and passes each one to the
 * constructor once. Unlike the calendar binding, no static bind helper is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;

public abstract class CustomListBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final EmptyRecyclerView recyclerView;
    @NonNull
    public final TextView customText;

    protected CustomListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , EmptyRecyclerView recyclerView
        , TextView customText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.customText = customText;
    }

}
