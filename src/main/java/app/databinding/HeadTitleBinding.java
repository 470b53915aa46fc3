/*
 * Binds an inflated header layout, a root LinearLayout with a title and a sub-title text view, to
 * the two text fields of its parent binding. mapBindings fills a 3-slot array from the id table,
 * and the private constructor casts the slots, clears the root's tag, attaches this binding and
 * requests a rebind. The dirty flag then only records that first pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class HeadTitleBinding extends TextPairBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeadTitle, 1);
        sViewsWithIds.put(R.id.tvHeadSubTitle, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeadTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The sub-title in slot 2 is passed before the title in slot 1 because arguments follow
        // the parent constructor's parameter order; reordering them would swap the two TextView
        // fields with no compile error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
