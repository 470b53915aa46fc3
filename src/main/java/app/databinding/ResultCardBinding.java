/*
 * Concrete binding for a result card. Four ids map to slots 1–4 and mapBindings fills a five-slot
 * array whose slot 0 is a FrameLayout root. The constructor passes the colour background and three
 * TextViews to CardBaseBinding. A dirty flag set by invalidateAll and cleared by executeBindings
 * is the only state, and no variables or observed fields drive a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class ResultCardBinding extends CardBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // colorBg is mapped as a plain View and the other three as TextViews, matching the casts
        // in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.colorBg, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.tvContent, 3);
        viewsWithIds.put(R.id.tvResult, 4);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // all bindings start out dirty
    private long mDirtyFlags = -1L;

    public ResultCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 equals root plus four ids; any new slot beyond 4 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ResultCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in alphabetical order of the ids (colorBg, tvContent, tvResult, tvTitle),
        // giving slots 1, 3, 4, 2. The superclass parameter order must match.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // The root is cast to FrameLayout, so a different root type in the layout would fail at
        // this cast.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the card dirty and requests a pass; hasPendingBindings returns true until
        // executeBindings runs.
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
