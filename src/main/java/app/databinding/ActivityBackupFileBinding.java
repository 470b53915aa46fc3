/*
 * Holds the three mapped views of the backup file list. mapBindings places the root LinearLayout
 * in slot 0, the toolbar in slot 1 and the EmptyRecyclerView in slot 2, using the ids in
 * sViewsWithIds. There are no variables or watched fields, so the dirty flag is the only state.
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * binding anything else.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.EmptyRecyclerView;

/**
 * Binds the backup file list screen (R.layout.activity_backup_file): a toolbar over the file list.
 */
public class ActivityBackupFileBinding extends ViewDataBinding  {

    /**
     * The layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // These slot numbers must match the indices the constructor reads.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    public final EmptyRecyclerView recyclerView;
    public final Toolbar toolbar;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityBackupFileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBackupFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.recyclerView = (EmptyRecyclerView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag from the root now that it is mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so that a first bind pass is scheduled.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
