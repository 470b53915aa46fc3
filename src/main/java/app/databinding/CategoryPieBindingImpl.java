/*
 * Builds the vh_category_pie binding from an inflated tree: views are mapped by id into a
 * three-slot array, the chart and text view go to the base class, and the root LinearLayout stays
 * in a private field. Rebinding runs on one dirty flag under the instance lock, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.github.mikephil.charting.charts.PieChart;

public class CategoryPieBindingImpl extends CategoryPieBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // Slots 1 and 2 follow the root in slot 0, which is why the array size passed below is 3.
    sViewsWithIds.put(R.id.pieChart, 1);
    sViewsWithIds.put(R.id.tvOther, 2);
  }

  private final LinearLayout root;

  public CategoryPieBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CategoryPieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PieChart) bindings[1],
        (TextView) bindings[2]);
    // Inside this constructor the field is this.root, while bare root is the View parameter;
    // setRootTag below receives the parameter.
    this.root = (LinearLayout) bindings[0];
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
