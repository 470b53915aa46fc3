/*
 * Looks up the income and outcome labels and values, a CalendarView and a show-all button of a
 * LinearLayout-rooted layout, and passes them to the parent binding in the parent's argument
 * order. No variables or fields are bound, so executeBindings does nothing but clear the dirty
 * flag that the constructor's invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.haibin.calendarview.CalendarView;

public class CalendarSummaryBinding extends  CalendarItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six ids fill slots 1 to 6, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tvIncomeTitle, 1);
        sViewsWithIds.put(R.id.tvIncome, 2);
        sViewsWithIds.put(R.id.tvOutcomeTitle, 3);
        sViewsWithIds.put(R.id.tvOutcome, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.btnShowAll, 6);
    }
    // views
    private final LinearLayout mboundView0;

    public CalendarSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 7 is the root plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CalendarSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots: the Button from slot 6 comes
        // first and the CalendarView from slot 5 second. Passing slot 5 where the Button is
        // expected would throw a ClassCastException at the cast.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (CalendarView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The root LinearLayout is kept privately here and not handed to the parent.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit this binding uses, so
                // hasPendingBindings reports true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so the rebind only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
