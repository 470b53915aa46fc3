/*
 * Binds a linear root that contains a toolbar, a tab layout, two text views, a recycler view and a
 * floating action button. One mapBindings walk fills a seven-slot array, and the private
 * constructor casts each slot and passes it to the MainActivityBinding constructor. The root is
 * then tagged with this binding and marked dirty. There are no variables or observed fields, so
 * rebinding only clears the flag.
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

public class MainBinding2 extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 6. The constructor below reads the views back by
        // these numbers, so a changed slot here must also be changed there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tabLayout, 2);
        viewsWithIds.put(R.id.tvBook, 3);
        viewsWithIds.put(R.id.tvHint, 4);
        viewsWithIds.put(R.id.recyclerView, 5);
        viewsWithIds.put(R.id.fab, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public MainBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root's slot 0 plus six mapped views. A seventh id mapped to slot 7 would fall
        // outside an array of this size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private MainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in alphabetical order of the id names, not slot order. For example,
        // fab from slot 6 comes first and toolbar from slot 1 comes fourth.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Nonzero from the constructor's invalidateAll until executeBindings runs, which is what
     * hasPendingBindings reports.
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
