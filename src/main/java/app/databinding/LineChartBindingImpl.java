/*
 * Concrete chart binding: one id maps to slot 1, mapBindings fills a two-slot array whose slot 0
 * is the FrameLayout root, and the chart is passed up to the parent. A dirty flag starts pending
 * after construction and is cleared by the first executeBindings. No variables or observed fields
 * drive any update.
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
import com.github.mikephil.charting.charts.LineChart;

public class LineChartBindingImpl extends LineChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // lineChart sits at slot 1 because slot 0 is taken by the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lineChart, 1);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // all bindings start out dirty
    private long mDirtyFlags = -1L;

    public LineChartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is one slot for the root and one for the chart; it must exceed the highest slot
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private LineChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LineChart) bindings[1]
            );
        // The root is cast to FrameLayout here, unlike the LinearLayout roots of the other
        // bindings, so changing the layout's root type requires changing this cast.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding as dirty and asks for a pass, so callers see a pending binding until
        // the scheduled pass runs.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1;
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
