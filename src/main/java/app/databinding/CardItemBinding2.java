/*
 * Binds a layout whose root is itself a CardView and passes it, together with a background image
 * and a title, to the parent binding. Unlike the other bindings here, it keeps no private root
 * field. No variables or fields are bound, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class CardItemBinding2 extends  CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the CardView root, so the two ids take slots 1 and 2.
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 3 is the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is cast to CardView and passed as the middle argument, between the
        // image from slot 1 and the title from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            );
        // The tag is cleared before setRootTag runs. If card is the root view, the binding tag set
        // on the next line is the one that remains.
        card.setTag(null);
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
                // Replaces the initial all-ones value with the one bit in use, which stays set
                // until executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so resetting the flag completes the rebind.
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
