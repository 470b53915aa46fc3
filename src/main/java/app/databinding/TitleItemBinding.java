/*
 * Binds a small item layout with one title text view under a root linear layout, resolving it once
 * and passing it to RankHeadBinding. There are no variables or observed fields, so executeBindings
 * only clears the dirty flags, and the constructor requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class TitleItemBinding extends RankHeadBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout llRoot;

  public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the title text at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 is the root; its tag is cleared, then setRootTag records this binding on it, and
    // invalidateAll schedules the first rebind.
    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
  /**
   * Checks the flags under the lock shared with invalidateAll and executeBindings; any non-zero
   * value means a rebind is still due.
   */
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
        // Setting one bit is enough for hasPendingBindings to report pending work.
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
