/*
 * Binds a dialog layout with a year label and a calendar view, resolving both once and passing
 * them to CalendarBinding3. There are no variables or observed fields, so rebinding only clears
 * the dirty flags, and the constructor requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class CalendarDialogBinding extends CalendarBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvYear, 1);
    sViewsWithIds.put(R.id.calendarView, 2);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout llRoot;

  public CalendarDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: root at 0, year text at 1, calendar at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CalendarDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The calendar from slot 2 is passed before the year text from slot 1, matching the superclass
    // parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (com.haibin.calendarview.CalendarView) bindings[2]
        , (android.widget.TextView) bindings[1]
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
    // Requests a rebind that later runs executeBindings; until then hasPendingBindings reports
    // true because the flag set above is non-zero.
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
