/*
 * Binds a list screen under a LinearLayout root: a toolbar, an icon, an EditText, a hint text and
 * an EmptyRecyclerView. The constructor fills six slots in one mapBindings walk and passes five of
 * them to ToolbarListBinding3 as editText, imageView, recyclerView, toolbar and textView. It keeps
 * the root, clears its tag, registers it and schedules a first rebind. Only the dirty flag changes
 * later.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.EmptyRecyclerView;

public class ToolbarEditListBinding extends ToolbarListBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.etName, 3);
    sViewsWithIds.put(R.id.tvHint, 4);
    // Five ids at slots 1 to 5 plus the root at 0 make the six slots mapBindings is asked for.
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ToolbarEditListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ToolbarEditListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order: etName (3), ivIcon (2), recyclerView (5), toolbar (1), tvHint (4).
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (ImageView) bindings[2]
        , (EmptyRecyclerView) bindings[5]
        , (Toolbar) bindings[1]
        , (TextView) bindings[4]
        );
    // Slot 0 is the root LinearLayout, kept here because the superclass takes no root.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Replaced by 0x1 in the constructor's invalidateAll and cleared to 0 by executeBindings.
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
