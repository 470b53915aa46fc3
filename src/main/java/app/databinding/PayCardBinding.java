/*
 * Binds a layout whose LinearLayout root wraps a CardView with a background image, a
 * LottieAnimationView and two text views, with no data variables. ViewDataBinding.mapBindings
 * collects the views into six slots, which are cast for the CardBgBinding parent in this order:
 * animation, image, two texts, then the card. The class itself keeps only the root and the dirty
 * flags, and every rebind just clears those flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eldaza.money.R;

public class PayCardBinding extends CardBgBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot. Slot 0 is the root, so five ids need six slots.
        sViewsWithIds.put(R.id.vgCardBg, 1);
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.animView, 3);
        sViewsWithIds.put(R.id.tvCustom, 4);
        sViewsWithIds.put(R.id.tvPay, 5);
    }


    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PayCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PayCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in parent order rather than slot order: slot 3 (R.id.animView) comes first and
        // slot 1 (R.id.vgCardBg) last.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (CardView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Asks ViewDataBinding to schedule executeBindings rather than running it immediately.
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
        switch (localFieldId) {
        }
        return false;
    }
}
