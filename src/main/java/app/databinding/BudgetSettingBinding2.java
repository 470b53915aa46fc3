/*
 * Binds a budget settings layout by resolving its close button, two lists, switch, text views and
 * more button once and passing them to SettingsBinding3. There are no variables or observed
 * fields, so executeBindings only resets the dirty flags and onFieldChange always returns false.
 * The constructor's last step, invalidateAll, requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class BudgetSettingBinding2 extends SettingsBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ibClose, 1);
    sViewsWithIds.put(R.id.tvCustom, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.tvMsg, 4);
    sViewsWithIds.put(R.id.imageGrid, 5);
    sViewsWithIds.put(R.id.vgIgnoreBudget, 6);
    sViewsWithIds.put(R.id.switchBudget, 7);
    sViewsWithIds.put(R.id.btnMore, 8);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout llRoot3;

  public BudgetSettingBinding2(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root at 0 and the eight ids mapped to 1 through 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BudgetSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in the superclass parameter order: the button from slot 8 comes first and the
    // image button from slot 1 second. Two different recycler view types are cast here, so the
    // layout must use those exact classes at slots 5 and 3.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.ImageButton) bindings[1]
        , (com.eldaza.money.view.UnRecyclerView) bindings[5]
        , (com.eldaza.money.view.EmptyRecyclerView) bindings[3]
        , (android.widget.Switch) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        );
    // The root is stored locally so its tag can be cleared before setRootTag records this binding
    // on it.
    this.llRoot3 = (LinearLayout) bindings[0];
    this.llRoot3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
