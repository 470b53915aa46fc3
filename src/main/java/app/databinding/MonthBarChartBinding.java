package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.eldaza.money.R;
import com.github.mikephil.charting.charts.BarChart;

public abstract class MonthBarChartBinding extends ViewDataBinding {
    public final BarChart chart;
    protected MonthBarChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BarChart chart
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
    }
    /**
     * Casts the result for R.layout.vh_month_bar_chart. Another binding type throws
     * ClassCastException.
     */
    @Deprecated
    public static  MonthBarChartBinding bindWithComponent(View root, Object bindingComponent) {
        return (MonthBarChartBinding)f(bindingComponent, root, R.layout.vh_month_bar_chart);
    }
    /**
     * Takes its component from e_2.f().
     */
    public static MonthBarChartBinding bind(View root) {
        return bindWithComponent(root,e_2.f());
    }
}
