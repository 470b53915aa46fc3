/*
 * Holds references for a chart card: two buttons, a LineChart, two LinearLayouts and two text
 * views. A subclass assigns them once through the protected constructor. There is no bind method
 * or other state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class LineChartBinding3 extends ViewDataBinding {
  @NonNull
  public final Button modeButton;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout incomeLayout;

  @NonNull
  public final LinearLayout outcomeLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  /**
   * Each parameter goes to the field in the same position, whatever its name. The first Button
   * becomes modeButton, the second moreButton, the first LinearLayout incomeLayout, the second
   * outcomeLayout, titleView tvName and messageView tvText.
   */
  protected LineChartBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, LineChart chartView, LinearLayout topLayout,
      LinearLayout bottomLayout, TextView titleView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeButton = leftButton;
    this.moreButton = rightButton;
    this.lineChart = chartView;
    this.incomeLayout = topLayout;
    this.outcomeLayout = bottomLayout;
    this.tvName = titleView;
    this.tvText = messageView;
  }
}
