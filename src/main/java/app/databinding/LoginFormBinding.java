/*
 * Binds a form layout with eight identified views plus a root LinearLayout, and has no variables.
 * The public constructor collects the views with mapBindings. The private one casts them into the
 * parent's fields, tags the root and marks one dirty bit. After that, invalidateAll sets the dirty
 * flag, executeBindings clears it and hasPendingBindings reports it, all under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class LoginFormBinding extends AbstractLoginFormBinding {

    /**
     * No included layouts are declared, so mapBindings builds no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices 1 to 8 follow the table, and slot 0 is kept for the root. That is why the array
        // size passed below is 9.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.llJG, 2);
        viewsWithIds.put(R.id.etUrl, 3);
        viewsWithIds.put(R.id.etAccount, 4);
        viewsWithIds.put(R.id.etPassword, 5);
        viewsWithIds.put(R.id.llLoading, 6);
        viewsWithIds.put(R.id.tvLoading, 7);
        viewsWithIds.put(R.id.btn, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public LoginFormBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Each view whose id is listed is stored at its index. A listed id missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in alphabetical id order. For example, btn at slot 8 becomes button,
        // and etUrl at slot 3 becomes urlEdit as the fourth argument. A view of the wrong type at
        // any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 holds the root view, which is not in the id table. Its plain tag is cleared
        // before this binding is stored on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Java runs this initializer right after super returns and before the rest of the constructor.
     * So invalidateAll first sees -1 and then narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that invalidateAll() and executeBindings() use when writing the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * It sets only bit 0x1, then schedules a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No local fields are observed, so every notification returns false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
