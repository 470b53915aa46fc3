/*
 * Binds a FrameLayout-rooted summary layout with income and outcome rows, a line chart and two
 * buttons, and hands them to LineChartBinding3. mapBindings fills eight slots, the root plus seven
 * ids. The private constructor casts them for the superclass, starting with the two buttons in
 * slots 6 and 7. Binding state is a single flag word that invalidateAll sets and executeBindings
 * clears, and no values reach the views here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class TradeSummaryBinding extends LineChartBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each row layout comes just before its text: slots 1 and 2 for income, 3 and 4 for
        // outcome.
        sViewsWithIds.put(R.id.llIncomeAmount, 1);
        sViewsWithIds.put(R.id.tvIncome, 2);
        sViewsWithIds.put(R.id.llOutcomeAmount, 3);
        sViewsWithIds.put(R.id.tvOutcome, 4);
        sViewsWithIds.put(R.id.lineChart, 5);
        sViewsWithIds.put(R.id.btnChangeMode, 6);
        sViewsWithIds.put(R.id.btnShowAll, 7);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;
    public TradeSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root slot plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TradeSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong cast for any slot, for example if lineChart were not a LineChart in the layout,
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared and replaced by setRootTag, so the library can later look this
        // binding up from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from construction until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The argument is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no local fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
