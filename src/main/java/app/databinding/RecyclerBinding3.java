/*
 * Fills RecyclerListBinding2 from a FrameLayout tree that holds a toolbar and an
 * EmptyRecyclerView, found in one mapBindings walk. No variables are bound, so a rebind only
 * clears the dirty flag that invalidateAll set. All access to the flag happens under this object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class RecyclerBinding3 extends RecyclerListBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;

    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    private final android.widget.FrameLayout mRootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags =  -1L;
    public RecyclerBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, toolbar at 1 and recyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list from slot 2 is passed first and the toolbar from slot 1 second.
        super(bindingComponent, root, 0
            , (com.eldaza.money.view.EmptyRecyclerView) bindings[2],(androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0x0L);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
}
