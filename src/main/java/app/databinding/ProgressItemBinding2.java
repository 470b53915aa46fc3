/*
 * Concrete ProgressItemBinding for a list row with an icon, a RoundCornerProgressBar and three
 * TextViews under a ForegroundLinearLayout root. The mapped root is passed to the parent
 * constructor along with the other views, and this class keeps no root field of its own. The dirty
 * flag follows the same set, check and clear cycle through invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.eldaza.money.R;
import com.eldaza.money.view.foreground.ForegroundLinearLayout;

public class ProgressItemBinding2 extends ProgressItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5 and the root uses slot 0, giving the 6 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
    }
    // variables
    private long mDirtyFlags = -1L;

    public ProgressItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgressItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike bindings that keep the root themselves, this one passes slot 0, the
        // ForegroundLinearLayout root, as the parent's first view argument. The three TextViews in
        // slots 3 to 5 share a type, so only the slot order keeps title, amount and subtitle
        // apart.
        super(bindingComponent, root, 0
            , (ForegroundLinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (RoundCornerProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        // rootLayout is not declared in this class, so it is the inherited field. Its plain tag is
        // cleared before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after construction is complete, so the first queued rebind sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0 under the lock, then asks for a rebind outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the first invalidateAll until executeBindings resets the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
