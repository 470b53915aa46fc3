/*
 * Builds the category add binding by mapping the item's views once and giving them to
 * CategoryAddItemBinding, including the root as rootView. No variables or observed fields exist
 * here. The dirty flag only marks a pending rebind: it is set to 1 at construction and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class CategoryAddItemBindingImpl extends CategoryAddItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ids fill slots 1 to 4, and the root takes slot 0 with no entry, so mapBindings is
        // given size 5.
        sViewsWithIds.put(R.id.llView, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    public CategoryAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed to the base as rootView, so this class keeps no root
        // field of its own.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Depends on the super call having already stored rootView. It clears the tag that
        // mapBindings used, and setRootTag then records this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        // The flag becomes 1 and a rebind is requested, so hasPendingBindings returns true until
        // executeBindings resets the flag to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
