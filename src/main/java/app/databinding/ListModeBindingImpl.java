/*
 * Builds the vh_list_mode binding from an inflated tree: the public constructor maps views by id
 * into a two-slot array, and the private one casts slot 1 into the button field and keeps slot 0
 * as the root LinearLayout. Rebinding is only a dirty flag under the instance lock: invalidateAll
 * sets it and schedules a pass, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class ListModeBindingImpl extends ListModeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // Slot 0 belongs to the root, so the button takes slot 1 and the array size passed below is 2.
    sViewsWithIds.put(R.id.button, 1);
  }

  private final LinearLayout llRoot;

  public ListModeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1]);
    this.llRoot = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view, so the
    // binding can be found from that view later.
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
