/*
 * Binds the download dialog layout: it locates five views by id, hands them to DialogBinding, and
 * tracks with a single dirty flag whether a binding pass is pending. The constructor maps the
 * views and then invalidates, which schedules a rebind; executeBindings only clears the flag,
 * since no variables or observed fields feed any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class DownloadBinding extends DialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * largest index, 5, plus one gives the size 6 passed below.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.iv1, 2);
        viewIdMap.put(R.id.btnDownload, 3);
        viewIdMap.put(R.id.btnStore, 4);
        viewIdMap.put(R.id.tvMsg, 5);
    }

    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public DownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private DownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not index order:
        // bindings[3] is btnDownload and bindings[4] is btnStore.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4], (ImageView) bindings[2], (Toolbar) bindings[1], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Clearing to 0 makes hasPendingBindings() return false until invalidateAll() sets the flag again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0;
        }
        // batch finished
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
