/*
 * Holds the single line chart of a category trade item and binds an already inflated view as the
 * vh_category_trade_line layout through the static bind methods.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class TradeLineChartBinding extends ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;

    protected TradeLineChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart lineChart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
    }
    @NonNull
    public static TradeLineChartBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component, which may be null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TradeLineChartBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id here does not match the class name; the cast assumes the library returns
        // this type for vh_category_trade_line.
        return (TradeLineChartBinding)bind(component, view, R.layout.vh_category_trade_line);
    }
}
