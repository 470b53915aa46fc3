package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.eldaza.money.R.ViewIds;

public class CheckBoxToolbarImplBinding extends CheckBoxToolbarBinding {
    private static final ViewDataBinding.h_2 sIncludes =  null;

    /**
     * Six child views fill slots 1 to 6. The root is slot 0, so 7 slots are allocated below.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.tvMsg1, 2);
        sViewsWithIds.put(ViewIds.tvMsg2, 3);
        sViewsWithIds.put(ViewIds.tvMsg3, 4);
        sViewsWithIds.put(ViewIds.tvMsg4, 5);
        sViewsWithIds.put(ViewIds.cbNDCE, 6);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * All ones until h() runs, so p() starts out true.
     */
    private long mDirtyFlags =  -1L;
    public CheckBoxToolbarImplBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, t(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheckBoxToolbarImplBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // cbNDCE sits in slot 6 yet is passed first, as checkBox. The four tvMsg views from slots
        // 2 to 5 become text1 to text4.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6],(androidx.appcompat.widget.Toolbar) bindings[1],(android.widget.TextView) bindings[2],(android.widget.TextView) bindings[3],(android.widget.TextView) bindings[4],(android.widget.TextView) bindings[5]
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
