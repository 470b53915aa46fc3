/*
 * Holds the seven views of the vh_fund layout: a FrameLayout container, default and main icons, a
 * rounded progress bar, and amount, description and title texts. A subclass fills these fields in
 * its constructor. bind and bindWithComponent attach a binding to an existing view of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.eldaza.money.R;

public abstract class FundBinding extends ViewDataBinding {
    public final FrameLayout container;
     public final ImageView defaultIcon;
     public final ImageView icon;
     public final RoundCornerProgressBar progressBar;
     public final TextView amount;
     public final TextView desc;
    public final TextView title;
    protected FundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container,  ImageView defaultIcon,  ImageView icon,  RoundCornerProgressBar progressBar,  TextView amount,  TextView desc,  TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.defaultIcon = defaultIcon;
        this.icon = icon;
        this.progressBar = progressBar;
        this.amount = amount;
        this.desc = desc;
        this.title = title;
    }
    @Deprecated
    public static  FundBinding bindWithComponent(View root, Object bindingComponent) {
        // bind(View) reaches this method with DataBindingUtil.getDefaultComponent(). The base
        // bind's result for vh_fund is then cast to FundBinding.
        return (FundBinding)bind(bindingComponent, root, R.layout.vh_fund);
    }
    public static FundBinding bind(View root) {
        return bindWithComponent(root,DataBindingUtil.getDefaultComponent());
    }
}
