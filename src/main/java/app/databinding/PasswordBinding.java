/*
 * Binds the password change screen: it finds the toolbar, old and new password fields and two
 * buttons by id, hands them to PasswordBindingBase, and uses a single dirty flag to mark a pending
 * binding pass that only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class PasswordBinding extends PasswordBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 of the mapped array is the root LinearLayout; the five ids use slots 1 to 5, giving
     * the size 6 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.etPasswordOld, 2);
        viewIdMap.put(R.id.etPasswordNew, 3);
        viewIdMap.put(R.id.btn, 4);
        viewIdMap.put(R.id.btnForget, 5);
    }

    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public PasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private PasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against PasswordBindingBase: btn gets slot 4, btnForget slot 5, etPasswordNew
        // slot 3 and etPasswordOld slot 2, so new comes before old in the call even though old has
        // the lower slot.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[5], (EditText) bindings[3], (EditText) bindings[2], (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0;
        }
        // batch finished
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
}
