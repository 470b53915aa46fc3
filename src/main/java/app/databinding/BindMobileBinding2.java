/*
 * Attaches click listeners to two buttons of a LinearLayout-rooted layout so that clicks reach a
 * BindMobileActivity's bind and sendCode methods. State flows through mDirtyFlags: setActivity
 * sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes a snapshot and clears it
 * under the object lock before it touches any view. The two listener objects are created on first
 * use and then reused, and only their activity reference changes between rebinds. The other views
 * are looked up by id and handed to the parent for direct access.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.login.BindMobileActivity;

public class BindMobileBinding2 extends  BindMobileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 hold the two buttons, which are not mapped by id here, so the id lookups
        // start at slot 3.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.etAccount, 4);
        sViewsWithIds.put(R.id.vgCode, 5);
        sViewsWithIds.put(R.id.etCode, 6);
        sViewsWithIds.put(R.id.lineCode, 7);
        sViewsWithIds.put(R.id.vgPassword, 8);
        sViewsWithIds.put(R.id.etPassword, 9);
        sViewsWithIds.put(R.id.linePassword, 10);
    }
    // views
    private final LinearLayout mboundView0;
    // listeners
    private BindClickListener mActivityBindAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null and are filled on the first rebind that has an activity.
     * Later rebinds reuse the same instances.
     */
    private SendCodeClickListener mActivitySendCodeAndroidViewViewOnClickListener;

    public BindMobileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root in slot 0, the two buttons in slots 1 and 2, and the eight ids above
        // in slots 3 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BindMobileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. For example, the
        // button in slot 2 is passed before the one in slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[9]
            , (View) bindings[7]
            , (View) bindings[10]
            , (Toolbar) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            );
        // Clears the two buttons' tags after mapping, as is done for the root just below.
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x2. The 0x3 mask in executeBindings still matches
                // it, so the listeners are reapplied even if setActivity was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setActivity that runs during
            // the rest of this method sets its bit on the fresh zero and requests its own rebind,
            // so its change is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindMobileActivity activity = this.activity;
        BindClickListener activityBindListener = null;
        SendCodeClickListener activitySendCodeListener = null;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the listeners are
        // reapplied. After only setActivity they are 0x1, and 0x1 & 0x3 is 1. When neither bit is
        // set the buttons are left alone.
        long activityDirty = dirtyFlags & 0x3L;

        // listeners are reused and only handed out while an activity is set
        if (activityDirty != 0 && activity != null) {
            BindClickListener bindListener = mActivityBindAndroidViewViewOnClickListener;
            if (bindListener == null) {
                bindListener = new BindClickListener();
                mActivityBindAndroidViewViewOnClickListener = bindListener;
            }
            // Inside this branch the activity is non-null, so setActivity returns the listener
            // itself rather than null.
            activityBindListener = bindListener.setActivity(activity);
            SendCodeClickListener sendCodeListener = mActivitySendCodeAndroidViewViewOnClickListener;
            if (sendCodeListener == null) {
                sendCodeListener = new SendCodeClickListener();
                mActivitySendCodeAndroidViewViewOnClickListener = sendCodeListener;
            }
            activitySendCodeListener = sendCodeListener.setActivity(activity);
        }
        // With a null activity both locals stay null, so the buttons' click listeners are cleared
        // instead of staying tied to an earlier activity.
        if (activityDirty != 0) {
            this.buttonFirst.setOnClickListener(activityBindListener);
            this.buttonSecond.setOnClickListener(activitySendCodeListener);
        }
    }

    // Listener Stub Implementations
    public static class BindClickListener implements android.view.View.OnClickListener{
        private BindMobileActivity value;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener to
         * remove the handler.
         */
        public BindClickListener setActivity(BindMobileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the activity's bind method.
            this.value.bind(view);
        }
    }
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        private BindMobileActivity value;
        /**
         * Works the same way as BindClickListener.setActivity: it stores the value and returns
         * null when the value is null.
         */
        public SendCodeClickListener setActivity(BindMobileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the activity's sendCode method.
            this.value.sendCode(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setActivity(BindMobileActivity Activity) {
        // Stores the activity before marking bit 0x1 and requesting a rebind, so the next
        // executeBindings reads the new value through this.activity.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The activity is not accepted through this path. It reaches the binding only through
        // setActivity, while this method stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observable field is tracked and this never
        // marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }
}
