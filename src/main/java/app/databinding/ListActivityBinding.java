/*
 * Binds a list screen layout with a toolbar, a recycler view and a floating action button,
 * resolving them once and passing them to ListScreenBaseBinding. There are no variables or
 * observed fields, so a rebind only resets the dirty flags, and the constructor requests the first
 * one through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class ListActivityBinding extends ListScreenBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.fab, 3);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout llRoot;

  public ListActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: root at 0, then the toolbar, list and button at 1, 2 and 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run in reverse slot order, 3, 2, 1, to match the superclass parameters; since the
    // three types differ, swapping slots would make a cast throw ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
        , (com.eldaza.money.view.EmptyRecyclerView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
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
  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that writes them.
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
