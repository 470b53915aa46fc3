/*
 * Binds an item layout with several text views, an inner linear layout and a rounded progress bar,
 * resolving each once and passing it to BudgetHeadBinding. There are no variables or observed
 * fields, so a rebind only resets the dirty flags, and the constructor requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class StatisticsItemBinding extends BudgetHeadBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llStatistics, 1);
    sViewsWithIds.put(R.id.tvRestTitle, 2);
    sViewsWithIds.put(R.id.tvRest, 3);
    sViewsWithIds.put(R.id.tvAverage, 4);
    sViewsWithIds.put(R.id.tvDays, 5);
    sViewsWithIds.put(R.id.tvName, 6);
    sViewsWithIds.put(R.id.tvText, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout llRoot2;

  public StatisticsItemBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: root at 0 and eight mapped views at 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private StatisticsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run in superclass parameter order: the inner layout from slot 1, the progress bar
    // from slot 8, then the text views from slots 4, 5, 6, 3, 2 and 7. A cast fails if a slot's
    // view type changes in the layout.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        );
    // The root, separate from the inner layout at slot 1, is stored as llRoot2 and has its tag
    // cleared before setRootTag.
    this.llRoot2 = (LinearLayout) bindings[0];
    this.llRoot2.setTag(null);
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
