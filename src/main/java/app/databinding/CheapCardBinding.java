/*
 * Binds a card layout of fifteen id-tagged views, namely a close button, loading text, container
 * groups, several images and text fields, and passes them to TransactionDetailBinding. One
 * mapBindings pass fills sixteen slots, with the LinearLayout root in slot 0. Nothing is bound
 * from data, so executeBindings only resets the dirty flag that invalidateAll set. Both methods
 * hold this object's lock while they touch that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class CheapCardBinding extends TransactionDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;

    /**
     * These slot numbers, 1 to 15, decide where each view lands in the array. The constructor
     * reads the array by the same numbers, so changing a slot here means changing the matching
     * cast.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvLoading, 2);
        sViewsWithIds.put(R.id.cheapContainer, 3);
        sViewsWithIds.put(R.id.cardCheap, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.iv_question, 6);
        sViewsWithIds.put(R.id.vgLogo, 7);
        sViewsWithIds.put(R.id.ivDiaryIntro, 8);
        sViewsWithIds.put(R.id.ivMemoryIntro, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.tvAmount, 11);
        sViewsWithIds.put(R.id.ivAli, 12);
        sViewsWithIds.put(R.id.ivWx, 13);
        sViewsWithIds.put(R.id.tvCheap, 14);
        sViewsWithIds.put(R.id.tvLink, 15);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Starts as all ones, so hasPendingBindings() stays true until executeBindings() resets the flags to zero.
     */
    private long mDirtyFlags =  -1L;
    public CheapCardBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the fifteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CheapCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments do not follow slot order. btnClose (slot 1) comes first, then cardCheap
        // (slot 4) and cheapContainer (slot 3), and vgLogo (slot 7) comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1],(android.widget.LinearLayout) bindings[4],(android.widget.RelativeLayout) bindings[3],(android.widget.ImageView) bindings[12],(android.widget.ImageView) bindings[13],(android.widget.ImageView) bindings[6],(android.widget.ImageView) bindings[8],(android.widget.ImageView) bindings[9],(android.widget.TextView) bindings[11],(android.widget.TextView) bindings[14],(android.widget.TextView) bindings[15],(android.widget.TextView) bindings[2],(android.widget.TextView) bindings[5],(android.widget.TextView) bindings[10],(android.widget.LinearLayout) bindings[7]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // The root takes slot 0, and its tag is cleared before setRootTag(root) runs.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Setting the flag and calling requestRebind schedules a first executeBindings after
        // construction.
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
        // No local fields are observed, so the empty switch falls through and every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }
}
