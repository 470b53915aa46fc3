/*
 * Looks up a title, a sign text and a RadioButton in a LinearLayout-rooted layout and passes them
 * to the parent binding. No variables or fields are bound, so each rebind only clears the one
 * dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class SignRadioBinding extends  SignItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The three ids take slots 1 to 3 after the root in slot 0.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSign, 2);
        sViewsWithIds.put(R.id.rb, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public SignRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 4 is the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SignRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the RadioButton first, so slot 3 comes first, then slot 2 (tvSign)
        // and slot 1 (tvTitle). This is the reverse of the slot order.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is kept privately and its tag cleared after mapping.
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
                // Sets the one bit in use, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so resetting the flag completes the rebind.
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
        // The constructor passes 0 local fields, so no observed field exists and this returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }
}
