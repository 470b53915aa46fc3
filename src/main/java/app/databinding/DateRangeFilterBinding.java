/*
 * Binds a layout rooted in a DrawerLayout with two toolbars and their title groups, start, end and
 * between labels, a view pager, a checkbox, a category list and reset and save buttons.
 * mapBindings resolves each view once, and the constructor passes them all to
 * DrawerScreenBaseBinding, whose drawerLayout field receives the root. There are no variables or
 * observed fields, so executeBindings only clears the dirty flags, and the constructor requests
 * the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class DateRangeFilterBinding extends DrawerScreenBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Nineteen ids map to slots 1 to 19; two of them are separate toolbars, at slots 1 and 9.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.vgTitle, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.ivArrow, 4);
    sViewsWithIds.put(R.id.llCustom, 5);
    sViewsWithIds.put(R.id.ibClose, 6);
    sViewsWithIds.put(R.id.tvStart, 7);
    sViewsWithIds.put(R.id.tvEnd, 8);
    sViewsWithIds.put(R.id.toolbarWeek, 9);
    sViewsWithIds.put(R.id.vgWeekTitle, 10);
    sViewsWithIds.put(R.id.tvWeekTitle, 11);
    sViewsWithIds.put(R.id.tvBetween, 12);
    sViewsWithIds.put(R.id.tvFund, 13);
    sViewsWithIds.put(R.id.tvBook, 14);
    sViewsWithIds.put(R.id.viewPager, 15);
    sViewsWithIds.put(R.id.cbHide, 16);
    sViewsWithIds.put(R.id.categoryRecyclerView, 17);
    sViewsWithIds.put(R.id.btnReset, 18);
    sViewsWithIds.put(R.id.btnSave, 19);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;

  public DateRangeFilterBinding(DataBindingComponent bindingComponent, View root) {
    // Twenty slots: the root at 0 plus the nineteen mapped ids; moving any id past slot 19 would
    // need a larger size here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private DateRangeFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 0, the root, is fifth
    // and is cast to DrawerLayout, so the layout's top element must be one. Slots 3 and 11 are
    // cast to AppCompatTextView and the other text slots to TextView.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[18]
        , (android.widget.Button) bindings[19]
        , (com.eldaza.money.view.EmptyRecyclerView) bindings[17]
        , (android.widget.CheckBox) bindings[16]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.viewpager.widget.ViewPager) bindings[15]
        );
    // There is no local root field here; drawerLayout is inherited and holds slot 0, so its tag is
    // cleared before setRootTag ties the root view to this binding.
    this.drawerLayout.setTag(null);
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
        // Any set bit counts as pending. This stays true from construction until executeBindings clears the
        // flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single set bit is enough for hasPendingBindings to report pending work before requestRebind runs.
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
