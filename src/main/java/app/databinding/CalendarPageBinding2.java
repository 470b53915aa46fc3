package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.eldaza.money.R.ViewIds;

public class CalendarPageBinding2 extends CalendarPageBinding {
    private static final ViewDataBinding.h_2 sIncludes =  null;

    /**
     * The child views fill slots 1 to 7 and the root takes slot 0, which gives the 8 passed below.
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
     * Starting at -1 sets every bit, so p() stays true until h() runs.
     */
    private long mDirtyFlags =  -1L;
    public CalendarPageBinding2(d_2 bindingComponent, View root) {
        this(bindingComponent, root, t(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarPageBinding2(d_2 bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so calendarView (slot 5) comes before
        // toolbar (slot 1).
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
        // Synchronized because a long read or write is not atomic on its own.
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
