/*
 * Builds the vh_font binding from an inflated tree: mapBindings fills a five-slot array, slots 1
 * to 4 go to the base class fields, and slot 0, the root FrameLayout, stays private. Rebinding
 * uses one dirty flag under the instance lock, which invalidateAll sets, hasPendingBindings
 * reports and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.foreground.ForegroundLinearLayout;

public class FontBindingImpl extends FontBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // These slot numbers must match the casts in the constructor below; slot 0 is reserved for the
    // root.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.tvAmount, 2);
    sViewsWithIds.put(R.id.tvPay, 3);
    sViewsWithIds.put(R.id.vSelect, 4);
  }

  private final FrameLayout root;

  public FontBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // vSelect is cast only to View, so any view type with that id fits, but the container must be
    // a ForegroundLinearLayout or the cast throws.
    super(bindingComponent, root, 0, (ForegroundLinearLayout) bindings[1],
        (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4]);
    this.root = (FrameLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view parameter,
    // not on the field.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
