/*
 * Binds an edit form under a LinearLayout root. It has a toolbar; an llSelect row with icon,
 * title, description and arrow; name and remark EditItemViews; limit and amount
 * MoneyEditItemViews; a hint; two SwitchItemViews; and a save button. The constructor walks the
 * tree once with mapBindings into fifteen slots, fourteen from the id table plus the root in slot
 * 0. It casts each slot to its view type and passes them to AccountEditBinding in that class's
 * parameter order. It then clears the root tag, registers the root and schedules a first rebind. A
 * single dirty flag is its only later state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.EditItemView;
import com.eldaza.money.view.MoneyEditItemView;
import com.eldaza.money.view.SwitchItemView;

public class ItemEditBinding extends AccountEditBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The super call picks views by these slot numbers, so renumbering an id means editing both
   * places.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.llSelect, 2);
    sViewsWithIds.put(R.id.ivIcon, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvDesc, 5);
    sViewsWithIds.put(R.id.ivArrow, 6);
    sViewsWithIds.put(R.id.nameView, 7);
    sViewsWithIds.put(R.id.limitView, 8);
    sViewsWithIds.put(R.id.amountView, 9);
    sViewsWithIds.put(R.id.tvHint, 10);
    sViewsWithIds.put(R.id.remarkView, 11);
    sViewsWithIds.put(R.id.hiddenView, 12);
    sViewsWithIds.put(R.id.ignoreView, 13);
    sViewsWithIds.put(R.id.btnSave, 14);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ItemEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count must be the highest slot, 14, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow AccountEditBinding's order, not slot order: amountView 9, btnSave 14,
    // hiddenView 12, ignoreView 13, ivArrow 6, ivIcon 3, limitView 8, llSelect 2, nameView 7,
    // remarkView 11, toolbar 1, tvDesc 5, tvHint 10, tvTitle 4. Same-typed pairs such as
    // hiddenView and ignoreView are kept apart only by these indices.
    super(bindingComponent, root, 0
        , (MoneyEditItemView) bindings[9]
        , (Button) bindings[14]
        , (SwitchItemView) bindings[12]
        , (SwitchItemView) bindings[13]
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (MoneyEditItemView) bindings[8]
        , (LinearLayout) bindings[2]
        , (EditItemView) bindings[7]
        , (EditItemView) bindings[11]
        , (Toolbar) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        );
    // The root, slot 0, is not a superclass argument, so it is held here and its mapping tag
    // cleared.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Set to 0x1 by the constructor's invalidateAll and to 0 by executeBindings. hasPendingBindings
   * reports whether it is nonzero.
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
