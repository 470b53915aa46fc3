/*
 * Concrete AccountFormBinding for a form with a submit button, three EditTexts, two LinearLayout
 * sections, a toolbar and a hint TextView. The public constructor maps the tree into nine slots,
 * and the private constructor casts them in parameter order. The dirty flag then drives
 * hasPendingBindings: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class LoginBinding3 extends AccountFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids fill slots 1 to 8 and the root takes slot 0, giving the array size of 9 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSubmit, 1);
        sViewsWithIds.put(R.id.etAccount, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.etConfirm, 4);
        sViewsWithIds.put(R.id.llFirst, 5);
        sViewsWithIds.put(R.id.llSecond, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tvHint, 8);
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public LoginBinding3(DataBindingComponent bindingComponent, View root) {
        // If a mapped id is absent from the inflated tree, its slot stays null, so the matching
        // field ends up null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 are all EditText and slots 5 and 6 are both LinearLayout. The casts
        // therefore cannot catch two swapped ids of the same type; the slot order must keep the
        // parent's parameter order: account, password, then confirm.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (Toolbar) bindings[7]
            , (TextView) bindings[8]);
        // The root LinearLayout comes from slot 0 and is held here rather than in the parent. Its
        // plain tag is cleared before setRootTag stores this binding on the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 alone marks the binding dirty. requestRebind then queues executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a rebind is still queued. The value reads 0 only after
        // executeBindings has run.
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
