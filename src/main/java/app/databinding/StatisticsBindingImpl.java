/*
 * Fills a SearchResultBinding from a statistics layout. Ten ids, alternating a group and its text
 * for income, outcome, trans, count and max, map to slots 1–10. mapBindings fills an eleven-slot
 * array with the LinearLayout root at slot 0, and the constructor reorders the slots to fit the
 * parent's parameters. A dirty flag is the only state, and a pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class StatisticsBindingImpl extends SearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Odd slots hold the vg groups and even slots the tv texts, so each text sits one slot
        // after its group (vgIncome 1, tvIncome 2).
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vgIncome, 1);
        viewsWithIds.put(R.id.tvIncome, 2);
        viewsWithIds.put(R.id.vgOutcome, 3);
        viewsWithIds.put(R.id.tvOutcome, 4);
        viewsWithIds.put(R.id.vgTrans, 5);
        viewsWithIds.put(R.id.tvTrans, 6);
        viewsWithIds.put(R.id.vgCount, 7);
        viewsWithIds.put(R.id.tvCount, 8);
        viewsWithIds.put(R.id.vgMax, 9);
        viewsWithIds.put(R.id.tvMax, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // all bindings start out dirty
    private long mDirtyFlags = -1L;

    public StatisticsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten ids; the table's highest slot, 10, must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private StatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Texts go first in parent order count, income, max, outcome, trans (slots 8, 2, 10, 4,
        // 6). The layouts follow in the same order (7, 1, 9, 3, 5), so each layout is its text's
        // slot minus one.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view after clearing the layout's tag.
        setRootTag(root);
        // Leaves hasPendingBindings true until the requested pass runs.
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
