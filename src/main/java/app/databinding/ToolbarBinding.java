/*
 * Exposes a single Toolbar as a public final field. A subclass supplies it once through the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
