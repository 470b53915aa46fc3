/*
 * Binds the money entry screen laid out inside a NestedScrollView: it finds 22 views by id, hands
 * them to RecordFragmentBinding, and tracks pending work with one dirty flag. Construction maps
 * the views, clears the root's layout tag, registers the binding on the root and requests a
 * rebind; executeBindings then only resets the flag, as no variables or observed fields drive any
 * view. setVariable and onFieldChange give fixed answers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.eldaza.money.R;
import com.eldaza.money.view.MoneyEditText;
import com.eldaza.money.view.MoneyKeyBoard;
import com.eldaza.money.view.foreground.ForegroundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class MoneyEntryScrollBinding extends RecordFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the scroll root and ids fill slots 1 to 22, hence 23 entries; the order differs
     * from MoneyEntryLayoutBinding, with vgTitle at 2, tvTitle at 3, tvSubTitle at 4 and tabLayout
     * at 5.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.vgTitle, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.tvSubTitle, 4);
        viewIdMap.put(R.id.tabLayout, 5);
        viewIdMap.put(R.id.tvAmountHint, 6);
        viewIdMap.put(R.id.ivCategoryIcon, 7);
        viewIdMap.put(R.id.tvCategoryTitle, 8);
        viewIdMap.put(R.id.tvCategoryDesc, 9);
        viewIdMap.put(R.id.tvMoneySign, 10);
        viewIdMap.put(R.id.tvMoneyType, 11);
        viewIdMap.put(R.id.etAmount, 12);
        viewIdMap.put(R.id.llCategory, 13);
        viewIdMap.put(R.id.viewPager, 14);
        viewIdMap.put(R.id.indicator, 15);
        viewIdMap.put(R.id.llTransfer, 16);
        viewIdMap.put(R.id.llTransferSrc, 17);
        viewIdMap.put(R.id.tvSrcFund, 18);
        viewIdMap.put(R.id.tvChange, 19);
        viewIdMap.put(R.id.llTransferTarget, 20);
        viewIdMap.put(R.id.tvTargetFund, 21);
        viewIdMap.put(R.id.keyBoard, 22);
    }

    // views
    private final NestedScrollView rootLayout;

    /**
     * Starts nonzero so hasPendingBindings reports true before the first invalidateAll.
     */
    private long dirtyFlags = -1;

    public MoneyEntryScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewIdMap));
    }

    private MoneyEntryScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments keep the superclass parameter order while slots follow this table, so the same
        // argument position reads a different slot than in MoneyEntryLayoutBinding: the ninth
        // argument, the TabLayout, comes from bindings[5] here, and the last TextView, tvTitle,
        // from bindings[3].
        super(bindingComponent, root, 0, (MoneyEditText) bindings[12], (DotsIndicator) bindings[15], (ImageView) bindings[7], (MoneyKeyBoard) bindings[22], (LinearLayout) bindings[13], (LinearLayout) bindings[16], (ForegroundLinearLayout) bindings[17], (ForegroundLinearLayout) bindings[20], (TabLayout) bindings[5], (Toolbar) bindings[1], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[19], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[18], (TextView) bindings[4], (TextView) bindings[21], (TextView) bindings[3], (LinearLayout) bindings[2], (ViewPager) bindings[14]);
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The constructor ends by setting dirtyFlags to 1 through invalidateAll().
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
