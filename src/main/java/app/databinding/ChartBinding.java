/*
 * Abstract holder for a LineChart and a TextView. The constructor stores the tvAllAmount argument
 * as allAmountView and passes its first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChartBinding extends ViewDataBinding {
    
    
    protected ChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart lineChart
        , android.widget.TextView tvAllAmount
    ) {
        // Only the component, root and field count go to ViewDataBinding; the two views are kept
        // in this class's fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.allAmountView = tvAllAmount;
    }
    // views
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final android.widget.TextView allAmountView;
}
