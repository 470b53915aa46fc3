/*
 * Exposes the add button of the vh_budget_all_add layout as a typed final field and attaches a
 * binding to a view already inflated from that layout, while a subclass maps the view and runs
 * rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class BudgetAllAddBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAdd;

  protected BudgetAllAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
  }

  @Deprecated
  @NonNull
  public static BudgetAllAddBinding bind(@NonNull View root, @Nullable Object component) {
    // Binds under the vh_budget_all_add layout id with the given component, so the root must have
    // been inflated from that layout.
    return (BudgetAllAddBinding) bind(component, root, R.layout.vh_budget_all_add);
  }

  @NonNull
  public static BudgetAllAddBinding bind(@NonNull View root) {
    // Supplies the default component from DataBindingUtil, which may be null.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
}
