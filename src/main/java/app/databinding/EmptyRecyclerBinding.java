/*
 * Concrete binding over the EmptyListBinding views. The public constructor has mapBindings scan
 * the inflated tree into a four-slot array, and the private one casts each slot into the inherited
 * fields. The dirty-flag methods then track whether a rebind is pending: invalidateAll sets the
 * flag and schedules a rebind, and executeBindings only clears it. As a result, hasPendingBindings
 * goes from true to false once the scheduled rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EmptyRecyclerBinding extends EmptyListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 3 and the array needs 3 + 1 = 4 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns an Object[] of length 4, filled at the indices given in
     * sViewsWithIds.
     */
    public EmptyRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmptyRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[1]
            , (EmptyRecyclerView) bindings[2]
            , (Toolbar) bindings[3]);
        // Slot 0 holds the root LinearLayout. Its plain tag marked it for mapBindings and is
        // cleared here; setRootTag then stores this binding on the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is scheduled only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags, because it is written here and in executeBindings
        // and read in hasPendingBindings, and these calls may come from different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No value is kept: the argument is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor registers zero observable fields, so no localFieldId matches and false is
     * returned, which means a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Writes nothing to any view. It only resets the flags to 0, so hasPendingBindings reports
     * false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
