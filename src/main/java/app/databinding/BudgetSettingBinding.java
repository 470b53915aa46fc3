/*
 * Maps the budget editor layout into BudgetEditBinding2. mapBindings fills nine slots: the root
 * LinearLayout in slot 0 and the eight views with ids in slots 1 to 8. The private constructor
 * casts them and passes them in the superclass's parameter order. Without variables or watched
 * fields, the lifecycle methods only manage one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.MoneyEditItemView;
import com.eldaza.money.view.SwitchItemView;

public class BudgetSettingBinding extends BudgetEditBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered in the order BudgetEditBinding2's constructor takes the views, so slot
        // n is parameter n.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.llSelect, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.budgetView, 5);
        sViewsWithIds.put(R.id.showView, 6);
        sViewsWithIds.put(R.id.hideView, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public BudgetSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: eight ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BudgetSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the casts must match the types the layout gives each id.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (MoneyEditItemView) bindings[5]
            , (SwitchItemView) bindings[6]
            , (SwitchItemView) bindings[7]
            , (Button) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then associates the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit covers the whole layout.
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
        // Any id is reported as set, and nothing is kept.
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
            // Only the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
