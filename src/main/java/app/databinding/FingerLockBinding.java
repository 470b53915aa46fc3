/*
 * Concrete binding built on AnimButtonBinding. The constructor maps five slots, passes slots 1 to
 * 4 to the superclass constructor, and keeps slot 0 as the root LinearLayout. A dirty flag guarded
 * by the instance lock is set to 1 at construction, and executeBindings clears it.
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

public class FingerLockBinding extends AnimButtonBinding {
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 hold the image, the animation view, the message text and the button, in id
        // order. Slot 0 is the root.
        sViewsWithIds.put(R.id.tvFinger, 1);
        sViewsWithIds.put(R.id.animationView, 2);
        sViewsWithIds.put(R.id.tvMsg, 3);
        sViewsWithIds.put(R.id.btnLock, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FingerLockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FingerLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order. The LottieAnimationView comes from slot 2,
        // then the Button from slot 4, the ImageView from slot 1 and the TextView from slot 3.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields. The empty switch matches
        // nothing, and false requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
