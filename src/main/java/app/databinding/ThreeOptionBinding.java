/*
 * Binds a view that holds three option rows, hands the three LinearLayouts to
 * AbstractTripleLinearBinding and keeps the root for itself. There are no variables, so a rebind
 * only clears the flag that construction or invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class ThreeOptionBinding extends AbstractTripleLinearBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * llDiary, llMemory and llText take slots 1 to 3 and are passed to the superclass in that same
     * order.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDiary, 1);
        sViewsWithIds.put(R.id.llMemory, 2);
        sViewsWithIds.put(R.id.llText, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public ThreeOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThreeOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag; setRootTag then stores this binding on the root so it can
        // be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags under the lock completes the bind.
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
        // Empty because the binding registers no observable fields.
        switch (localFieldId) {
        }
        return false;
    }
}
