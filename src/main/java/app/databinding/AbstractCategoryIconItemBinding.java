/*
 * Gives typed access to a frame and an icon view in the vh_category_icon item layout. A subclass
 * constructor passes both views in, and bind turns an inflated view into its binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class AbstractCategoryIconItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frame;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivIcon;

    protected AbstractCategoryIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frame
        , android.widget.ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        // The constructor parameter is called icon, but callers read it through ivIcon.
        this.ivIcon = icon;
    }

    //bind item layout
    @Deprecated
    public static AbstractCategoryIconItemBinding bindWithComponent(View root, Object bindingComponent) {
        // The cast presumes the binding created for vh_category_icon is this type. Any other type
        // throws ClassCastException.
        return (AbstractCategoryIconItemBinding)bind(bindingComponent, root, R.layout.vh_category_icon);
    }

    public static AbstractCategoryIconItemBinding bind(View view) {
        // Same as bindWithComponent, with DataBindingUtil.getDefaultComponent() as the component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
