/*
 * Binds a layout made of a LinearLayout root with no id-mapped child views and no data variables,
 * on top of EmptyBinding. The public constructor asks ViewDataBinding.mapBindings for a single
 * slot, which holds the root. The private constructor keeps it, clears its tag, registers the
 * binding on the root and requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearRootAltBinding extends EmptyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view needs a reference, which leaves only slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = null;


    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public LinearRootAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LinearRootAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Resets the flags that hasPendingBindings checks; there is no view state to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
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
        switch (localFieldId) {
        }
        return false;
    }
}
