package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.eldaza.money.R.ViewIds;

public class CalendarBinding2 extends CalendarPageBinding {
    private static final ViewDataBinding.h_2 sIncludes =  null;

    /**
     * Slot numbers for the child views. Slot 0 is the root, so the array below needs 8 entries.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.vgTitle, 2);
        sViewsWithIds.put(ViewIds.tvTitle, 3);
        sViewsWithIds.put(ViewIds.ivArrow, 4);
        sViewsWithIds.put(ViewIds.calendarView, 5);
        sViewsWithIds.put(ViewIds.recyclerView, 6);
        sViewsWithIds.put(ViewIds.fab, 7);
    }
    private final android.widget.FrameLayout mRootLayout;
    /**
     * All bits are set at the start, so p() reports true until h() clears it.
     */
    private long mDirtyFlags =  -1L;
    public CalendarBinding2(d_2 bindingComponent, View root) {
        this(bindingComponent, root, t(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarBinding2(d_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: calendarView from slot
        // 5 comes first.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[5],(com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7],(android.widget.ImageView) bindings[4],(com.eldaza.money.view.EmptyRecyclerView) bindings[6],(androidx.appcompat.widget.Toolbar) bindings[1],(androidx.appcompat.widget.AppCompatTextView) bindings[3],(android.widget.LinearLayout) bindings[2]
            );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        y(root);
        q();
    }
    @Override
    protected void h() {
        // Locked because a write to a long is not atomic without synchronization.
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean p() {
        synchronized(this) {
            return (mDirtyFlags != 0x0L);
        }
    }
    @Override
    public void q() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        w();
    }
}
