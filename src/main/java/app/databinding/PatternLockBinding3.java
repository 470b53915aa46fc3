/*
 * Binds an inflated pattern lock layout, a root LinearLayout holding one AppPatternView, to its
 * parent binding. mapBindings fills a 2-slot array, and the private constructor casts slot 1 to
 * the pattern view and slot 0 to the root, clears the root's tag, attaches this binding and calls
 * invalidateAll. The dirty flag only marks that one rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eldaza.money.R;

public class PatternLockBinding3 extends PatternLockBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.patternView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PatternLockBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PatternLockBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view under patternView is not an
        // AppPatternView.
        super(bindingComponent, root, 0
            , (com.eldaza.money.lock.AppPatternView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0, the only flag this binding has, replacing the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
