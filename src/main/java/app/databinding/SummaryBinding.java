/*
 * Holds a summary block's three LinearLayouts (all amount, all clear amount, all debt), their
 * three value TextViews and two plain divider Views. Each reference is set once in the
 * constructor, in the order layouts, texts, dividers. A subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout allAmountLayout;
    @NonNull
    public final LinearLayout allClearAmountLayout;
    @NonNull
    public final LinearLayout allDebtLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView clearAmountText;
    @NonNull
    public final TextView debtText;
    /**
     * The dividers are typed only as View, so any view type in the layout can fill them, but text
     * or layout methods are not available on them without a cast.
     */
    @NonNull
    public final View amountDivider;
    @NonNull
    public final View clearAmountDivider;

    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout allAmountLayout
        , LinearLayout allClearAmountLayout
        , LinearLayout allDebtLayout
        , TextView amountText
        , TextView clearAmountText
        , TextView debtText
        , View amountDivider
        , View clearAmountDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allAmountLayout = allAmountLayout;
        this.allClearAmountLayout = allClearAmountLayout;
        this.allDebtLayout = allDebtLayout;
        this.amountText = amountText;
        this.clearAmountText = clearAmountText;
        this.debtText = debtText;
        this.amountDivider = amountDivider;
        this.clearAmountDivider = clearAmountDivider;
    }

}
