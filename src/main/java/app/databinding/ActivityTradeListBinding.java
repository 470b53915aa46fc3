/*
 * Maps the report page layout into ReportPageBinding. mapBindings fills a fifteen-slot array from
 * the root view: the root LinearLayout goes in slot 0 and the fourteen views with ids in slots 1
 * to 14. The private constructor casts each slot to the type the superclass expects. There are no
 * variables or watched fields, so the lifecycle methods only set, test and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class ActivityTradeListBinding extends ReportPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the bar and line charts. Each index must equal the bindings index
        // read in the constructor.
        sViewsWithIds.put(R.id.barChart, 1);
        sViewsWithIds.put(R.id.lineChart, 2);
        sViewsWithIds.put(R.id.leftPanel, 3);
        sViewsWithIds.put(R.id.rightPanel, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.amountText, 9);
        sViewsWithIds.put(R.id.hintText, 10);
        sViewsWithIds.put(R.id.limitText, 11);
        sViewsWithIds.put(R.id.summaryText, 12);
        sViewsWithIds.put(R.id.headerPanel, 13);
        sViewsWithIds.put(R.id.footerPanel, 14);
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityTradeListBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the 14 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTradeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields, and the casts follow the superclass parameter order.
        // Slot 12 is cast to AppCompatTextView, so the summaryText view in the layout must be one.
        super(bindingComponent, root, 0
            , (BarChart) bindings[1]
            , (LineChart) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]);
        // The root is kept in this class rather than in the superclass, and its tag is cleared
        // once it is mapped.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ignores the variable and reports success for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field index exists to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a bind does here.
            mDirtyFlags = 0;
        }
    }
}
