/*
 * Binds the about screen. mapBindings fills a 15-slot array from the view tree, and slots 1 to 13
 * go to ActivityBaseBinding. Slot 2 holds the binding of the included view_other_app layout rather
 * than a view. That child binding is registered as contained. invalidateAll, hasPendingBindings
 * and executeBindings each also reach the child, so a rebind of this screen refreshes the included
 * layout too. The screen declares no variables, so a bind pass here only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class ActivityAboutBinding extends ActivityBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in the scrolled LinearLayout (tag binding_14), not in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 14 is the LinearLayout that holds the include; its binding, inflated from
        // R.layout.view_other_app, goes into slot 2. The full slot layout is 0 root, 1 fab, 2
        // include, 3 to 13 the views with ids, and 14 the holder: 15 slots in all.
        sIncludes.setIncludes(14
            , new String[] {"view_other_app"}
            , new int[] {2}
            , new int[] {R.layout.view_other_app});
        // Maps each view id to its slot in the bindings array. An id missing from the layout
        // leaves its slot null, and the cast below then yields null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab, 1);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
        sViewsWithIds.put(R.id.tvBetween, 6);
        sViewsWithIds.put(R.id.tvEnd, 7);
        sViewsWithIds.put(R.id.tvHint, 8);
        sViewsWithIds.put(R.id.tvStart, 9);
        sViewsWithIds.put(R.id.llCustom, 10);
        sViewsWithIds.put(R.id.vgTitle, 11);
        sViewsWithIds.put(R.id.vgWeekTitle, 12);
        sViewsWithIds.put(R.id.tvWeekTitle, 13);
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * The slot array is built before the private constructor runs, because super needs the mapped
     * views.
     */
    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (AbstractTripleLinearBinding) bindings[2]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]);
        // Must follow super, which stores tripleMenu. Registering the child lets this binding
        // drive the included layout's bindings.
        setContainedBinding(this.tripleMenu);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and slot 14 lose the tag mapBindings read; setRootTag then links the root to
        // this binding.
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[14]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so that a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value means a bind pass is pending.
                mDirtyFlags = 0x1L;
        }
        // The included layout is invalidated as well, so both rebind together.
        tripleMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this screen.
        if (tripleMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared: nothing is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings as part of this pass.
        executeBindingsOn(tripleMenu);
    }
}
