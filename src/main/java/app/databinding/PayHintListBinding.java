/*
 * Binds a layout whose LinearLayout root holds a toolbar, a hint text view, an EmptyRecyclerView
 * and a FloatingActionButton, with no data variables. mapBindings gathers the views into a
 * five-slot array. The private constructor casts slots 4, 3, 1 and 2 in the order the
 * FabListBinding parent expects, keeps the root, registers itself on it and marks everything
 * dirty. Rebinding afterwards only resets mDirtyFlags, which is guarded by the object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PayHintListBinding extends FabListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0 and these four ids fill slots 1 to 4, giving an array length of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvPayHint, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.fab, 4);
    }


    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PayHintListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayHintListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[4]
            , (EmptyRecyclerView) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag that identified the root during mapBindings, so the view holds no stale
        // marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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


    @Override
    protected void executeBindings() {
        // Clearing to zero makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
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
        switch (localFieldId) {
        }
        return false;
    }
}
