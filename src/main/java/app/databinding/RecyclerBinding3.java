package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.eldaza.money.R.ViewIds;

public class RecyclerBinding3 extends RecyclerListBinding2 {
    private static final ViewDataBinding.h_2 sIncludes =  null;

    /**
     * toolbar and recyclerView take slots 1 and 2. Slot 0 is the root, so 3 slots are needed.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.recyclerView, 2);
    }
    private final android.widget.FrameLayout mRootLayout;
    /**
     * -1 sets every bit, so p() is true until h() runs.
     */
    private long mDirtyFlags =  -1L;
    public RecyclerBinding3(d_2 bindingComponent, View root) {
        this(bindingComponent, root, t(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerBinding3(d_2 bindingComponent, View root, Object[] bindings) {
        // recyclerView (slot 2) is passed before toolbar (slot 1) to match the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (com.eldaza.money.view.EmptyRecyclerView) bindings[2],(androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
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
