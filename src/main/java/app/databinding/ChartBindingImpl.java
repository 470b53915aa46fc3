/*
 * Concrete chart binding. The constructor maps three slots, passes the chart and amount text view
 * to ChartBinding, and keeps slot 0 as the root LinearLayout. A dirty flag guarded by the instance
 * lock is set to 1 at construction and cleared when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public  class ChartBindingImpl extends ChartBinding {
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The amount view takes slot 1 and the chart takes slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.tvAllAmount, 1);
        sViewsWithIds.put(R.id.lineChart, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ChartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The chart from slot 2 comes before the text from slot 1 to match the ChartBinding
        // parameter order.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings resets it to 0.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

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
