/*
 * Binds a layout with ten identified views plus a root LinearLayout into the fields of a
 * swipe-refresh style parent, and declares no variables. mapBindings gathers the views, the
 * private constructor casts and forwards them, and then the root is tagged and invalidated. The
 * only state is the dirty flag, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class QuestionCardBinding extends AbstractSwipeRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers 1 to 10 are taken from this table, and 0 stays free for the root, which
        // makes the array size 11.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.swipeRefreshLayout, 2);
        viewsWithIds.put(R.id.tvQuestion, 3);
        viewsWithIds.put(R.id.cardCheap, 4);
        viewsWithIds.put(R.id.tvName, 5);
        viewsWithIds.put(R.id.iv_question, 6);
        viewsWithIds.put(R.id.tvAction, 7);
        viewsWithIds.put(R.id.btnUse, 8);
        viewsWithIds.put(R.id.etAccount, 9);
        viewsWithIds.put(R.id.image, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public QuestionCardBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings searches the tree under root and places each listed view at its slot. A slot
        // stays null when its id is absent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private QuestionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in alphabetical order of the ids. btnUse (slot 8) fills button,
        // cardCheap (slot 4) fills container, and tvQuestion (slot 3) fills footerText. Each cast
        // must match the real view class, or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root view. Clearing its plain tag and then calling setRootTag stores this
        // binding on the root so it can be found from that view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 marks every bit dirty. invalidateAll() in the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    /**
     * Nothing is computed or written to views. Clearing the flag under the lock is the whole run,
     * and afterwards hasPendingBindings returns false.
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
     * hasPendingBindings returns true once this sets 0x1. The rebind is requested after the lock
     * is released.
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
     * The case list is empty because the parent was given 0 local fields. Every call returns
     * false, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
