package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.eldaza.money.R.ViewIds;

public class RecyclerToolbarImplBinding extends RecyclerToolbarBinding2 {
    private static final ViewDataBinding.h_2 sIncludes =  null;

    /**
     * toolbar takes slot 1 and recyclerView slot 2. With the root in slot 0, that makes 3.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.recyclerView, 2);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Every bit is set, so p() reports true until h() clears it.
     */
    private long mDirtyFlags =  -1L;
    public RecyclerToolbarImplBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, t(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerToolbarImplBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // recyclerView (slot 2) comes first to match the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2],(androidx.appcompat.widget.Toolbar) bindings[1]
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
