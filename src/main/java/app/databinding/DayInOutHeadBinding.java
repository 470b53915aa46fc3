/*
 * Holds typed references to the five TextViews of the vh_day_in_out_head layout and lets callers
 * get them from an inflated view. The constructor only stores the views it is given. bind goes
 * through the data-binding library with that layout id and casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class DayInOutHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView inAmountText;
    @NonNull
    public final TextView outAmountText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;

    protected DayInOutHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView inAmountText, TextView outAmountText, TextView dayText, TextView countText,
            TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inAmountText = inAmountText;
        this.outAmountText = outAmountText;
        this.dayText = dayText;
        this.countText = countText;
        this.dateText = dateText;
    }

    /**
     * Uses the library's default binding component and delegates to the two-argument overload.
     */
    public static DayInOutHeadBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     Use {@link #bind(View)}
     */
    @Deprecated
    public static DayInOutHeadBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id tells the library which binding to build for the view; the cast throws
        // ClassCastException if that binding is not a DayInOutHeadBinding.
        return (DayInOutHeadBinding)bind(_bindingComponent, view, R.layout.vh_day_in_out_head);
    }
}
