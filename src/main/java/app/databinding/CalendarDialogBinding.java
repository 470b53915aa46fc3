package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

/**
 * Binds a layout holding a year label and a calendar, with a LinearLayout root kept here.
 */
public class CalendarDialogBinding extends CalendarBinding3 {

  private static final ViewDataBinding.h_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvYear, 1);
    sViewsWithIds.put(R.id.calendarView, 2);
  }
  // binding dirty flags, all set until the first rebind
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout llRoot;

  public CalendarDialogBinding(androidx.databinding.d_2 bindingComponent, View root) {
    // A count of 3 gives room for the root in slot 0 and the two mapped slots, 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CalendarDialogBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
    // The calendar in slot 2 comes before the year label in slot 1 because this follows the
    // superclass parameter order.
    super(bindingComponent, root, 0
        , (com.haibin.calendarview.CalendarView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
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
        mDirtyFlags = 0x1L;
    }
    w();
  }
}
