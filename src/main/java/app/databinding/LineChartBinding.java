/*
 * Wraps a layout whose single child of interest is a LineChart and gives callers static bind
 * methods. These return the existing or new binding for a view already inflated from
 * R.layout.vh_day_line_chart. The chart reference is fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.github.mikephil.charting.charts.LineChart;

public abstract class LineChartBinding extends ViewDataBinding {
    @NonNull
    public final LineChart lineChart;

    protected LineChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LineChart lineChart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
    }

    @NonNull
    public static LineChartBinding bind(@NonNull View v) {
        return bindWithComponent(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LineChartBinding bindWithComponent(@NonNull View v, @Nullable Object bindingComponent) {
        // The layout id passed here is what the library checks the view against, so binding a view
        // from any other layout does not yield this type.
        return (LineChartBinding)ViewDataBinding.bind(bindingComponent, v, R.layout.vh_day_line_chart);
    }

}
