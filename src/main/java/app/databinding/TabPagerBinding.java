/*
 * Binds a layout with a toolbar, a TabLayout and a ViewPager under a root LinearLayout, and has no
 * variables. The public constructor collects the three views with mapBindings, and the private one
 * casts them into the parent's fields. Then it tags the root and marks it dirty. invalidateAll,
 * executeBindings and hasPendingBindings all work on one flag under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class TabPagerBinding extends TabsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Three ids take slots 1 to 3 and the root takes slot 0, so mapBindings is given a size of
        // 4.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tabLayout, 2);
        viewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public TabPagerBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Each listed view is placed at its slot. An id that is missing from the layout leaves
        // that slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is tabLayout (slot 2), toolbar (slot 1), viewPager (slot 3). Each cast must
        // match the real widget class, or ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Slot 0 is the root view. Its plain tag is cleared, and setRootTag then attaches this
        // binding to it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This initializer runs right after super returns. invalidateAll later in the constructor
     * changes the value from -1 to 0x1.
     */
    private long dirtyFlags = -1L;
    /**
     * Only the flag is cleared, because no view values are bound.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Any nonzero flag counts as pending. After construction the flag is 0x1, so this returns true
     * until executeBindings sets it to 0.
     */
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
            // Only bit 0x1 is set here. hasPendingBindings() then reports pending work until executeBindings() resets the flags
            // to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases because no local fields are observed, and the false result means no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
