/*
 * Concrete binding for the budget row. One mapBindings walk collects the four id-tagged views and
 * the LinearLayout root, and the constructor hands them to BudgetItemBinding. The layout binds no
 * variables, so the only state is a dirty flag guarded by this object's lock. invalidateAll sets
 * the flag and asks the base class for a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class BudgetItemImplBinding extends BudgetItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvText, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings() is true before the first executeBindings().
     */
    private long mDirtyFlags =  -1L;
    public BudgetItemImplBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 is the four mapped ids plus the root slot. Adding an id needs both a map
        // entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BudgetItemImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by number, so bindings[1] (ivIcon) becomes icon and bindings[4]
        // (progressBar) becomes progressBar, in the order BudgetItemBinding's constructor takes
        // them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1],(com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[4],(android.widget.TextView) bindings[2],(android.widget.TextView) bindings[3]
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
