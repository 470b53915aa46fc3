/*
 * Builds the calendar page binding from a FrameLayout tree. A single mapBindings pass finds the
 * toolbar, title group, title text, arrow, calendar view, list and floating button, and they are
 * passed on to CalendarPageBinding. Nothing is bound from data, so rebinding only resets a dirty
 * flag. invalidateAll, executeBindings and hasPendingBindings each touch that flag under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class CalendarPageBinding2 extends CalendarPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;

    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.vgTitle, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivArrow, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.fab, 7);
    }
    private final android.widget.FrameLayout mRootLayout;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() stays true until executeBindings() runs.
     */
    private long mDirtyFlags =  -1L;
    public CalendarPageBinding2(DataBindingComponent bindingComponent, View root) {
        // The array size 8 is the seven ids in sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in a different order from their slots. The calendar view (slot 5)
        // comes first, the floating button (slot 7) second, and the title group (slot 2) last.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[5],(com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7],(android.widget.ImageView) bindings[4],(com.eldaza.money.view.EmptyRecyclerView) bindings[6],(androidx.appcompat.widget.Toolbar) bindings[1],(androidx.appcompat.widget.AppCompatTextView) bindings[3],(android.widget.LinearLayout) bindings[2]
            );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0x0L);
        }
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
