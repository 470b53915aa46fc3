/*
 * Holds a toolbar and a frame container as final fields that a concrete subclass supplies once
 * through the constructor, after passing the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFrameBinding extends ViewDataBinding {

    protected ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.frame = frame;
    }

    public final Toolbar toolbar;
    public final FrameLayout frame;

}
