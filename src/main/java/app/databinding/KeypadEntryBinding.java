/*
 * Binds a layout with 26 identified views plus a root LinearLayout, and has no variables or
 * expressions to evaluate. The public constructor uses mapBindings to collect the views into an
 * array. The private constructor casts each slot to its view type, hands the views to the parent,
 * tags the root and marks the binding dirty. From then on the dirty flag is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under
 * this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class KeypadEntryBinding extends BookDetailBinding {

    /**
     * Null here means there are no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * mapped indices run from 1 to 26 and the array size is 27.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Changing a number here also changes which constructor argument below reads that view,
        // because the argument list indexes the array directly.
        viewsWithIds.put(R.id.tvFund, 1);
        viewsWithIds.put(R.id.tvRemark, 2);
        viewsWithIds.put(R.id.key1, 3);
        viewsWithIds.put(R.id.key4, 4);
        viewsWithIds.put(R.id.key7, 5);
        viewsWithIds.put(R.id.keyExtra, 6);
        viewsWithIds.put(R.id.ivMsg, 7);
        viewsWithIds.put(R.id.tvExtraMsg, 8);
        viewsWithIds.put(R.id.key2, 9);
        viewsWithIds.put(R.id.key5, 10);
        viewsWithIds.put(R.id.key8, 11);
        viewsWithIds.put(R.id.key0, 12);
        viewsWithIds.put(R.id.key3, 13);
        viewsWithIds.put(R.id.key6, 14);
        viewsWithIds.put(R.id.key9, 15);
        viewsWithIds.put(R.id.keyDot, 16);
        viewsWithIds.put(R.id.keyDelete, 17);
        viewsWithIds.put(R.id.keyAdd, 18);
        viewsWithIds.put(R.id.keyMinus, 19);
        viewsWithIds.put(R.id.keyOK, 20);
        viewsWithIds.put(R.id.llVoice, 21);
        viewsWithIds.put(R.id.tvContent, 22);
        viewsWithIds.put(R.id.btnKeyBoard, 23);
        viewsWithIds.put(R.id.btnVoice, 24);
        viewsWithIds.put(R.id.btnCheck, 25);
        viewsWithIds.put(R.id.tvPayTint, 26);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public KeypadEntryBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree under root and puts each view whose id appears in
        // viewsWithIds at its mapped index. An id that the layout lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }
    private KeypadEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of the id names, not the table order. For
        // example, btnCheck at slot 25 comes first, and key1 at slot 3 is the sixth argument. A
        // slot that holds a view of another type makes its cast throw ClassCastException. The 0
        // tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view itself, which has no entry in viewsWithIds.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's plain view tag, which mapBindings consulted while mapping.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings has run.
        invalidateAll();
    }
    /**
     * Starts with every bit set. invalidateAll() in the constructor replaces it with 0x1 before the
     * constructor returns.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // There are no variables or expressions, so running the bindings only clears the flag and
        // writes nothing to any view.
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
     * The lock is held only while the flag is written. requestRebind runs after the lock is
     * released, so scheduling never happens while this object's monitor is held.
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
     * The switch has no cases because zero local fields are observed. Every change notice returns
     * false and so never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
