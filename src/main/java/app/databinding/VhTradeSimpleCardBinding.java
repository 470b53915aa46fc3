/*
 * Hands the five views found by id in an inflated card layout (a button, two LinearLayout panels
 * and two TextViews) to the parent card binding, and keeps the LinearLayout root itself. With no
 * variables and no observed fields, setVariable accepts any id without storing it, onFieldChange
 * reports no change, and executeBindings only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class VhTradeSimpleCardBinding extends TradeCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.contentPanel, 2);
        sViewsWithIds.put(R.id.footerPanel, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.amountText, 5);
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public VhTradeSimpleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VhTradeSimpleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers of the id table, so a layout whose view at
        // actionButton is not a Button fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // True from construction until the first executeBindings, because mDirtyFlags starts at -1
        // and invalidateAll then sets it to 1; both values are non-zero.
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
            // This reset is all the work a rebind does here; afterwards hasPendingBindings is
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
