/*
 * Binds a linear root that holds 32 id-mapped views: a toolbar, 13 buttons, a linear layout and 17
 * text views. The public constructor has mapBindings fill a 33-slot array in one walk of the view
 * tree. The private constructor casts each slot to its view type and passes them all to the
 * ActivityPayBinding constructor, then tags the root with this binding and marks it dirty. The
 * layout has no variables, so setVariable, onFieldChange and the rebind cycle change nothing
 * beyond the dirty flag.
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

public class PayBinding extends ActivityPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Gives each of the 32 ids its own slot from 1 to 32. Slot 0 stays free for the root, and
        // the casts below depend on these exact numbers.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.tvChipText, 3);
        viewsWithIds.put(R.id.tvPay1, 4);
        viewsWithIds.put(R.id.tvPay2, 5);
        viewsWithIds.put(R.id.tvPay3, 6);
        viewsWithIds.put(R.id.tvPay4, 7);
        viewsWithIds.put(R.id.tvPay5, 8);
        viewsWithIds.put(R.id.tvPay6, 9);
        viewsWithIds.put(R.id.tvPay7, 10);
        viewsWithIds.put(R.id.tvPay8, 11);
        viewsWithIds.put(R.id.tvPay9, 12);
        viewsWithIds.put(R.id.tvPay10, 13);
        viewsWithIds.put(R.id.tvPay11, 14);
        viewsWithIds.put(R.id.tvError, 15);
        viewsWithIds.put(R.id.btnGooglePay, 16);
        viewsWithIds.put(R.id.btnMorePay, 17);
        viewsWithIds.put(R.id.llPayBtn, 18);
        viewsWithIds.put(R.id.btnPayAd, 19);
        viewsWithIds.put(R.id.tvDuringHint, 20);
        viewsWithIds.put(R.id.btnPayMonth, 21);
        viewsWithIds.put(R.id.btnPayYear, 22);
        viewsWithIds.put(R.id.btnPay, 23);
        viewsWithIds.put(R.id.btnPay2, 24);
        viewsWithIds.put(R.id.btnPaySuper, 25);
        viewsWithIds.put(R.id.btnUpgrade, 26);
        viewsWithIds.put(R.id.btnUpgradeJG, 27);
        viewsWithIds.put(R.id.btnPayOff, 28);
        viewsWithIds.put(R.id.tvJGDesc, 29);
        viewsWithIds.put(R.id.btnPayCheap, 30);
        viewsWithIds.put(R.id.tvMsg, 31);
        viewsWithIds.put(R.id.btnWx, 32);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public PayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root slot plus 32 mapped ids. The count must grow with the table, or the
        // highest slots would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includes, viewsWithIds));
    }
    private PayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of the id names, not slot order. The buttons
        // come first (btnGooglePay from slot 16, then btnMorePay from 17, then btnPay from 23),
        // then llPayBtn and toolbar, then the text views. Because the names sort as strings,
        // tvPay10 from slot 13 and tvPay11 from slot 14 come right after tvPay1 from slot 4 and
        // before tvPay2 from slot 5. Each cast must match the view type in that slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
        );
        // The root in slot 0 is kept privately. Its layout tag is cleared so that setRootTag can
        // store this binding on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, is set to 1 by the constructor's invalidateAll and is cleared to 0 by
     * executeBindings.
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any variable id and stores nothing, because the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases, so a change to any observed field never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
