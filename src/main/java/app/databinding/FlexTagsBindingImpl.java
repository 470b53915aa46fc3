/*
 * Concrete binding for the flex layout and close button. The constructor maps three slots, passes
 * slots 2 and 1 to FlexTagsBinding and keeps slot 0 as the root LinearLayout. A dirty flag guarded
 * by the instance lock is set to 1 at construction, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public  class FlexTagsBindingImpl extends FlexTagsBinding {
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The close button takes slot 1 and the flex layout takes slot 2.
        sViewsWithIds.put(R.id.ibClose, 1);
        sViewsWithIds.put(R.id.flexLayout, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FlexTagsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FlexTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The flex layout from slot 2 comes before the close button from slot 1, matching the
        // FlexTagsBinding parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and discards the value; there is no variable field to update.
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
