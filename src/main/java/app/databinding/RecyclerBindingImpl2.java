/*
 * Binds a linear root with one recycler view. mapBindings fills a two-slot array, the private
 * constructor passes slot 1 to the base class and tags the root with this binding, and
 * invalidateAll marks the binding dirty. There are no variables or observed fields, so each rebind
 * only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class RecyclerBindingImpl2 extends RecyclerBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public RecyclerBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root plus the single mapped recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private RecyclerBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind leaves the recycler view untouched and
        // only clears the pending state.
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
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
        // With no cases, any field change returns false and never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
