/*
 * Binds a layout whose LinearLayout root holds a toolbar, an inner container, nine StaticItemView
 * rows, a text view and a button, with no data variables. ViewDataBinding.mapBindings collects the
 * fourteen views, root included, into slots. The private constructor casts thirteen of them for
 * the ActivityUserInfoBinding parent and keeps the root for itself. Afterwards the binding tracks
 * only a dirty bit: invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.StaticItemView;

public class SettingsBinding extends ActivityUserInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids in slots 1 to 13, plus the root at 0, give the 14 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.userNameView, 3);
        sViewsWithIds.put(R.id.nickNameView, 4);
        sViewsWithIds.put(R.id.timeView, 5);
        sViewsWithIds.put(R.id.payView, 6);
        sViewsWithIds.put(R.id.storageView, 7);
        sViewsWithIds.put(R.id.syncView, 8);
        sViewsWithIds.put(R.id.pwView, 9);
        sViewsWithIds.put(R.id.mobileView, 10);
        sViewsWithIds.put(R.id.wxView, 11);
        sViewsWithIds.put(R.id.tvLogout, 12);
        sViewsWithIds.put(R.id.btnDelete, 13);
    }


    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout3;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides the argument order, so slots are passed out of
        // sequence: slot 13 (R.id.btnDelete) comes first and slot 11 (R.id.wxView) last.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (LinearLayout) bindings[2]
            , (StaticItemView) bindings[10]
            , (StaticItemView) bindings[4]
            , (StaticItemView) bindings[6]
            , (StaticItemView) bindings[9]
            , (StaticItemView) bindings[7]
            , (StaticItemView) bindings[8]
            , (StaticItemView) bindings[5]
            , (Toolbar) bindings[1]
            , (TextView) bindings[12]
            , (StaticItemView) bindings[3]
            , (StaticItemView) bindings[11]
        );
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 and the 0x1 from invalidateAll.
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


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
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
        // No observables are tracked, so change notifications are always rejected.
        switch (localFieldId) {
        }
        return false;
    }
}
