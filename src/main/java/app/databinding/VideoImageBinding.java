/*
 * Concrete media viewer binding under a FrameLayout root. One mapBindings walk fills six slots.
 * The constructor casts them to their view types and passes them to MediaViewBinding, so the
 * imageView id becomes subsamplingImageView and ivNormal becomes photoView. The root stays
 * private, loses its mapping tag and is registered before a first rebind is requested. The class's
 * own state is only a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

public class VideoImageBinding extends MediaViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers used by the super call below. The root takes slot 0, so five ids need six
    // slots.
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.ivNormal, 2);
    sViewsWithIds.put(R.id.videoView, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.tvMsg, 5);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public VideoImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VideoImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order is slots 1, 2, 4, 5, then 3: videoView comes last although its slot is 3.
    super(bindingComponent, root, 0
        , (SubsamplingScaleImageView) bindings[1]
        , (PhotoView) bindings[2]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[5]
        , (VideoView) bindings[3]
        );
    // Slot 0 is the root FrameLayout, which MediaViewBinding does not take, so it is held and
    // untagged here.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The constructor's invalidateAll sets this to 0x1, and executeBindings clears it to 0.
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
