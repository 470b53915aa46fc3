/*
 * Looks up a close button, a text view and an EmptyRecyclerView in a LinearLayout-rooted dialog
 * layout and passes them to the parent binding. Nothing is bound, so the dirty flag set by
 * invalidateAll is the only state, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.EmptyRecyclerView;

public class RecyclerDialogBinding extends  ImageButtonListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three ids fill slots 1 to 3, and slot 0 is the root.
        sViewsWithIds.put(R.id.ibClose, 1);
        sViewsWithIds.put(R.id.tvCustom, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public RecyclerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 4 is the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: the ImageButton from slot 1, then the
        // EmptyRecyclerView from slot 3, then the TextView from slot 2. Putting the slot 2 view
        // where the EmptyRecyclerView is expected would fail that cast.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (EmptyRecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root stays in a private field, and its tag is cleared once mapping is done.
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
                // Sets the single bit in use, so hasPendingBindings is true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the complete rebind.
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
        // No local fields are registered, so a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }
}
