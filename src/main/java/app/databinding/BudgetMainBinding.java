/*
 * Exposes a progress bar and two text views of one layout as final fields. It also offers static
 * helpers that bind an already inflated view of R.layout.vh_budget_main_2. bindView supplies the
 * default binding component and delegates to bindViewWithComponent, which casts whatever the
 * library builds for that layout id.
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

public abstract class BudgetMainBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  protected BudgetMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerProgressBar progressBar, TextView tvName, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Deprecated
  @NonNull
  public static BudgetMainBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the binding the library builds, and the library checks it against the
    // tag on the view, so the view must have been inflated from this layout.
    return (BudgetMainBinding) bind(bindingComponent, view, R.layout.vh_budget_main_2);
  }

  @NonNull
  public static BudgetMainBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
