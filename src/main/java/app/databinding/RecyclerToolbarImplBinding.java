/*
 * Fills RecyclerToolbarBinding2 from a LinearLayout that holds a toolbar and a RecyclerView, both
 * found in a single mapBindings walk. Because nothing is bound from data, the only state is a
 * dirty flag. The constructor sets it through invalidateAll, executeBindings clears it, and each
 * access takes this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class RecyclerToolbarImplBinding extends RecyclerToolbarBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;

    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Every bit is set, so hasPendingBindings() reports true until executeBindings() clears it.
     */
    private long mDirtyFlags =  -1L;
    public RecyclerToolbarImplBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3: slot 0 for the root, then toolbar and recyclerView at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerToolbarImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recyclerView (slot 2) is passed before toolbar (slot 1), following
        // RecyclerToolbarBinding2's parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2],(androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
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
