/*
 * Holds typed references to a MoneyEditText and three TextViews, which a subclass supplies after
 * mapping its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.MoneyEditText;

public abstract class MoneyInputBinding extends ViewDataBinding {
    @NonNull
    public final MoneyEditText moneyInput;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;

    protected MoneyInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MoneyEditText moneyInput, TextView currencyText, TextView labelText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyInput = moneyInput;
        this.currencyText = currencyText;
        this.labelText = labelText;
        this.hintText = hintText;
    }
}
