/*
 * Exposes the bar chart view of a layout as a final field, assigned once through the protected
 * constructor after the base class takes the root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartBinding3 extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  protected BarChartBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
  }
}
