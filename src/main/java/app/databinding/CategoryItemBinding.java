/*
 * Abstract holder for six item views, with static bind methods that attach a binding to a view
 * already inflated from vh_category. Several arguments are kept under different field names, for
 * example logoView as container and llView as itemLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class CategoryItemBinding extends ViewDataBinding {
    
    
    protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout logoView
        , android.widget.ImageView ivIcon
        , android.widget.LinearLayout llView
        , android.widget.Space space
        , android.widget.TextView tvSubTitle
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = logoView;
        this.iconView = ivIcon;
        this.itemLayout = llView;
        this.spaceView = space;
        this.subTitleView = tvSubTitle;
        this.titleView = tvTitle;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.Space spaceView;
    @NonNull
    public final android.widget.TextView subTitleView;
    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public static CategoryItemBinding bind(@NonNull View view) {
        // Supplies the library's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup result for vh_category is cast to CategoryItemBinding, so the view must come
        // from that layout.
        return (CategoryItemBinding)bind(component, view, R.layout.vh_category);
    }
}
