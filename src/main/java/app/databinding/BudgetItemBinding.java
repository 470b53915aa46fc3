/*
 * Holds typed references to the four views of the vh_budget layout: an icon, a rounded progress
 * bar and two text views. A concrete subclass finds these views and passes them to the
 * constructor. The static bind methods attach a binding to a row that was already inflated from
 * that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.eldaza.money.R;

public abstract class BudgetItemBinding extends ViewDataBinding {
    public final ImageView icon;
     public final RoundCornerProgressBar progressBar;
     public final TextView name;
    public final TextView text;
    protected BudgetItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon,  RoundCornerProgressBar progressBar,  TextView name,  TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.progressBar = progressBar;
        this.name = name;
        this.text = text;
    }
    @Deprecated
    public static  BudgetItemBinding bindWithComponent(View root, Object bindingComponent) {
        // The layout id tells the base bind which binding to build for root, and the result is
        // cast to this type.
        return (BudgetItemBinding)bind(bindingComponent, root, R.layout.vh_budget);
    }
    /**
     * Takes its component from DataBindingUtil.getDefaultComponent() rather than from a caller.
     */
    public static BudgetItemBinding bind(View root) {
        return bindWithComponent(root,DataBindingUtil.getDefaultComponent());
    }
}
