/*
 * Binds a screen with a toolbar, a list and an image: it finds those views by id, passes them to
 * ListHeaderBinding, and marks pending binding work with one dirty flag. Construction ends in
 * invalidateAll, which schedules a pass whose executeBindings only resets that flag, as no
 * variables or observed fields feed any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.EmptyRecyclerView;

public class ToolbarListBinding extends ListHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 holds the root LinearLayout and the three ids take slots 1 to 3, so mapBindings gets
     * a size of 4.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.ivImage, 3);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings() is true from the start.
     */
    private long dirtyFlags = -1;

    public ToolbarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private ToolbarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In superclass parameter order: ivImage from slot 3, recyclerView from slot 2, toolbar
        // from slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (EmptyRecyclerView) bindings[2], (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while dirtyFlags is nonzero, that is, after invalidateAll() sets it and until executeBindings() clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0;
        }
        // batch finished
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
