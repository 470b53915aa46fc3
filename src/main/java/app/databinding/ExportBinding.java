/*
 * Looks up the controls of an export layout (a toolbar, two hint texts, four ItemView rows and six
 * buttons) and passes them to the parent binding. The views are not bound to any variable, so
 * executeBindings only clears the flag that invalidateAll set during construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.ItemView;

public class ExportBinding extends  SettingsMenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Thirteen ids fill slots 1 to 13 after the root in slot 0. Each slot number here is the
        // index the private constructor reads.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvPayHint, 2);
        sViewsWithIds.put(R.id.tvHint, 3);
        sViewsWithIds.put(R.id.ivBook, 4);
        sViewsWithIds.put(R.id.ivStart, 5);
        sViewsWithIds.put(R.id.ivEnd, 6);
        sViewsWithIds.put(R.id.ivSort, 7);
        sViewsWithIds.put(R.id.month, 8);
        sViewsWithIds.put(R.id.month_last, 9);
        sViewsWithIds.put(R.id.year, 10);
        sViewsWithIds.put(R.id.year_last, 11);
        sViewsWithIds.put(R.id.all, 12);
        sViewsWithIds.put(R.id.btnExport, 13);
    }
    // views
    private final LinearLayout mboundView0;

    public ExportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 14 is the root plus the thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ExportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. For example, slot 12
        // (R.id.all) is the first Button and slot 13 (R.id.btnExport) the second, while the
        // ItemViews come from slots 4, 6, 7 and 5 in that order. A mismatch between a slot's view
        // and its cast throws a ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (Button) bindings[13]
            , (ItemView) bindings[4]
            , (ItemView) bindings[6]
            , (ItemView) bindings[7]
            , (ItemView) bindings[5]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (Button) bindings[10]
            , (Button) bindings[11]
            );
        // The root LinearLayout stays private and gets its tag cleared like the other mapped
        // views.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit in use, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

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
