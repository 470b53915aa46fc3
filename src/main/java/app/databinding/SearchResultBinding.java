/*
 * Holds a search summary's five value texts (count, income, max, outcome, trans) and the five
 * LinearLayouts that contain them. Static bind methods return the binding for a view already
 * inflated from R.layout.vh_search_result. Each reference is set once in the constructor, with all
 * texts first and then all layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class SearchResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView incomeText;
    @NonNull
    public final TextView maxText;
    @NonNull
    public final TextView outcomeText;
    @NonNull
    public final TextView transText;
    @NonNull
    public final LinearLayout countLayout;
    @NonNull
    public final LinearLayout incomeLayout;
    @NonNull
    public final LinearLayout maxLayout;
    @NonNull
    public final LinearLayout outcomeLayout;
    @NonNull
    public final LinearLayout transLayout;

    /**
     * The five texts come first, then the five layouts in the same name order (count, income, max,
     * outcome, trans); a subclass must keep both groups aligned.
     */
    protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countText
        , TextView incomeText
        , TextView maxText
        , TextView outcomeText
        , TextView transText
        , LinearLayout countLayout
        , LinearLayout incomeLayout
        , LinearLayout maxLayout
        , LinearLayout outcomeLayout
        , LinearLayout transLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.incomeText = incomeText;
        this.maxText = maxText;
        this.outcomeText = outcomeText;
        this.transText = transText;
        this.countLayout = countLayout;
        this.incomeLayout = incomeLayout;
        this.maxLayout = maxLayout;
        this.outcomeLayout = outcomeLayout;
        this.transLayout = transLayout;
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View v) {
        // Forwards with the library's default component, the common path when no custom component
        // was installed.
        return bindWithComponent(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultBinding bindWithComponent(@NonNull View v, @Nullable Object bindingComponent) {
        // The result is cast to this abstract type. A subclass such as StatisticsBindingImpl is
        // what the library actually builds for matching views.
        return (SearchResultBinding)ViewDataBinding.bind(bindingComponent, v, R.layout.vh_search_result);
    }

}
