/*
 * Binds an item layout with four identified views (a card, a title, a description and a select
 * icon) under a root LinearLayout. It fills the fields of AbstractBookItemBinding. The public
 * constructor collects the views with mapBindings, the private one casts and forwards them, and
 * then it tags and invalidates the root. The single dirty flag is the only mutable state, guarded
 * by this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class SelectableItemBinding extends AbstractBookItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.root names a child card at slot 1, not the root view. The outer LinearLayout takes
        // slot 0, so the array size is 5.
        viewsWithIds.put(R.id.root, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.tvDesc, 3);
        viewsWithIds.put(R.id.ivSelect, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public SelectableItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills slots 1 to 4 from the table. Any listed id missing in the layout
        // leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four views are forwarded as ivSelect (4), root (1), tvDesc (3), tvTitle (2),
        // matching selectIcon, card, descText and titleText. A view that is not an
        // AppCompatTextView at slot 2 makes that cast throw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 is the outer root view. Its plain tag is cleared before setRootTag stores this
        // binding on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Java assigns -1 right after super returns, so invalidateAll in the constructor finds it set
     * and overwrites it with 0x1.
     */
    private long dirtyFlags = -1L;
    /**
     * There is nothing to evaluate, so running the bindings only clears the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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

    /**
     * It marks bit 0x1 under the lock and then requests a rebind from the base class outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No local fields are observed, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
