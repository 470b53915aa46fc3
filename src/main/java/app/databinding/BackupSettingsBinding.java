/*
 * Binds a backup settings layout by resolving its buttons and text views once from the inflated
 * tree and passing them to KeypadBinding. The layout has no binding variables or observed fields,
 * so a rebind only clears the dirty flags and onFieldChange never reports a change. The
 * constructor ends with invalidateAll, so a rebind is already requested before the binding is
 * first used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class BackupSettingsBinding extends KeypadBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each listed id to its slot in the array that mapBindings fills; slot 0 holds the root, so
   * the seven ids take slots 1 to 7.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_default, 1);
    sViewsWithIds.put(R.id.btnOther, 2);
    sViewsWithIds.put(R.id.btn_jgy, 3);
    sViewsWithIds.put(R.id.btn_box, 4);
    sViewsWithIds.put(R.id.btn_webdav, 5);
    sViewsWithIds.put(R.id.tvJGDesc, 6);
    sViewsWithIds.put(R.id.tvJGLink, 7);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout llRoot;

  public BackupSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0 plus the seven mapped views; a smaller size would leave no room
    // for slot 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private BackupSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so bindings[4] comes first;
    // each cast must match the view type in the layout or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.llRoot = (LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, and then setRootTag ties the root view to this
    // binding.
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
