/*
 * Keeps references to the views of a budget header: a name, a text, a remaining amount with its
 * title, a day count, an average, a statistics row and a rounded-corner progress bar. The static
 * bind methods turn an already inflated view into this type by asking the data binding library to
 * bind it as the vh_budget_head layout. The protected constructor is what a concrete subclass
 * calls with the views it has found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class BudgetHeadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llStatistics;
    @NonNull
    public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvAverage;
    @NonNull
    public final android.widget.TextView tvDays;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRest;
    @NonNull
    public final android.widget.TextView tvRestTitle;
    @NonNull
    public final android.widget.TextView tvText;

    protected BudgetHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llStatistics
        , com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar
        , android.widget.TextView tvAverage
        , android.widget.TextView tvDays
        , android.widget.TextView tvName
        , android.widget.TextView tvRest
        , android.widget.TextView tvRestTitle
        , android.widget.TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llStatistics = llStatistics;
        this.progressBar = progressBar;
        this.tvAverage = tvAverage;
        this.tvDays = tvDays;
        this.tvName = tvName;
        this.tvRest = tvRest;
        this.tvRestTitle = tvRestTitle;
        this.tvText = tvText;
    }
    @NonNull
    public static BudgetHeadBinding bind(@NonNull android.view.View view) {
        // Uses the app-wide default binding component, which may be null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BudgetHeadBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the library returns a subclass of this type for the vh_budget_head
        // layout id, so the view passed in must come from that layout.
        return (BudgetHeadBinding)bind(component, view, R.layout.vh_budget_head);
    }
}
