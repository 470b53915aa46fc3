/*
 * Binds a linear root that contains a toolbar and an included vh_trade layout, which has a binding
 * of its own. mapBindings builds the included binding into slot 1 and the toolbar into slot 2. The
 * constructor registers the included binding as a child, so each rebind, pending check and
 * invalidation here is forwarded to it. The outer layout has no variables, so its own work is
 * limited to the dirty flag.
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

public class TradeBinding extends ToolbarTradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized 3 to match the binding array. The include inside the root view at slot 0 is built
        // from R.layout.vh_trade and stored at slot 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0
            , new String[] {"vh_trade"}
            , new int[] {1}
            , new int[] {R.layout.vh_trade});
        viewsWithIds = new SparseIntArray();
        // The toolbar takes slot 2 because slot 1 is taken by the included layout.
        viewsWithIds.put(R.id.toolbar, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public TradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private TradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1 where the single-view bindings pass 0, and hands the
        // included binding from slot 1 to the base class.
        super(bindingComponent, root, 1
            , (app.databinding.AbstractForegroundItemBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // Attaches the included binding to this one so that it follows this binding's lifecycle.
        setContainedBinding(tradeInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's own flag is cleared, so
        // one executeBindings call refreshes both.
        ViewDataBinding.executeBindingsOn(tradeInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included binding still has any, even if this binding's own
        // flag is clear.
        if (tradeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses the value 2 instead of the 1 that the bindings without an include use. It then
            // invalidates the included binding too, so a full rebind covers both.
            this.dirtyFlags = 2;
        }
        tradeInclude.invalidateAll();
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
