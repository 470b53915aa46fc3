/*
 * Binds a linear root that contains a container layout, an icon and a title. mapBindings fills a
 * four-slot array in one walk of the view tree, the private constructor casts slots 1 to 3 for the
 * base class, and the root gets this binding as its tag. There are no variables, so a rebind only
 * clears the dirty flag.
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

public class FundChooseBindingImpl extends FundChooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.ivIcon, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FundChooseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private FundChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container in slot 1 is a separate view from the root in slot 0. The root is cast to
        // a plain LinearLayout and kept privately, while the container is exposed as a field.
        super(bindingComponent, root, 0
            , (com.eldaza.money.view.foreground.ForegroundLinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1, so a binding is pending from
     * construction until executeBindings sets it to 0.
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
