/*
 * Binds a layout whose LinearLayout root holds six inner LinearLayouts and seven text views, with
 * no data variables. The public constructor lets ViewDataBinding.mapBindings place the root at
 * slot 0 and the thirteen id'd views at slots 1 to 13. The private constructor casts them in the
 * StatisticsBinding parent's order, stores the root, registers on it and invalidates. Rebinding
 * afterwards only zeroes mDirtyFlags, always under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class StatisticsBinding2 extends StatisticsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids take slots 1 to 13, so the array length given to mapBindings is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llIncomeAmount, 1);
        sViewsWithIds.put(R.id.tvIncome, 2);
        sViewsWithIds.put(R.id.llOutcomeAmount, 3);
        sViewsWithIds.put(R.id.tvOutcome, 4);
        sViewsWithIds.put(R.id.vgLeft, 5);
        sViewsWithIds.put(R.id.tvLeftTitle, 6);
        sViewsWithIds.put(R.id.tvLeft, 7);
        sViewsWithIds.put(R.id.vgCount, 8);
        sViewsWithIds.put(R.id.tvCount, 9);
        sViewsWithIds.put(R.id.vgAverage, 10);
        sViewsWithIds.put(R.id.tvAverage, 11);
        sViewsWithIds.put(R.id.vgAverageMonth, 12);
        sViewsWithIds.put(R.id.tvAverageMonth, 13);
    }


    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public StatisticsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StatisticsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's order: the two layouts from slots 1 and 3, then seven text
        // views, then four layouts ending with slot 5 (R.id.vgLeft).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognize the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        // There is nothing to write into the views, so only the pending state is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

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
