/*
 * Binds a layout holding a toolbar and a RecyclerView under a root LinearLayout, and declares no
 * variables. The public constructor gathers both views with mapBindings, and the private one casts
 * and forwards them. Then it tags the root and sets the dirty flag. That flag is the only state,
 * shared by invalidateAll, executeBindings and hasPendingBindings under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class ToolbarListBinding2 extends RecyclerToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Two ids take slots 1 and 2, and the root takes slot 0, which gives the array size 3.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ToolbarListBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Views are put at their mapped slots. A listed id that is absent from the layout leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ToolbarListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view at slot 2 goes first and the toolbar at slot 1 second. A view of
        // another class at either slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Java sets -1 just after super returns, and invalidateAll at the end of the constructor
     * lowers it to 0x1.
     */
    private long dirtyFlags = -1L;
    /**
     * Clearing the flag is all this does, because the layout binds no values.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * The check is made under the lock that guards every write, so it never sees a partly updated
     * flag.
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
     * There are no observed fields, so there is nothing to match and every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
