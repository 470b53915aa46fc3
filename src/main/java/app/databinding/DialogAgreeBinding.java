/*
 * Binds a dialog layout whose FrameLayout root holds a message text and agree and disagree
 * buttons. The constructor maps the three ids to slots 1 to 3 in one tree walk and passes the
 * views to ButtonsBinding. It keeps the root privately, then requests a first rebind. A dirty flag
 * is set by invalidateAll and cleared by executeBindings, and nothing else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class DialogAgreeBinding extends ButtonsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers decide which cast and which superclass argument each view gets.
    // Renumbering one means editing the super call too.
    sViewsWithIds.put(R.id.tvMsg, 1);
    sViewsWithIds.put(R.id.btnDisagree, 2);
    sViewsWithIds.put(R.id.btnAgree, 3);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public DialogAgreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogAgreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameters, not slot order: slot 3 (btnAgree), then slot 2
    // (btnDisagree), then slot 1 (tvMsg).
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (Button) bindings[2]
        , (TextView) bindings[1]
        );
    // Slot 0 holds the root, which no superclass field covers, so it is kept here and its mapping
    // tag cleared.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts as all ones, but invalidateAll in the constructor sets it to 0x1 before any caller can
   * read it.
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
