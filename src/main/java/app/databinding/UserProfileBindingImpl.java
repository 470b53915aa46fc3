/*
 * Builds the user profile binding from an inflated tree: mapBindings fills a seven-slot array from
 * the id table, slots 1 to 6 go to the base class, and the root ScrollView in slot 0 is kept in
 * bgHeaderView. Rebinding is a single dirty flag under the instance lock: invalidateAll sets it
 * and schedules a pass, hasPendingBindings reads it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class UserProfileBindingImpl extends UserProfileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // Slots 1 to 6 run in this order: header image, nickname, description, viewLine, menu
    // container, tag container.
    sViewsWithIds.put(R.id.bgHeader, 1);
    sViewsWithIds.put(R.id.tvNickName, 2);
    sViewsWithIds.put(R.id.tvDesc, 3);
    sViewsWithIds.put(R.id.viewLine, 4);
    sViewsWithIds.put(R.id.menuContainer, 5);
    sViewsWithIds.put(R.id.tagContainer, 6);
  }

  private final ScrollView bgHeaderView;

  public UserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor's order differs from the slot order, so the casts read slots 1, 5, 6,
    // 3, 2 and 4 in turn.
    super(bindingComponent, root, 0, (ImageView) bindings[1],
        (LinearLayout) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[3],
        (TextView) bindings[2], (View) bindings[4]);
    // bgHeaderView receives slot 0, the root ScrollView, while the header image itself is the
    // bgHeader field from slot 1.
    this.bgHeaderView = (ScrollView) bindings[0];
    this.bgHeaderView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending; the constructor's call replaces the all-ones initial
      // value with 0x1.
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
