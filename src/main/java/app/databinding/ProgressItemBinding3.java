/*
 * Concrete row binding with two text views and a rounded progress bar under a LinearLayout root,
 * exposed through the BudgetMainBinding2 fields. One mapBindings walk fills four slots. tvName
 * becomes titleView, tvText becomes contentView and progressBar fills progressBar. The root is
 * kept here, its tag cleared and the binding registered, then invalidateAll schedules a first
 * rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.eldaza.money.R;

public class ProgressItemBinding3 extends BudgetMainBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.tvText, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ProgressItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three ids at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProgressItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow BudgetMainBinding2's order: slot 3 (progressBar) first, then slot 1
    // (tvName) and slot 2 (tvText).
    super(bindingComponent, root, 0
        , (RoundCornerProgressBar) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Slot 0 is the root, which the superclass does not keep, so it is held and untagged here.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Left at 0x1 by the constructor and reset to 0 by executeBindings.
   */
  private long dirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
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
