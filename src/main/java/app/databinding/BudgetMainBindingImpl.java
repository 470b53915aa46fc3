/*
 * Binds a linear layout holding two text views and a progress bar. mapBindings fills a four-slot
 * array with the root in slot 0 and the views in slots 1 to 3, and the private constructor casts
 * each slot to its view type for the base class. The root's layout tag is then replaced by this
 * binding, and invalidateAll marks the binding dirty so the first rebind clears the flag.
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

public class BudgetMainBindingImpl extends BudgetMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvName, 1);
        viewsWithIds.put(R.id.tvText, 2);
        viewsWithIds.put(R.id.progressBar, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public BudgetMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private BudgetMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, which is the alphabetical order of
        // the id names, not the slot order. For example, progressBar in slot 3 goes ahead of
        // tvName in slot 1 and tvText in slot 2.
        super(bindingComponent, root, 0
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * invalidateAll sets this to 1 and executeBindings sets it to 0. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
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
        switch (localFieldId) {
        }
        return false;
    }
}
