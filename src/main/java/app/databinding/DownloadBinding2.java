/*
 * Binds a LinearLayout dialog that holds a toolbar, an image, two buttons and a message text, and
 * supplies them to DialogBinding2. mapBindings walks the tree once into six slots, and the
 * constructor then marks the binding dirty and requests a rebind. No variables exist, so
 * executeBindings only clears the flag. hasPendingBindings and invalidateAll read or write that
 * flag under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class DownloadBinding2 extends DialogBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;

    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv1, 2);
        sViewsWithIds.put(R.id.btnDownload, 3);
        sViewsWithIds.put(R.id.btnStore, 4);
        sViewsWithIds.put(R.id.tvMsg, 5);
    }
    private final android.widget.LinearLayout mRootLayout;
    /**
     * All bits are set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags =  -1L;
    public DownloadBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, then toolbar, iv1, btnDownload, btnStore and tvMsg at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both buttons are passed first, btnDownload from slot 3 and then btnStore from slot 4.
        // The toolbar from slot 1 is fourth and tvMsg from slot 5 is last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3],(android.widget.Button) bindings[4],(android.widget.ImageView) bindings[2],(androidx.appcompat.widget.Toolbar) bindings[1],(android.widget.TextView) bindings[5]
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
