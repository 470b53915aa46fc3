/*
 * Concrete DrawerListBinding whose root is a DrawerLayout holding a menu button, two buttons, two
 * EmptyRecyclerViews, an input field, an image, a toolbar, two TextViews and a LinearLayout.
 * mapBindings fills twelve slots, and the private constructor casts them into the parent, the root
 * included. A single dirty flag is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.eldaza.money.R;
import com.eldaza.money.view.EmptyRecyclerView;

public class SearchBinding extends DrawerListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids take slots 1 to 11, and the DrawerLayout root sits at slot 0, giving the 12
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibMenu, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnConfirm, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.etInput, 5);
        sViewsWithIds.put(R.id.ivImage, 6);
        sViewsWithIds.put(R.id.secondRecyclerView, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvSecondary, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
    }
    // variables
    private long mDirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // Scans the inflated tree once. A mapped id that is missing from the tree leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is passed fifth, between the first recycler and the input field,
        // so the parameter order does not follow the slot numbers. Slots 4 and 7 are both
        // EmptyRecyclerView, slots 2 and 3 both Button, and slots 9 and 10 both TextView, so the
        // casts cannot catch a swap within those pairs.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (EmptyRecyclerView) bindings[4]
            , (DrawerLayout) bindings[0]
            , (EditText) bindings[5]
            , (ImageView) bindings[6]
            , (EmptyRecyclerView) bindings[7]
            , (Toolbar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]);
        // drawerLayout is the inherited field. Its plain tag is cleared before setRootTag stores
        // this binding on the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Runs last so the queued rebind sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock makes the flag change visible to threads that read it in
        // hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means a rebind is still due. For example, it is 1 right after construction and 0
        // once executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
