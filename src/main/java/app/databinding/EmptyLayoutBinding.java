/*
 * Binds a layout that has no views with ids. Only the root LinearLayout is mapped, and no
 * variables or fields are bound, so each rebind only clears the dirty flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class EmptyLayoutBinding extends  PlainBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id table means mapBindings does no id lookups, and only the root slot gets filled.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;

    public EmptyLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 1 gives the array just the root slot, which the private constructor reads
        // as bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EmptyLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is cast to LinearLayout, so a layout with a different root type would throw
        // here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with one bit, so hasPendingBindings stays
                // true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no field is observed and this returns false
        // for any id.
        switch (localFieldId) {
        }
        return false;
    }
}
