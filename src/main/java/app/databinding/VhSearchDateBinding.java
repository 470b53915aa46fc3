/*
 * Wraps an inflated view whose root is a LinearLayout and which holds two id-tagged TextViews,
 * handing those to the parent binding class. The binding declares no variables, so its dirty-flag
 * cycle is trivial: the constructor calls invalidateAll, requestRebind schedules executeBindings,
 * and that just resets the flags to 0 under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class VhSearchDateBinding extends SearchDateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateText, 1);
        sViewsWithIds.put(R.id.weekText, 2);
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public VhSearchDateBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 3 slots: the root at 0, then dateText at 1 and weekText at 2, as the
        // table above numbers them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VhSearchDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings recognise the root; setRootTag then links the root
        // view to this binding.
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
