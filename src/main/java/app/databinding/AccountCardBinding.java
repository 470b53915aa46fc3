/*
 * Binds an inflated account card layout to the view fields of AccountCardBaseBinding. The static
 * table maps each view id to a slot, the public constructor lets mapBindings fill a 19-slot array
 * from the view tree, and the private constructor casts each slot into the parent's fields, keeps
 * the root LinearLayout and starts a rebind. No variables are bound, so the dirty flag only marks
 * the binding pending at creation and is cleared by the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class AccountCardBinding extends AccountCardBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are fixed positions in the bindings array; slot 0 is kept for the root, so
        // ids run from 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvBook, 2);
        sViewsWithIds.put(R.id.tvPayHint, 3);
        sViewsWithIds.put(R.id.vgCardBg, 4);
        sViewsWithIds.put(R.id.ivBg, 5);
        sViewsWithIds.put(R.id.animView, 6);
        sViewsWithIds.put(R.id.llAmount, 7);
        sViewsWithIds.put(R.id.tvTotalTitle, 8);
        sViewsWithIds.put(R.id.tvTotalAmount, 9);
        sViewsWithIds.put(R.id.ivIncome, 10);
        sViewsWithIds.put(R.id.tvIncomeTitle, 11);
        sViewsWithIds.put(R.id.tvIncomeAmount, 12);
        sViewsWithIds.put(R.id.ivOutcome, 13);
        sViewsWithIds.put(R.id.tvOutcomeTitle, 14);
        sViewsWithIds.put(R.id.tvOutcomeAmount, 15);
        sViewsWithIds.put(R.id.ibMore, 16);
        sViewsWithIds.put(R.id.btnFontColor, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AccountCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 19 is the 18 id slots plus the root slot; a view not found in the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AccountCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout or a ClassCastException is thrown;
        // indices follow the id table, for example slot 6 is animView and slot 18 the list.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it, and setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single dirty bit and requests a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is written to the views; this only resets the dirty flags to 0, which ends the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
