/*
 * Concrete binding for a row with a date and in, out and result text views. The public constructor
 * finds the four views by id in one walk of the tree and hands them to DayInOutBinding, with the
 * root as its layout field. It then tags the root and schedules a first rebind. The class's only
 * own state is a dirty flag: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it. No variable or observable field is bound, so a rebind writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class DateResultBinding extends DayInOutBinding {
  /**
   * The layout includes no other layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root, so
   * four ids need an array of five.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvDate, 1);
    sViewsWithIds.put(R.id.tvIn, 2);
    sViewsWithIds.put(R.id.tvOut, 3);
    sViewsWithIds.put(R.id.tvResult, 4);
  }

  public DateResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DateResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root LinearLayout, becomes the layout field. Slots 1 to 4 go to dateView,
    // inView, outView and resultView in that order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the tag the library used to find the root while mapping. setRootTag then links this
    // binding to the root view.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The field initializer runs before the constructor body, so the constructor's invalidateAll
   * replaces all ones with 0x1. executeBindings then resets it to 0, after which
   * hasPendingBindings returns false.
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
