/*
 * Binds a LinearLayout-rooted layout holding a horizontal scroll view and an inner LinearLayout,
 * and hands both to SearchBookBinding. The public constructor maps three slots (root, scroll view,
 * inner layout), and the private one casts the last two to their widget types. Rebind state is one
 * flag word that is set on invalidation and cleared on execution, and no view content is set.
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

public class BookSwitcherBinding extends SearchBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.vgBook, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public BookSwitcherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 for the root, and 1 and 2 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookSwitcherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag lets the library find this binding
        // from the root view later.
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
        // Zero local fields were passed to the superclass, so there is nothing to observe and
        // every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }
}
