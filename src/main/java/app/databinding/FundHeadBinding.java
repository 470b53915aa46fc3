/*
 * Holds typed references to the two header panels and three TextViews of the vh_fund_head_2
 * layout. The constructor stores the views as passed. The static bind methods hand an inflated
 * view and that layout id to the data-binding library, then cast what it returns to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class FundHeadBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLeft;
    @NonNull
    public final LinearLayout headerRight;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView subtitleText;

    protected FundHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerLeft, LinearLayout headerRight, TextView titleText,
            TextView amountText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLeft = headerLeft;
        this.headerRight = headerRight;
        this.titleText = titleText;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
    }

    /**
     * Passes the default component from DataBindingUtil; the overload below accepts null for it.
     */
    public static FundHeadBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     Use {@link #bind(View)}
     */
    @Deprecated
    public static FundHeadBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id selects the binding to build; the cast throws ClassCastException if it is
        // not a FundHeadBinding.
        return (FundHeadBinding)bind(_bindingComponent, view, R.layout.vh_fund_head_2);
    }
}
