/*
 * Binds a detail screen built around a ViewPager: it finds the pager, top app bar, index, date,
 * title and content texts and their container by id, passes them to PagerBinding, and uses one
 * dirty flag to mark a pending binding pass. The constructor requests a rebind, and that pass only
 * resets the flag, because no variables or observed fields drive any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.eldaza.money.R;
import com.google.android.material.appbar.MaterialToolbar;

public class ViewPagerDetailBinding extends PagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the RelativeLayout root; the seven ids take slots 1 to 7, so mapBindings receives
     * a size of 8.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.viewPager, 1);
        viewIdMap.put(R.id.topAppBar, 2);
        viewIdMap.put(R.id.tvIndex, 3);
        viewIdMap.put(R.id.llContainer, 4);
        viewIdMap.put(R.id.tvDate, 5);
        viewIdMap.put(R.id.tvTitle, 6);
        viewIdMap.put(R.id.tvContent, 7);
    }

    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public ViewPagerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private ViewPagerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: llContainer (slot 4), topAppBar (2),
        // then tvContent (7), tvDate (5), tvIndex (3), tvTitle (6) and finally viewPager (1).
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (MaterialToolbar) bindings[2], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (ViewPager) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads under the same lock that invalidateAll() and executeBindings() write under, so it sees their latest value.
     */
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
