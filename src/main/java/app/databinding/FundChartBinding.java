/*
 * Holds the single bar chart of a fund chart item and lets an already inflated view be bound as
 * the vh_fund_chart layout through the static bind methods. The one-argument form uses the default
 * binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class FundChartBinding extends ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;

    protected FundChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.BarChart barChart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
    }
    @NonNull
    public static FundChartBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FundChartBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on the library returning this type for the vh_fund_chart layout id.
        return (FundChartBinding)bind(component, view, R.layout.vh_fund_chart);
    }
}
