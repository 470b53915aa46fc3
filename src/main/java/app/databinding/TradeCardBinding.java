/*
 * Holds typed references to the button, two LinearLayout panels and two TextViews of the
 * vh_trade_simple_card layout. The constructor stores the views. bind hands a view and that layout
 * id to the data-binding library and casts what it returns to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class TradeCardBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout contentPanel;
    @NonNull
    public final LinearLayout footerPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView amountText;

    /**
     * Views are assigned by position. The two LinearLayout arguments share a type, as do the two
     * TextView arguments, so swapping either pair still compiles.
     */
    protected TradeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, LinearLayout contentPanel, LinearLayout footerPanel,
            TextView titleText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentPanel = contentPanel;
        this.footerPanel = footerPanel;
        this.titleText = titleText;
        this.amountText = amountText;
    }

    public static TradeCardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     Use {@link #bind(View)}
     */
    @Deprecated
    public static TradeCardBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast throws ClassCastException if the library returns a binding that is not a
        // TradeCardBinding.
        return (TradeCardBinding)bind(_bindingComponent, view, R.layout.vh_trade_simple_card);
    }
}
