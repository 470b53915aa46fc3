/*
 * Holds the root LinearLayout and four text views of the vh_day_in_out row: date, in, out and
 * result. A subclass constructor such as DateResultBinding's assigns them once. bind attaches a
 * binding to an inflated view of that layout with the default component, by way of
 * bindWithComponent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class DayInOutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView inView;

  @NonNull
  public final TextView outView;

  @NonNull
  public final TextView resultView;

  protected DayInOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView dateView, TextView inView, TextView outView,
      TextView resultView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.dateView = dateView;
    this.inView = inView;
    this.outView = outView;
    this.resultView = resultView;
  }

  public static DayInOutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayInOutBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library returns a DayInOutBinding for the vh_day_in_out layout
    // id. The component may be null.
    return (DayInOutBinding)ViewDataBinding.bind(component, view, R.layout.vh_day_in_out);
  }
}
