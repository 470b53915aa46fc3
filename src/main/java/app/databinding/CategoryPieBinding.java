/*
 * Exposes the PieChart and the tvOther text view of the vh_category_pie layout as typed final
 * fields, and attaches a binding to a view already inflated from that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.github.mikephil.charting.charts.PieChart;

public abstract class CategoryPieBinding extends ViewDataBinding {

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvOther;

  protected CategoryPieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart pieChart, TextView tvOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
    this.tvOther = tvOther;
  }

  @Deprecated
  @NonNull
  public static CategoryPieBinding bind(@NonNull View root,
      @Nullable Object component) {
    // Binds under the vh_category_pie layout id with the given component, so the root must come
    // from that layout.
    return (CategoryPieBinding) bind(component, root, R.layout.vh_category_pie);
  }

  @NonNull
  public static CategoryPieBinding bind(@NonNull View root) {
    // Supplies the default component from DataBindingUtil, which may be null.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
}
