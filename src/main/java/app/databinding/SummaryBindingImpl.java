/*
 * Concrete summary binding. Eight ids map to slots 1–8, and mapBindings fills a nine-slot array
 * with the LinearLayout root at slot 0. The constructor routes each slot to the parent's layout,
 * text or divider field. A dirty flag set by invalidateAll and cleared by executeBindings is the
 * only state, and no variables or observed fields exist.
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

public class SummaryBindingImpl extends SummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots come in groups of layout, text and divider: clear amount 1–3, amount 4–6, then
        // debt 7–8, which has no divider.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llAllClearAmount, 1);
        viewsWithIds.put(R.id.tvClearAmount, 2);
        viewsWithIds.put(R.id.vLineClear, 3);
        viewsWithIds.put(R.id.llAllAmount, 4);
        viewsWithIds.put(R.id.tvAmount, 5);
        viewsWithIds.put(R.id.vLine, 6);
        viewsWithIds.put(R.id.llAllDebt, 7);
        viewsWithIds.put(R.id.tvDebt, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // all bindings start out dirty
    private long mDirtyFlags = -1L;

    public SummaryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus eight ids; the highest slot, 8, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pass as layouts 4, 1, 7, texts 5, 2, 8 and dividers 6, 3, so the amount group
        // comes before the clear-amount group even though its slots are higher.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (View) bindings[6]
            , (View) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts pending: the flag becomes 1 and a pass is requested; executeBindings later resets
        // it to 0.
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
