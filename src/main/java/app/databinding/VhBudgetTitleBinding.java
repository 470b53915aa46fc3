/*
 * Binding whose only mapped view is the LinearLayout root, with no view fields beyond it. The
 * public constructor maps a one-slot array, the private one keeps the root and tags it, and the
 * usual dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the static budget section title (R.layout.vh_budget_title); it holds no views but the root.
 */
public class VhBudgetTitleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view has an id to map, so mapBindings fills only slot 0, the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public VhBudgetTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 1 entry, which is just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VhBudgetTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets zero observable fields and no view arguments.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind once the root field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds the lock while setting bit 0, so hasPendingBindings on another thread sees the
        // change.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
