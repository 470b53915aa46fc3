/*
 * Fills the DetailMsgBinding fields for the message detail layout. mapBindings walks the root into
 * a five-slot array: slot 0 is the root FrameLayout, and slots 1 to 4 are the background view,
 * card, title and description. That is the order the superclass constructor takes them. No
 * variables exist, so the only state is the dirty flag that the lifecycle methods set and clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class ActivityDetailMsgBinding extends DetailMsgBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 1, because slot 0 is kept for the tagged root.
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.descText, 4);
    }
    // views
    private final FrameLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityDetailMsgBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. A view of another type at any slot throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass.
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
        // No variables: any id is reported as set and then ignored.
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
            // Clearing the flag is the entire bind, since no expressions exist.
            mDirtyFlags = 0;
        }
    }
}
