/*
 * Binds a card layout with total, income and outcome title and amount text views, their images and
 * row layouts, an animation view, a card view and a button, resolving each view once and passing
 * it to TradeInOutCardBinding. There are no variables or observed fields, so executeBindings only
 * clears the dirty flags and onFieldChange always returns false. The constructor ends by
 * requesting the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class OverviewCardBinding extends TradeInOutCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Sixteen ids take slots 1 to 16; nesting in the layout does not matter, because each id gets
   * its own slot.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vgCardBg, 1);
    sViewsWithIds.put(R.id.ivBg, 2);
    sViewsWithIds.put(R.id.animView, 3);
    sViewsWithIds.put(R.id.llAmount, 4);
    sViewsWithIds.put(R.id.tvTotalTitle, 5);
    sViewsWithIds.put(R.id.tvBook, 6);
    sViewsWithIds.put(R.id.tvTotalAmount, 7);
    sViewsWithIds.put(R.id.ivIncome, 8);
    sViewsWithIds.put(R.id.llIncome, 9);
    sViewsWithIds.put(R.id.tvIncomeTitle, 10);
    sViewsWithIds.put(R.id.tvIncomeAmount, 11);
    sViewsWithIds.put(R.id.ivOutcome, 12);
    sViewsWithIds.put(R.id.llOutcome, 13);
    sViewsWithIds.put(R.id.tvOutcomeTitle, 14);
    sViewsWithIds.put(R.id.tvOutcomeAmount, 15);
    sViewsWithIds.put(R.id.btnToast, 16);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout cardRoot;

  public OverviewCardBinding(DataBindingComponent bindingComponent, View root) {
    // Seventeen slots: the root at 0 plus sixteen mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private OverviewCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: the animation view from
    // slot 3 is first and the card view from slot 1 is last. The text views come from slots 6, 11,
    // 10, 15, 14, 7 and 5, so moving an id to a new slot means updating both sViewsWithIds and
    // this list.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.Button) bindings[16]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[1]
        );
    // The root is stored as cardRoot so its tag can be cleared before setRootTag ties the root
    // view to this binding.
    this.cardRoot = (LinearLayout) bindings[0];
    this.cardRoot.setTag(null);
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
    // Requests a rebind; hasPendingBindings stays true until executeBindings resets the flags.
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
