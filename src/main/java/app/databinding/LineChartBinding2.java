package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

/**
 * Binds a single line chart inside a FrameLayout root.
 */
public class LineChartBinding2 extends TradeLineChartBinding {

  private static final ViewDataBinding.h_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.lineChart, 1);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;
  // views
  private final FrameLayout flRoot;

  public LineChartBinding2(androidx.databinding.d_2 bindingComponent, View root) {
    // A count of 2 covers the root in slot 0 and the chart in slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LineChartBinding2(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.LineChart) bindings[1]
        );
    // Slot 0 is cast to FrameLayout, so the layout root has to stay a FrameLayout or construction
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
    // Setting one bit is enough for p to report pending work.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    w();
  }
}
