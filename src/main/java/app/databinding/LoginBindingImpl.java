/*
 * Builds a login screen binding on AccountFormBindingBase. The constructor resolves eleven views
 * in one mapBindings pass and passes them to the base: a Toolbar, a TextView, three EditTexts, two
 * Buttons, two LinearLayouts and two plain Views. There are no variables or observed fields. A
 * dirty flag tracks only whether a rebind is pending; it is set to 1 by invalidateAll and reset by
 * executeBindings, which binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class LoginBindingImpl extends AccountFormBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids take slots 1 to 11. Slot 0 is the RelativeLayout root, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.etAccount, 3);
        sViewsWithIds.put(R.id.vgCode, 4);
        sViewsWithIds.put(R.id.etCode, 5);
        sViewsWithIds.put(R.id.btnCode, 6);
        sViewsWithIds.put(R.id.lineCode, 7);
        sViewsWithIds.put(R.id.vgPassword, 8);
        sViewsWithIds.put(R.id.etPassword, 9);
        sViewsWithIds.put(R.id.linePassword, 10);
        sViewsWithIds.put(R.id.btn, 11);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 12 is the root plus eleven ids. A smaller size would not hold slot 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in AccountFormBindingBase's parameter order: 11, 6, 3, 5, 9, 7, 10, 1, 2, 4, 8.
        // Each cast must match the view type at that id, or construction throws
        // ClassCastException. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to locate the root during mapping. setRootTag then attaches this
        // binding so the root can be looked up later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, under the same lock as its other readers and writers.
        synchronized(this) {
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
        // Nothing is stored, so every id reports true.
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
