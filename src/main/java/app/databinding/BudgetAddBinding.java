/*
 * Exposes the add button of layout vh_budget_add and builds that binding for an already inflated
 * view through a data binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class BudgetAddBinding extends ViewDataBinding {

  @Deprecated
  public static BudgetAddBinding inflateWithBinder(View view,
      Object bindingComponent) {
    // Casts the binding that ViewDataBinding.bind returns for the vh_budget_add layout id to this
    // type.
    return (BudgetAddBinding)bind(bindingComponent, view, R.layout.vh_budget_add);
  }

  public static BudgetAddBinding bind(View view) {
    return inflateWithBinder(view, DataBindingUtil.getDefaultComponent());
  }

  protected BudgetAddBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.Button btnAdd) {
    super(bindingComponent, root, localFieldCount);
    this.btnAdd = btnAdd;
  }

  public final android.widget.Button btnAdd;

}
