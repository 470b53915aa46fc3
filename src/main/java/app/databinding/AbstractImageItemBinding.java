/*
 * Exposes two image views, imageView and overlayImage, from the vh_image item layout. bind wraps
 * an already inflated view in its binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class AbstractImageItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView overlayImage;

    protected AbstractImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.ImageView overlayImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.overlayImage = overlayImage;
    }

    //bind item layout
    @Deprecated
    public static AbstractImageItemBinding bindWithComponent(View root, Object bindingComponent) {
        // The cast holds only if the binding built for vh_image is this class. Otherwise it throws
        // ClassCastException.
        return (AbstractImageItemBinding)bind(bindingComponent, root, R.layout.vh_image);
    }

    public static AbstractImageItemBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
