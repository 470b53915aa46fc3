/*
 * Binds a LinearLayout-rooted budget row of nine id-tagged views, including a
 * RoundCornerProgressBar, and hands them to FundDetailHeadBinding. mapBindings fills a ten-slot
 * array from the id table. The private constructor casts slots 1 to 9 in the superclass's
 * parameter order, then stores slot 0 as the root. invalidateAll sets dirtyFlags and requests a
 * rebind, executeBindings only clears it, and setVariable and onFieldChange act on nothing.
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

public class BudgetItemBinding2 extends FundDetailHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to array slots 1 to 9; the root keeps slot 0.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvHint, 6);
        sViewsWithIds.put(R.id.llProgress, 7);
        sViewsWithIds.put(R.id.tvLimit, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;
    public BudgetItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BudgetItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order: the progress row (7) and the progress bar (9) come before
        // the amount text (5). Each cast must match the layout's actual widget, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Any non-zero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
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
