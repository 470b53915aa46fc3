/*
 * Concrete binding for a layout with eight identified views. The constructor maps the view tree
 * into nine slots, hands slots 1 to 8 to the MoneyEditBinding constructor and keeps slot 0 as the
 * root LinearLayout. It marks the binding dirty once, and executeBindings only clears that mark.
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

public class BookEditBinding extends MoneyEditBinding {
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nameView, 2);
        sViewsWithIds.put(R.id.amountView, 3);
        sViewsWithIds.put(R.id.inTimeView, 4);
        sViewsWithIds.put(R.id.outTimeView, 5);
        sViewsWithIds.put(R.id.remarkView, 6);
        sViewsWithIds.put(R.id.ignoreView, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public BookEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers slot 0 plus the highest id slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BookEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the
        // amountView from slot 3 comes first and the toolbar from slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.eldaza.money.view.MoneyEditItemView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (com.eldaza.money.view.SwitchItemView) bindings[7]
            , (com.eldaza.money.view.ItemView) bindings[4]
            , (com.eldaza.money.view.EditItemView) bindings[2]
            , (com.eldaza.money.view.ItemView) bindings[5]
            , (com.eldaza.money.view.EditItemView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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

    
    /**
     * Runs when a pending rebind executes. With nothing to bind, it only resets the flag from 1 to
     * 0, so hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count passed up is 0, so no observed fields exist. The empty switch matches
     * nothing, and false means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
