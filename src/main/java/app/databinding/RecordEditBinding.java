/*
 * Concrete binding for a record-editing form. Ten view ids map to slots 1–10, mapBindings fills an
 * eleven-slot array with the LinearLayout root at slot 0, and the constructor casts each slot to
 * its widget type and passes it to RecordBaseBinding. The only state is a dirty flag, set by
 * invalidateAll and cleared by executeBindings. No variables or observed fields feed a binding
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.MoneyEditText;
import com.eldaza.money.view.MoneyKeyBoard;

public class RecordEditBinding extends RecordBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots follow the layout's order from toolbar (1) through keyBoard (10); mapBindings
        // places each found view at its listed index.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.categoryCard, 2);
        viewsWithIds.put(R.id.ivCategoryIcon, 3);
        viewsWithIds.put(R.id.tvCategoryTitle, 4);
        viewsWithIds.put(R.id.tvCategoryDesc, 5);
        viewsWithIds.put(R.id.tvMoneyType, 6);
        viewsWithIds.put(R.id.etAmount, 7);
        viewsWithIds.put(R.id.tvFund, 8);
        viewsWithIds.put(R.id.tvRemark, 9);
        viewsWithIds.put(R.id.keyBoard, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // all bindings start out dirty
    private long mDirtyFlags = -1L;

    public RecordEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the root plus ten ids; adding an eleventh id at slot 11 would need this raised
        // to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private RecordEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in alphabetical order of the view ids (categoryCard, etAmount, ivCategoryIcon,
        // keyBoard, toolbar, tvCategoryDesc, tvCategoryTitle, tvFund, tvMoneyType, tvRemark), so
        // slot numbers appear shuffled. The list must line up with the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (MoneyEditText) bindings[7]
            , (ImageView) bindings[3]
            , (MoneyKeyBoard) bindings[10]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared and the binding is then attached to the root, so a later lookup on
        // this view returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After construction hasPendingBindings returns true, because the flag is 1 until the
        // scheduled pass calls executeBindings.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // A pass does no view work; it only resets the flag so hasPendingBindings turns false.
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
