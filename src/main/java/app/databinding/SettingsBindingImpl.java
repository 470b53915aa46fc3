/*
 * Builds the settings screen binding used through SettingsBinding2: views are mapped by id into a
 * three-slot array, the frame layout and toolbar go to the base class, and the root LinearLayout
 * stays private. Rebinding keeps a single dirty flag under the instance lock, which invalidateAll
 * sets, hasPendingBindings reports and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class SettingsBindingImpl extends SettingsBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // The toolbar gets slot 1 and layout_settings slot 2; slot 0 is the root.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.layout_settings, 2);
  }

  private final LinearLayout root;

  public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor wants the frame layout first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[2],
        (Toolbar) bindings[1]);
    // The field root shadows the View parameter here; setRootTag below receives the parameter.
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending; this replaces the all-ones initial value when called
      // from the constructor.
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
