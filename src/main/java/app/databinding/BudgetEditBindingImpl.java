/*
 * Builds the budget edit binding. Its views are found once through mapBindings in the constructor
 * and passed up to BudgetEditBinding. With no variables and no observed fields, the only state
 * kept is a dirty flag. invalidateAll sets that flag, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class BudgetEditBindingImpl extends BudgetEditBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids fill slots 1 to 9. Slot 0 holds the LinearLayout root, which has no entry in
        // this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nameView, 2);
        sViewsWithIds.put(R.id.categoryView, 3);
        sViewsWithIds.put(R.id.budgetView, 4);
        sViewsWithIds.put(R.id.llBg, 5);
        sViewsWithIds.put(R.id.bgView, 6);
        sViewsWithIds.put(R.id.ivBg, 7);
        sViewsWithIds.put(R.id.animView, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public BudgetEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BudgetEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BudgetEditBinding's parameter order, so the slots are passed as 8, 6,
        // 9, 4, 3, 7, 5, 2, 1. A cast that does not match the view type found at that id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.eldaza.money.view.ItemView) bindings[6]
            , (android.widget.Button) bindings[9]
            , (com.eldaza.money.view.ItemView) bindings[4]
            , (com.eldaza.money.view.ItemView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (com.eldaza.money.view.EditItemView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root so later lookups return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the binding counts as pending from the
        // moment it is built.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings only resets the flag. It takes the same
            // lock that invalidateAll uses for its write.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are kept, so the value is ignored and true is returned for every id.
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
