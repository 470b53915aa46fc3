/*
 * Binds an empty-state layout under a LinearLayout root with a title, a LottieAnimationView, a
 * message and a tip text. The constructor fills five slots in one mapBindings walk and hands slots
 * 2, 3, 4 and 1 to LottieBinding in that order. It keeps the root itself, then tags it and
 * requests the first rebind. Apart from a dirty flag it binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eldaza.money.R;

public class LottieEmptyBinding extends LottieBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot per id. With the root at slot 0, four ids give the five slots asked of mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.animationView, 2);
    sViewsWithIds.put(R.id.tvMsg, 3);
    sViewsWithIds.put(R.id.tvTip, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public LottieEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LottieEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order is animationView (2), tvMsg (3), tvTip (4), tvTitle (1). The three
    // TextViews share a type, so only these indices keep them apart.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    // Slot 0 is the root LinearLayout, held here since the superclass takes no root argument.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The constructor's invalidateAll turns the all-ones start into 0x1, and executeBindings clears
   * it to 0.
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
    // True while a rebind scheduled by invalidateAll has not yet run executeBindings.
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
