package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

/**
 * Typed references for the vh_budget_head layout. The static bind helpers work on views already
 * inflated from it.
 */
public abstract class BudgetHeadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvBudget;
    @NonNull
    public final android.widget.TextView tvSpent;
    @NonNull
    public final android.widget.TextView tvRemain;
    @NonNull
    public final android.widget.TextView tvUsed;
    @NonNull
    public final android.widget.TextView tvPercent;

    protected BudgetHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llRoot
        , com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar
        , android.widget.TextView tvName
        , android.widget.TextView tvBudget
        , android.widget.TextView tvSpent
        , android.widget.TextView tvRemain
        , android.widget.TextView tvUsed
        , android.widget.TextView tvPercent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.progressBar = progressBar;
        this.tvName = tvName;
        this.tvBudget = tvBudget;
        this.tvSpent = tvSpent;
        this.tvRemain = tvRemain;
        this.tvUsed = tvUsed;
        this.tvPercent = tvPercent;
    }
    @NonNull
    public static BudgetHeadBinding bind(@NonNull android.view.View view) {
        // Supplies the default DataBindingComponent from DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BudgetHeadBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on view having been inflated from R.layout.vh_budget_head. The layout id
        // tells ViewDataBinding which binding to build.
        return (BudgetHeadBinding)bind(component, view, R.layout.vh_budget_head);
    }
}
