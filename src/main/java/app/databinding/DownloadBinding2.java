package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.eldaza.money.R.ViewIds;

public class DownloadBinding2 extends DialogBinding2 {
    private static final ViewDataBinding.h_2 sIncludes =  null;

    /**
     * Five child views in slots 1 to 5, plus the root in slot 0, give the 6 passed below.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.iv1, 2);
        sViewsWithIds.put(ViewIds.btnDownload, 3);
        sViewsWithIds.put(ViewIds.btnStore, 4);
        sViewsWithIds.put(ViewIds.tvMsg, 5);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * All bits are set, so p() is true until h() clears it.
     */
    private long mDirtyFlags =  -1L;
    public DownloadBinding2(d_2 bindingComponent, View root) {
        this(bindingComponent, root, t(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadBinding2(d_2 bindingComponent, View root, Object[] bindings) {
        // In superclass order, btnDownload (slot 3) and btnStore (slot 4) come first and tvMsg
        // (slot 5) comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3],(android.widget.Button) bindings[4],(android.widget.ImageView) bindings[2],(androidx.appcompat.widget.Toolbar) bindings[1],(android.widget.TextView) bindings[5]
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
