/*
 * Builds the main screen's binding from an inflated DrawerLayout tree, filling the MainBinding
 * view fields from an 18-slot array in which slot 0 is the root drawer layout and slots 1 to 17
 * are views found by id. The constructor clears the root's tag, records the binding on the root
 * and marks the binding dirty. After that, invalidateAll, hasPendingBindings and executeBindings
 * share one dirty-flag field under the instance lock, and setMainActivity only stores the activity
 * reference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class MainActivityBindingImpl extends MainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Each id's number is its slot in the mapped array, and the constructor below must read
        // every view from that same slot.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvSyncHint, 2);
        sViewsWithIds.put(R.id.vgTitle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
        sViewsWithIds.put(R.id.vgAction, 6);
        sViewsWithIds.put(R.id.tvNotice, 7);
        sViewsWithIds.put(R.id.ivActionClose, 8);
        sViewsWithIds.put(R.id.vgPay, 9);
        sViewsWithIds.put(R.id.btnPay, 10);
        sViewsWithIds.put(R.id.btnOk, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.llFab, 14);
        sViewsWithIds.put(R.id.fabCalendar, 15);
        sViewsWithIds.put(R.id.fab, 16);
        sViewsWithIds.put(R.id.drawer, 17);
    }

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 18 must be one past the highest slot, 17 for the drawer view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the MainBinding constructor's parameter order, not the slot order, so
        // each cast picks its slot by id: the first Button reads slot 11 (btnOk), the second reads
        // slot 10 (btnPay), and the DrawerLayout root comes from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (com.eldaza.money.view.DrawerView) bindings[17]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // drawerLayout is the root from slot 0; its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setMainActivity(@Nullable com.eldaza.money.MainActivity MainActivity) {
        // Only keeps the reference: the dirty flag is left unchanged and no rebind is requested.
        this.mMainActivity = MainActivity;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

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
