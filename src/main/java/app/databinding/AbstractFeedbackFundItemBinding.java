/*
 * Wraps the single fundText view of the vh_feedback_fund item layout. bind attaches an inflated
 * view using the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class AbstractFeedbackFundItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView fundText;

    protected AbstractFeedbackFundItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fundText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fundText = fundText;
    }

    //bind item layout
    @Deprecated
    public static AbstractFeedbackFundItemBinding bindWithComponent(View root, Object bindingComponent) {
        // The root has to be inflated from vh_feedback_fund. A binding of another class for that
        // id makes this cast throw ClassCastException.
        return (AbstractFeedbackFundItemBinding)bind(bindingComponent, root, R.layout.vh_feedback_fund);
    }

    public static AbstractFeedbackFundItemBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
