/*
 * Binds a FrameLayout-rooted item layout of eleven id-tagged views and hands them to
 * DetailBinding. The public constructor asks the data-binding library to map the views into a
 * twelve-slot array. The private constructor then casts each slot to its widget type and passes it
 * up. Pending work is tracked only by dirtyFlags: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without setting any view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class BillItemBinding extends DetailBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so these slots run
     * 1 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.colorBg, 1);
        sViewsWithIds.put(R.id.contentBg, 2);
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.tvBook, 5);
        sViewsWithIds.put(R.id.tvCategory, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
        sViewsWithIds.put(R.id.tvDate, 8);
        sViewsWithIds.put(R.id.tvRemark, 9);
        sViewsWithIds.put(R.id.imageGrid, 10);
        sViewsWithIds.put(R.id.btnEdit, 11);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1L;
    public BillItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 11, the edit
        // button, comes first. A cast that does not match the view in the layout throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done here, so hasPendingBindings reports false
            // after a rebind.
            dirtyFlags = 0;
        }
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
