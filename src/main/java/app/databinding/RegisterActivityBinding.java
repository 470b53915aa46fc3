/*
 * Binds a layout of two buttons, a checkbox, four text inputs, a divider, a toolbar, two text
 * views and an inner layout, and routes the two buttons' clicks to a RegisterActivity. setActivity
 * stores the activity and raises flag 0x1, invalidateAll sets flag 0x2, and both request a rebind.
 * executeBindings snapshots and clears the flags under the lock. If either bit is set, it builds
 * or reuses two small listener objects bound to the current activity and installs them on the
 * buttons. With no activity, the buttons receive a null listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.login.RegisterActivity;

public class RegisterActivityBinding extends RegisterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slot 0 is the root and slots 1 and 2 are the two buttons.
        // The buttons are not listed here and have their tags cleared after mapping, giving 13
        // slots in all.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.etAccount, 5);
        sViewsWithIds.put(R.id.vgCode, 6);
        sViewsWithIds.put(R.id.etCode, 7);
        sViewsWithIds.put(R.id.lineCode, 8);
        sViewsWithIds.put(R.id.etPassword, 9);
        sViewsWithIds.put(R.id.etNickName, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(R.id.tvLink2, 12);
    }


    /**
     * Cached listener instances, created on the first bind that has an activity and reused on
     * later rebinds with only their activity swapped.
     */
    private RegisterClickListenerAndroidView1ViewOnClickListener registerListener;
    private SendCodeClickListenerAndroidView0ViewOnClickListener sendCodeListener;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout2;

    public RegisterActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RegisterActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (CheckBox) bindings[11]
            , (EditText) bindings[5]
            , (EditText) bindings[7]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (View) bindings[8]
            , (Toolbar) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
        );
        this.sendCodeButton.setTag(null);
        this.registerButton.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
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
                // Uses bit 0x2 because bit 0x1 belongs to the activity; either bit passes the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(RegisterActivity activity) {
        // The field is set before the dirty bit, so the rebind that follows sees the new activity.
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setActivity arriving during this
            // pass raises its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RegisterActivity activity = this.mActivity;
        RegisterClickListenerAndroidView1ViewOnClickListener androidViewViewOnClickListener = null;
        SendCodeClickListenerAndroidView0ViewOnClickListener androidViewViewOnClickListener1 = null;
        // Example: construction leaves 0x2, and setActivity adds 0x1. Both 0x2 & 0x3 and 0x3 & 0x3
        // are nonzero, so the listener block runs whenever either has happened since the last
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // listeners are only created once an activity is bound
            if (activity != null) {
                RegisterClickListenerAndroidView1ViewOnClickListener registerClickListenerFValue = this.registerListener;
                // Creates the listener only when the cached field is null and otherwise reuses it;
                // withActivity then points it at the current activity and returns it.
                androidViewViewOnClickListener = ((registerClickListenerFValue == null) ? (this.registerListener = new RegisterClickListenerAndroidView1ViewOnClickListener()) : registerClickListenerFValue).withActivity(activity);
                SendCodeClickListenerAndroidView0ViewOnClickListener sendCodeClickListenerFValue = this.sendCodeListener;
                androidViewViewOnClickListener1 = ((sendCodeClickListenerFValue == null) ? (this.sendCodeListener = new SendCodeClickListenerAndroidView0ViewOnClickListener()) : sendCodeClickListenerFValue).withActivity(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.sendCodeButton.setOnClickListener(androidViewViewOnClickListener1);
            this.registerButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    public static class SendCodeClickListenerAndroidView0ViewOnClickListener implements android.view.View.OnClickListener{
        private RegisterActivity activity;
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.sendCode(arg0);
        }
        /**
         * Returns null rather than this for a null activity, so a button gets this listener only
         * while an activity is present.
         */
        public SendCodeClickListenerAndroidView0ViewOnClickListener withActivity(RegisterActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }
    public static class RegisterClickListenerAndroidView1ViewOnClickListener implements android.view.View.OnClickListener{
        private RegisterActivity activity;
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.register(arg0);
        }
        public RegisterClickListenerAndroidView1ViewOnClickListener withActivity(RegisterActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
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
