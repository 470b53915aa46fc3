/*
 * Binds a transaction row and hands its views to AbstractForegroundItemBinding: a
 * ForegroundLinearLayout container, an icon group holding an icon, an image, and title, time,
 * amount and fund texts. The outer LinearLayout root stays private. Since no variables are
 * declared, the dirty flag only marks whether the rebind scheduled by the constructor or
 * invalidateAll has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.foreground.ForegroundLinearLayout;

public class TransactionItemBinding extends AbstractForegroundItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.vgIcon, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
        sViewsWithIds.put(R.id.tvFund, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public TransactionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts are passed as slots 7, 8, 6 and 5 (amount, fund, time, title), which follows
        // the superclass's parameter order rather than slot order; a new view must be placed by
        // parameter position.
        super(bindingComponent, root, 0
            , (ForegroundLinearLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4]
            , (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[5]
            , (FrameLayout) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a bind does here; afterwards hasPendingBindings returns false.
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
