package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.eldaza.money.R.ViewIds;

public class FundImplBinding extends FundBinding {
    private static final ViewDataBinding.h_2 sIncludes =  null;

    /**
     * Seven child views in slots 1 to 7, plus the root in slot 0, make 8.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.ivIcon, 2);
        sViewsWithIds.put(ViewIds.tvTitle, 3);
        sViewsWithIds.put(ViewIds.tvDesc, 4);
        sViewsWithIds.put(ViewIds.tvAmount, 5);
        sViewsWithIds.put(ViewIds.progressBar, 6);
        sViewsWithIds.put(ViewIds.ivDefault, 7);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * All bits are set, so p() stays true until h() clears it.
     */
    private long mDirtyFlags =  -1L;
    public FundImplBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, t(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FundImplBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // Casts run in superclass parameter order, not slot order. container comes from slot 1,
        // not from the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1],(android.widget.ImageView) bindings[7],(android.widget.ImageView) bindings[2],(com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[6],(android.widget.TextView) bindings[5],(android.widget.TextView) bindings[4],(android.widget.TextView) bindings[3]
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
