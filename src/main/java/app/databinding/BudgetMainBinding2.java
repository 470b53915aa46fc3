/*
 * Holds direct references to a rounded progress bar and two text views of one row layout. A
 * concrete subclass such as ProgressItemBinding3 sets them once through the protected constructor.
 * The static bind method attaches a binding to an already inflated vh_budget_main view, using the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.eldaza.money.R;

public abstract class BudgetMainBinding2 extends ViewDataBinding {
  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  protected BudgetMainBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerProgressBar progressBar, TextView titleView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  public static BudgetMainBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BudgetMainBinding2 bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up through the library by layout id. The cast holds only when the view
    // came from vh_budget_main. The component may be null.
    return (BudgetMainBinding2)ViewDataBinding.bind(component, view, R.layout.vh_budget_main);
  }
}
