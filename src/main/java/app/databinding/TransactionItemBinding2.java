/*
 * Concrete LendItemBinding for a row with a CardView, five text views and a divider, under a
 * LinearLayout root. The public constructor maps the tree into eight slots, and the private one
 * passes all of them, the root first, to the parent. A dirty flag is set by invalidateAll, cleared
 * by executeBindings and checked by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class TransactionItemBinding2 extends LendItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7 and the root slot 0, giving the 8 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.tvNote, 5);
        sViewsWithIds.put(R.id.tvTag, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // variables
    private long mDirtyFlags = -1L;

    public TransactionItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransactionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, goes to the parent as its first view, so this class keeps no root
        // field of its own. The divider is cast only to View, so any view type at that id is
        // accepted. Slots 2 to 5 are all TextView, so only slot order keeps title, date, amount
        // and note apart.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CardView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[7]);
        // rootLayout is the inherited field. Its plain tag is cleared before setRootTag stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the parent has every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 marks the binding dirty, then a rebind is queued.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the queued executeBindings resets the flag.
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
