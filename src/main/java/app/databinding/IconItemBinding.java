/*
 * Abstract holder for an icon ImageView and a TextView, with static bind methods that attach a
 * binding to a view already inflated from vh_icon. The constructor keeps ivIcon as iconView and
 * tvPay as payView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class IconItemBinding extends ViewDataBinding {
    
    
    protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvPay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = ivIcon;
        this.payView = tvPay;
    }
    // views
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView payView;

    @NonNull
    public static IconItemBinding bind(@NonNull View view) {
        // Supplies the library's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IconItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup result for vh_icon is cast to IconItemBinding, so the view must come from
        // that layout.
        return (IconItemBinding)bind(component, view, R.layout.vh_icon);
    }
}
