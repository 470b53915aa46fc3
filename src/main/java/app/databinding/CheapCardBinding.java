package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.eldaza.money.R.ViewIds;

public class CheapCardBinding extends TransactionDetailBinding {
    private static final ViewDataBinding.h_2 sIncludes =  null;

    /**
     * Fifteen child views take slots 1 to 15. Slot 0 is the root, hence the 16 slots below.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.btnClose, 1);
        sViewsWithIds.put(ViewIds.tvLoading, 2);
        sViewsWithIds.put(ViewIds.cheapContainer, 3);
        sViewsWithIds.put(ViewIds.cardCheap, 4);
        sViewsWithIds.put(ViewIds.tvName, 5);
        sViewsWithIds.put(ViewIds.iv_question, 6);
        sViewsWithIds.put(ViewIds.vgLogo, 7);
        sViewsWithIds.put(ViewIds.ivDiaryIntro, 8);
        sViewsWithIds.put(ViewIds.ivMemoryIntro, 9);
        sViewsWithIds.put(ViewIds.tvTitle, 10);
        sViewsWithIds.put(ViewIds.tvAmount, 11);
        sViewsWithIds.put(ViewIds.ivAli, 12);
        sViewsWithIds.put(ViewIds.ivWx, 13);
        sViewsWithIds.put(ViewIds.tvCheap, 14);
        sViewsWithIds.put(ViewIds.tvLink, 15);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Starts as all ones, so p() stays true until h() resets the flags to zero.
     */
    private long mDirtyFlags =  -1L;
    public CheapCardBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, t(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CheapCardBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters: btnClose (slot 1) comes first, then
        // cardCheap (slot 4) before cheapContainer (slot 3). Each cast throws if the layout's view
        // type differs.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1],(android.widget.LinearLayout) bindings[4],(android.widget.RelativeLayout) bindings[3],(android.widget.ImageView) bindings[12],(android.widget.ImageView) bindings[8],(android.widget.ImageView) bindings[9],(android.widget.ImageView) bindings[6],(android.widget.ImageView) bindings[13],(android.widget.TextView) bindings[11],(android.widget.TextView) bindings[14],(android.widget.TextView) bindings[15],(android.widget.TextView) bindings[2],(android.widget.TextView) bindings[5],(android.widget.TextView) bindings[10],(android.widget.LinearLayout) bindings[7]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // The root takes slot 0, and its tag is cleared before y(root) runs.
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
