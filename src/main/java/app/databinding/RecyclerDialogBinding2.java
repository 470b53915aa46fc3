/*
 * Binds a dialog with a close button, a custom text and an EmptyRecyclerView, and hands them to
 * AbstractEmptyListBinding while keeping the LinearLayout root private. Construction and
 * invalidateAll set one dirty bit and schedule a rebind. executeBindings just clears that bit,
 * since nothing in the layout depends on variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.EmptyRecyclerView;

public class RecyclerDialogBinding2 extends AbstractEmptyListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers: ibClose is 1, tvCustom is 2, recyclerView is 3 and the root is 0, so
     * mapBindings returns four entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibClose, 1);
        sViewsWithIds.put(R.id.tvCustom, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public RecyclerDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 3, the list,
        // comes before slot 2, the text.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1], (EmptyRecyclerView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Without this call the flags would sit at -1 with no rebind ever scheduled.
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
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value; the layout defines no variables.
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
