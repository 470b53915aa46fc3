/*
 * Binds a screen under a LinearLayout root holding a toolbar, an image, a message and two buttons,
 * download and store. One mapBindings walk fills six slots: slot 0 is the root and slots 1 to 5
 * come from the id table. The constructor passes five of them to ToolbarButtonsBinding, keeps the
 * root, clears its tag, registers it and asks for a first rebind. After that only a dirty flag
 * changes.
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

public class DownloadStoreBinding extends ToolbarButtonsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv1, 2);
    sViewsWithIds.put(R.id.btnDownload, 3);
    sViewsWithIds.put(R.id.btnStore, 4);
    // Six slots in all: these five ids plus the root at slot 0, which is why mapBindings is asked
    // for 6.
    sViewsWithIds.put(R.id.tvMsg, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public DownloadStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DownloadStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order. firstButton is btnDownload (slot 3), secondButton is
    // btnStore (4), imageView is iv1 (2), toolbar is slot 1 and textView is tvMsg (5).
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (ImageView) bindings[2]
        , (Toolbar) bindings[1]
        , (TextView) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The constructor's invalidateAll overwrites this all-ones start value with 0x1.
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
    // The value is discarded and true comes back for every variable id.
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
