/*
 * Binds a layout with a toolbar, a recycler view and a save button under a root LinearLayout, and
 * has no variables. The public constructor gathers the three views with mapBindings, and the
 * private one casts them and passes them to the parent. Then it tags the root and sets the dirty
 * flag. invalidateAll, executeBindings and hasPendingBindings then share that single flag under
 * this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class SaveRecyclerBinding extends RecyclerPageBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // With three ids at slots 1 to 3 and slot 0 for the root, mapBindings needs an array of 4.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.btnSave, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public SaveRecyclerBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Views are stored at the index mapped to their id. If the layout lacks one of these ids,
        // its slot is left null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SaveRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is btnSave (slot 3), then the list (slot 2), then the toolbar (slot 1). The
        // list cast needs the exact EmptyRecyclerView class, or ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.eldaza.money.view.EmptyRecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Slot 0 is the root view, and it has no id entry. Its plain tag is cleared, and
        // setRootTag then keeps this binding on the root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings() reports pending work until executeBindings() clears it.
        invalidateAll();
    }
    /**
     * This initializer runs just after super returns, before the lines that tag the root. So the
     * value is already -1 when invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;
    /**
     * Only the flag is reset; no view is updated, because the layout declares no expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Reading under the same lock means a concurrent invalidateAll is seen either fully before or
     * fully after the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Zero observed fields means no case can match. A false return tells the base class no rebind
     * is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
