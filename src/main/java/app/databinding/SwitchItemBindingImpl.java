/*
 * Builds the switch row binding on SwitchItemBinding2. mapBindings finds the two views once, and
 * they are handed up to the base. There are no variables or observed fields. The dirty flag is set
 * to 1 at construction and reset by executeBindings, which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class SwitchItemBindingImpl extends SwitchItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitle takes slot 1 and switchView slot 2, with the LinearLayout root in slot 0.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.switchView, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public SwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3: the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes the Switch before the
        // TextView. A view of another type at either id throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used during mapping, and setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are kept, so the value is ignored and true is returned.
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
