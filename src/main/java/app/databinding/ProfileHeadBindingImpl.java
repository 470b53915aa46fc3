/*
 * Builds the profile header binding from an inflated tree: mapBindings fills a four-slot array,
 * the three text views go to the base class, and the root LinearLayout from slot 0 stays private.
 * Rebinding keeps one dirty flag under the instance lock, which invalidateAll sets and schedules,
 * hasPendingBindings reads, and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class ProfileHeadBindingImpl extends ProfileHeadBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // The id table numbers title, subtitle and description as slots 1 to 3, after the root in slot
    // 0.
    sViewsWithIds.put(R.id.tvHeadTitle, 1);
    sViewsWithIds.put(R.id.tvHeadSubTitle, 2);
    sViewsWithIds.put(R.id.tvHeadDesc, 3);
  }

  private final LinearLayout root;

  public ProfileHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ProfileHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes description, subtitle, title in that order, so the slots are
    // passed reversed: 3, 2, then 1.
    super(bindingComponent, root, 0,
        (TextView) bindings[3],
        (TextView) bindings[2],
        (TextView) bindings[1]);
    this.root = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the View parameter root,
    // which the field of the same name shadows.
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
