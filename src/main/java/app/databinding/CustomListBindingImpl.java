/*
 * Concrete list binding. The static table maps three view ids to array slots, mapBindings fills a
 * four-slot array from the inflated root, and the constructor casts the slots into the parent's
 * fields. A one-word dirty flag moves from 1 after invalidateAll to 0 after executeBindings.
 * Because no variables or observed fields exist, nothing else happens in a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.EmptyRecyclerView;

public class CustomListBindingImpl extends CustomListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // ibClose takes slot 1, tvCustom slot 2 and recyclerView slot 3; slot 0 is left for the
        // root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ibClose, 1);
        viewsWithIds.put(R.id.tvCustom, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // all bindings start out dirty
    private long mDirtyFlags = -1L;

    public CustomListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers the root at slot 0 plus the three mapped ids; it must stay above the
        // highest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CustomListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is close button, list, caption, so the slots arrive as 1, 3, 2 rather
        // than in table order.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (EmptyRecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view, which is how a later lookup on that
        // view returns this instance.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // The flag is read and written only under the instance lock, so hasPendingBindings on
        // another thread sees either 1 or 0 and never a partial update.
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
