/*
 * Concrete binding for the eleven LoginBinding views. The constructor maps twelve slots, passes
 * slots 1 to 11 to LoginBinding, and keeps slot 0 as the root LinearLayout. A dirty flag guarded
 * by the instance lock is set to 1 at construction and cleared by executeBindings.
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

public class LoginBindingImpl2 extends LoginBinding {
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow this listing, not the LoginBinding parameter order. For example,
        // btnMove is slot 8 here but is the first constructor argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvMsg, 2);
        sViewsWithIds.put(R.id.llJG, 3);
        sViewsWithIds.put(R.id.etAccount, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.llLoading, 6);
        sViewsWithIds.put(R.id.tvLoading, 7);
        sViewsWithIds.put(R.id.btnMove, 8);
        sViewsWithIds.put(R.id.tvJGNorice, 9);
        sViewsWithIds.put(R.id.tvJGDesc, 10);
        sViewsWithIds.put(R.id.tvJGLink, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LoginBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root in slot 0 plus the eleven ids, numbered up to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from slots in parameter order. The button comes from slot 8, the
        // account and password from slots 4 and 5, and the layouts from 3 and 6. The toolbar comes
        // from 1, the texts from 10, 11, 9 and 7, and the image from 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings sets it to 0.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields. The empty switch matches
        // nothing, and false requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
