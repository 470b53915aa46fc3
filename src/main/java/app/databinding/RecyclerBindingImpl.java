/*
 * Concrete list binding. One id maps to slot 1, and mapBindings fills a two-slot array with the
 * LinearLayout root at slot 0. The RecyclerView is handed to the parent. A dirty flag starts
 * pending and is cleared by the first pass, which does nothing else, since there are no variables
 * or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.R;

public class RecyclerBindingImpl extends RecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // recyclerView takes slot 1; slot 0 belongs to the root.
        viewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // all bindings start out dirty
    private long mDirtyFlags = -1L;

    public RecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers root and list; it must stay larger than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view for
        // later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the requested pass runs executeBindings and resets the
        // flag to 0.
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
            mDirtyFlags = 1;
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
