/*
 * Fills CheckBoxToolbarBinding from a LinearLayout tree. mapBindings finds the toolbar, the four
 * message texts tvMsg1 to tvMsg4 and the cbNDCE check box, and the constructor passes them on by
 * slot. No data variables exist, so the only state is a dirty flag under this object's lock.
 * invalidateAll sets that flag and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class CheckBoxToolbarImplBinding extends CheckBoxToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;

    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvMsg1, 2);
        sViewsWithIds.put(R.id.tvMsg2, 3);
        sViewsWithIds.put(R.id.tvMsg3, 4);
        sViewsWithIds.put(R.id.tvMsg4, 5);
        sViewsWithIds.put(R.id.cbNDCE, 6);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * All ones until executeBindings() runs, so hasPendingBindings() starts out true.
     */
    private long mDirtyFlags =  -1L;
    public CheckBoxToolbarImplBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheckBoxToolbarImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The check box sits in slot 6 but is passed first. text1 to text4 take tvMsg1 to tvMsg4
        // from slots 2 to 5 in order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6],(androidx.appcompat.widget.Toolbar) bindings[1],(android.widget.TextView) bindings[2],(android.widget.TextView) bindings[3],(android.widget.TextView) bindings[4],(android.widget.TextView) bindings[5]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0x0L);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
