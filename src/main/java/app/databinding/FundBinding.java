package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.eldaza.money.R;

/**
 * Base for the fund item: seven view references, all final and assigned once in the constructor.
 */
public abstract class FundBinding extends ViewDataBinding {
    public final FrameLayout container;
     public final ImageView icon;
     public final ImageView defaultIcon;
     public final RoundCornerProgressBar progressBar;
     public final TextView title;
     public final TextView desc;
    public final TextView amount;
    protected FundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container,  ImageView icon,  ImageView defaultIcon,  RoundCornerProgressBar progressBar,  TextView title,  TextView desc,  TextView amount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.defaultIcon = defaultIcon;
        this.progressBar = progressBar;
        this.title = title;
        this.desc = desc;
        this.amount = amount;
    }
    /**
     * Casts the result for R.layout.vh_fund, and any other binding type throws ClassCastException.
     * Deprecated in favour of bind(View).
     */
    @Deprecated
    public static  FundBinding bindWithComponent(View root, Object bindingComponent) {
        return (FundBinding)bind(bindingComponent, root, R.layout.vh_fund);
    }
    public static FundBinding bind(View root) {
        return bindWithComponent(root,DataBindingUtil.getDefaultComponent());
    }
}
