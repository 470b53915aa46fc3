/*
 * Binds a layout whose LinearLayout root holds a toolbar, two text inputs, an image, a text view,
 * three buttons and an inner layout, with no data variables. The public constructor lets
 * ViewDataBinding.mapBindings collect the views into a ten-slot array. The private constructor
 * casts each slot and hands it to FeedbackBindingBase, which keeps the views as public fields.
 * After that only the dirty flags change: invalidateAll sets them and requests a rebind, and
 * executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public class FeedbackBinding extends FeedbackBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total: the root at 0 and these nine ids at 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.tvOther, 5);
        sViewsWithIds.put(R.id.btnWx, 6);
        sViewsWithIds.put(R.id.btnEmail, 7);
        sViewsWithIds.put(R.id.llQuestion, 8);
        sViewsWithIds.put(R.id.btnExport, 9);
    }


    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 7,
        // filled from R.id.btnEmail, becomes btnEmail, and slot 1 becomes toolbar.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[9]
            , (Button) bindings[6]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[8]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag the root carried during view lookup; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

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
