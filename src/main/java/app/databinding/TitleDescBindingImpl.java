/*
 * Binds a linear root holding a title and a description text view. mapBindings fills a three-slot
 * array, and the private constructor passes the two text views to the base class, stores the root,
 * tags it with this binding and marks it dirty. There are no variables, so the rebind cycle only
 * sets and clears the flag.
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

public class TitleDescBindingImpl extends TitleDescBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // tvTitle takes slot 1 and tvDesc takes slot 2. The constructor reads them back by these
        // numbers.
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.tvDesc, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public TitleDescBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private TitleDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (tvDesc) is passed before bindings[1] (tvTitle). Passing them in slot order
        // would swap the two fields without any compile error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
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
