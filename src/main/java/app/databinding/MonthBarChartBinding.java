/*
 * Keeps the BarChart of the vh_month_bar_chart layout, which a subclass constructor sets.
 * bind(View) passes the default component to bindWithComponent, which casts what the base bind
 * returns for that layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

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
    @Deprecated
    public static  MonthBarChartBinding bindWithComponent(View root, Object bindingComponent) {
        return (MonthBarChartBinding)bind(bindingComponent, root, R.layout.vh_month_bar_chart);
    }
    /**
     * Takes its component from DataBindingUtil.getDefaultComponent().
     */
    public static MonthBarChartBinding bind(View root) {
        return bindWithComponent(root,DataBindingUtil.getDefaultComponent());
    }
}
