package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.eldaza.money.R.ViewIds;

public class CategoryTextImplBinding extends CategoryTextBinding {
    private static final ViewDataBinding.h_2 sIncludes =  null;

    /**
     * Only tvTitle is mapped, to slot 1. With the root at slot 0, the array has 2 entries.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.tvTitle, 1);
    }
    private long mDirtyFlags =  -1L;
    public CategoryTextImplBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, t(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryTextImplBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // There is no separate root field: the root in slot 0 is passed up as container.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0],(android.widget.TextView) bindings[1]
            );
        // container is the root, so this clears the root's tag.
        this.container.setTag(null);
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
