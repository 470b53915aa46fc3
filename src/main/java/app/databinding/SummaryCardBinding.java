/*
 * Concrete CardItemBinding4 for a card row with an action button, a delete ImageButton, four
 * TextViews and a CardView, under a LinearLayout root. The public constructor maps the tree into
 * eight slots, and the private one casts and passes them to the parent. A dirty flag tracks
 * pending rebinds: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class SummaryCardBinding extends CardItemBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7 and the root takes slot 0. Note that cardView is slot 7 even
     * though it is not the last view listed by name, so the slot, not the name order, fixes the
     * cast.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAction, 1);
        sViewsWithIds.put(R.id.ibDelete, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvFund, 6);
        sViewsWithIds.put(R.id.cardView, 7);
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public SummaryCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 8 entries, one past the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SummaryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in slot order, with the CardView last. Slots 3 to 6 are
        // all TextView, so title, time, amount and fund stay distinct only through their slot
        // numbers.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageButton) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (CardView) bindings[7]);
        // The root LinearLayout is kept here instead of in the parent. Its plain tag is cleared,
        // then setRootTag stores this binding on the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Scheduled last, once every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 marks the binding dirty, and requestRebind queues the work.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings resets the flag.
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
