/*
 * Builds the calendar binding in two steps. A static id-to-slot table lets mapBindings collect the
 * child views into an array, and the private constructor casts each slot and hands it to the
 * abstract parent. A single dirty flag records whether a binding pass is still due. With no
 * variables or observed fields, that pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.haibin.calendarview.CalendarView;

public class CalendarBindingImpl extends CalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots start at 1 because slot 0 of the mapped array holds the root layout; mapBindings
        // stores each matching view at the index given here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivBg, 1);
        viewsWithIds.put(R.id.calendarView, 2);
        viewsWithIds.put(R.id.btnShowAll, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // all bindings start out dirty
    private long mDirtyFlags = -1L;

    public CalendarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is one more than the highest slot (3): the root plus three ids. A new entry
        // at slot 4 would need this raised to 5 or its store would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the parent constructor: button takes slot 3 (btnShowAll),
        // calendarView slot 2 and ivBg slot 1, so the casts must agree with the table above.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (CalendarView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag tags the root view with this binding so later
        // lookups on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a pass, so hasPendingBindings reports true until
        // executeBindings clears the flag to 0.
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
