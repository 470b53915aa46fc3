package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Base class for a line chart with left and right buttons, top and bottom layouts, a title and a
 * message. Every field is final and set once, in parameter order.
 */
public abstract class LineChartBinding3 extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final LineChart chartView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  protected LineChartBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, LineChart chartView, LinearLayout topLayout,
      LinearLayout bottomLayout, TextView titleView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.chartView = chartView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
