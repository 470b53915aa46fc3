/*
 * Builds the category text binding from one walk of the view tree and keeps a single dirty flag
 * locked on this object. The root FrameLayout is itself the container field, so no separate root
 * reference is stored. Rebinding only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class CategoryTextImplBinding extends CategoryTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;

    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
    }
    /**
     * Set to 1 by invalidateAll in the constructor. executeBindings is the only place that sets it
     * to zero.
     */
    private long mDirtyFlags =  -1L;
    public CategoryTextImplBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2: slot 0 holds the root FrameLayout and slot 1 holds tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryTextImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0],(android.widget.TextView) bindings[1]
            );
        // container is bindings[0], the root. Clearing its tag here removes the root's layout tag
        // before setRootTag stores this binding on it.
        this.container.setTag(null);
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
