/*
 * Binds a square tile with an add image and a video image, and passes both to
 * AbstractImageItemBinding while keeping the SquareFrameLayout root private. The dirty-flag
 * methods only track whether the one scheduled rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.SquareFrameLayout;

public class SquareAddVideoBinding extends AbstractImageItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAdd, 1);
        // ivAdd and ivVideo fill slots 1 and 2; the root is slot 0.
        sViewsWithIds.put(R.id.ivVideo, 2);
    }
    // views
    private final SquareFrameLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public SquareAddVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SquareAddVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1], (ImageView) bindings[2]);
        // Slot 0 is cast to SquareFrameLayout, so construction throws ClassCastException if the
        // layout's root is another class.
        this.rootLayout = (SquareFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Locking on this makes the check see the writes that invalidateAll and executeBindings
        // make under the same monitor on other threads.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }
}
