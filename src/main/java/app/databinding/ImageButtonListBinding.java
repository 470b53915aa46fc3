/*
 * Holds an image button, an EmptyRecyclerView and a text view as final fields, set once by a
 * concrete subclass through the constructor after ViewDataBinding receives the component, root and
 * local field count; no bind helper is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;

public abstract class ImageButtonListBinding extends ViewDataBinding {

    protected ImageButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton button, EmptyRecyclerView recyclerView, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    public final ImageButton button;
    public final EmptyRecyclerView recyclerView;
    public final TextView text;

}
