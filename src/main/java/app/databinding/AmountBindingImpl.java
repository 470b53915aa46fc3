/*
 * Binds a card layout that holds one text view. The constructor scans the root once, hands the
 * text view to the base class and tags the root with this binding. The layout has no variables or
 * expressions, so the rebind cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class AmountBindingImpl extends AmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Puts the text view's id in slot 1 of the array that mapBindings fills, because slot 0 is
        // taken by the root view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvAmount, 1);
    }
    @NonNull
    private final CardView rootLayout;

    public AmountBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size: the root plus one id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private AmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 initializer runs before the constructor body, and its invalidateAll then sets the
     * flag to 1. The flag therefore stays nonzero from construction until executeBindings clears
     * it.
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
