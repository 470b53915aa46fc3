/*
 * Fills FundBinding from a LinearLayout row. One mapBindings walk finds the row's container,
 * icons, texts and progress bar. The row has no data variables. The constructor sets a dirty flag
 * and requests a rebind, executeBindings clears the flag, and hasPendingBindings reports whether
 * it is still set, each under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class FundImplBinding extends FundBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;

    /**
     * Here the container is a mapped id in slot 1, not the root. The root LinearLayout keeps slot
     * 0.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.ivDefault, 7);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * All bits are set, so hasPendingBindings() stays true until executeBindings() clears it.
     */
    private long mDirtyFlags =  -1L;
    public FundImplBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8 covers the root and the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FundImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match FundBinding's constructor. container comes from
        // slot 1, defaultIcon from slot 7 (ivDefault), icon from slot 2 (ivIcon), and title comes
        // last from slot 3 (tvTitle).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1],(android.widget.ImageView) bindings[7],(android.widget.ImageView) bindings[2],(com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[6],(android.widget.TextView) bindings[5],(android.widget.TextView) bindings[4],(android.widget.TextView) bindings[3]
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
