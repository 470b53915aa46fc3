/*
 * Binds an inflated layout of a text entry, a count label, a message label and an image grid to
 * its parent binding's fields. mapBindings fills a 5-slot array from the id table, and the private
 * constructor casts each slot, clears the root's tag, attaches this binding and starts a rebind.
 * The dirty flag only tracks that first pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class ContentGridBinding extends UnRecyclerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids use 1 to 4; 4 ids plus the root give the array size of 5 used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etContent, 1);
        sViewsWithIds.put(R.id.tvCount, 2);
        sViewsWithIds.put(R.id.tvMsg, 3);
        sViewsWithIds.put(R.id.imageGrid, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContentGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the grid in
        // slot 4 is passed before the labels in slots 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.eldaza.money.view.UnRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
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
