package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

/**
 * Binds a single bar chart inside a FrameLayout root.
 */
public class BarChartBinding2 extends FundChartBinding {

  private static final ViewDataBinding.h_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.barChart, 1);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;
  // views
  private final FrameLayout flRoot;

  public BarChartBinding2(androidx.databinding.d_2 bindingComponent, View root) {
    // A count of 2 covers the root in slot 0 and the chart in slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BarChartBinding2(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.BarChart) bindings[1]
        );
    // Slot 0 is cast to FrameLayout, so the layout root has to stay that type or construction
    // fails.
    this.flRoot = (FrameLayout) bindings[0];
    this.flRoot.setTag(null);
    y(root);
    q();
  }
  @Override
  protected void h() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean p() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void q() {
    synchronized(this) {
        // Setting one bit is enough for p to report pending work.
        mDirtyFlags = 0x1L;
    }
    w();
  }
}
