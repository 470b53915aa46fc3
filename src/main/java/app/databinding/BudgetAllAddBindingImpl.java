/*
 * Builds the vh_budget_all_add binding from an inflated tree: the public constructor maps views by
 * id into an array, and the private one casts the slots into the button field and the root
 * LinearLayout. No variables are bound, so rebinding is only a dirty flag: invalidateAll sets it
 * and schedules a pass, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class BudgetAllAddBindingImpl extends BudgetAllAddBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // Slot 0 belongs to the root, so the button takes slot 1 and mapBindings below needs an array
    // size of 2.
    sViewsWithIds.put(R.id.btnAdd, 1);
  }

  private final LinearLayout llRoot;

  public BudgetAllAddBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BudgetAllAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.llRoot = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view, so the
    // binding can later be found from that view.
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending; the call from the constructor replaces the all-ones
      // initial value with 0x1.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
