/*
 * Holds the two text views of the vh_empty layout, assigned once by a concrete subclass through
 * the constructor; the static bind methods return the binding registered for that layout for an
 * inflated root view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class EmptyItemBinding extends ViewDataBinding {

    protected EmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textFirst, TextView textSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    public final TextView textFirst;
    public final TextView textSecond;

    //bind
    @Deprecated
    public static EmptyItemBinding bind(View root, Object bindingComponent) {
        return (EmptyItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.vh_empty);
    }

    public static EmptyItemBinding bindWithComponent(View root) {
        // Uses DataBindingUtil's default component, which is null until the app sets one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

}
