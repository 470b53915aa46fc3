/*
 * Binds the calendar screen. One mapBindings walk collects seven id-tagged views (toolbar, title
 * group, title text, arrow, calendar view, list and floating button) and the FrameLayout root, and
 * the constructor hands them to CalendarPageBinding. No variables are bound, so the only state is
 * a dirty flag guarded by this object's lock. The constructor marks the binding dirty and requests
 * a rebind, and executeBindings then only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class CalendarBinding2 extends CalendarPageBinding {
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
     * All bits are set at the start, so hasPendingBindings() reports true until executeBindings() clears it.
     */
    private long mDirtyFlags =  -1L;
    public CalendarBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root takes slot 0 and the seven mapped ids take slots 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the argument order, not the slot order. Slot 5 (calendarView) is passed
        // first, slot 1 (toolbar) fifth and slot 2 (vgTitle) last.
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
