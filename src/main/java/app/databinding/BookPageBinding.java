/*
 * Binds a page layout with a toolbar, a title group, a list and a demo overlay, and hands the
 * located views to AbstractEmptyToolbarListBinding. The layout declares no variables, so the
 * dirty-flag cycle is trivial: construction or invalidateAll sets a flag and requests a rebind,
 * and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.EmptyRecyclerView;

public class BookPageBinding extends AbstractEmptyToolbarListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the seven ids fill slots 1 to 7 and the array has 8 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.vgTitle, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvBook, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.flDemo, 6);
        sViewsWithIds.put(R.id.tvDemo, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public BookPageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and returns the views by slot, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BookPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order: slots 6, 5, 1, 4,
        // 7, 3, 2.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6], (EmptyRecyclerView) bindings[5], (Toolbar) bindings[1]
            , (TextView) bindings[4], (TextView) bindings[7], (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[2]);
        // The root is slot 0; its tag is cleared, then setRootTag stores this binding on the root
        // view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        synchronized(this) {
            // Flags start at -1 and invalidateAll sets them to 1, so this is true from
            // construction until executeBindings clears them.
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
        switch (localFieldId) {
        }
        return false;
    }
}
