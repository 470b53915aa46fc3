package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.eldaza.money.R.ViewIds;

public class BudgetItemImplBinding extends BudgetItemBinding {
    private static final ViewDataBinding.h_2 sIncludes =  null;

    /**
     * Four child views use slots 1 to 4 after the root at slot 0, giving 5.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.ivIcon, 1);
        sViewsWithIds.put(ViewIds.tvName, 2);
        sViewsWithIds.put(ViewIds.tvText, 3);
        sViewsWithIds.put(ViewIds.progressBar, 4);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Starts with all bits set, so p() is true before the first h().
     */
    private long mDirtyFlags =  -1L;
    public BudgetItemImplBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, t(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BudgetItemImplBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // progressBar (slot 4) is passed second, before tvName (slot 2) and tvText (slot 3), to
        // match the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1],(com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[4],(android.widget.TextView) bindings[2],(android.widget.TextView) bindings[3]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        y(root);
        q();
    }
    @Override
    protected void h() {
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean p() {
        synchronized(this) {
            return (mDirtyFlags != 0x0L);
        }
    }
    @Override
    public void q() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        w();
    }
}
