/*
 * Looks up two text views by id in a LinearLayout-rooted layout and passes them to the parent
 * binding. Nothing is bound to variables or fields, so the constructor's invalidateAll sets one
 * dirty bit and the next executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class MonthFilterBinding extends  EmptyItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 and 2, after the root in slot 0.
        sViewsWithIds.put(R.id.tvMonth, 1);
        sViewsWithIds.put(R.id.tvNone, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public MonthFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 3 is the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MonthFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView from slot 1 (tvMonth) is passed first and the one from slot 2 (tvNone)
        // second, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is held privately here and its tag cleared after mapping.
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
                // Sets the one bit this binding uses, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so the rebind only zeroes the flag.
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
        // The constructor passes 0 local fields, so no field is observed and this returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
