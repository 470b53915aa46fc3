/*
 * Looks up an icon and a title in a LinearLayout-rooted layout and passes them to the parent
 * binding. No variables or observed fields are bound, so the dirty flag set by invalidateAll is
 * the only state, and executeBindings clears it without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class IconTitleBinding extends  BankItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two ids fill slots 1 and 2, and slot 0 is the root.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 3 is the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView from slot 1 and the TextView from slot 2 go to the parent in that order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is kept in a private field and its tag cleared after mapping.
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
                // Sets the one bit in use, so hasPendingBindings reports true until the scheduled
                // rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, resetting the flag is the whole rebind.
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
        // No local fields are registered, so no field change marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }
}
