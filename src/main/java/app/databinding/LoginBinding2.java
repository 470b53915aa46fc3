/*
 * Binds a login screen and wires three buttons to LoginActivity through reusable click listeners.
 * setActivity stores the activity, raises dirty bit 0x1 and requests a rebind, while invalidateAll
 * raises bit 0x2. executeBindings copies and clears the flags under the lock. If either bit is
 * set, it points each listener at the activity and assigns it to its button; a null activity
 * leaves the buttons without click listeners. Each listener class keeps one activity and forwards
 * its click to one activity method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.login.LoginActivity;

public class LoginBinding2 extends AbstractLoginActivityBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 18 are located by these ids. Slots 1 to 3 are not listed, so mapBindings fills
     * them from the views' binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.llWXLogin, 5);
        sViewsWithIds.put(R.id.btnWXLogin, 6);
        sViewsWithIds.put(R.id.llLinkWX, 7);
        sViewsWithIds.put(R.id.checkboxWX, 8);
        sViewsWithIds.put(R.id.tvLinkWX, 9);
        sViewsWithIds.put(R.id.btnOther, 10);
        sViewsWithIds.put(R.id.llOtherLogin, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.etAccount, 13);
        sViewsWithIds.put(R.id.etPassword, 14);
        sViewsWithIds.put(R.id.checkbox, 15);
        sViewsWithIds.put(R.id.tvLink2, 16);
        sViewsWithIds.put(R.id.tvLastHint, 17);
        sViewsWithIds.put(R.id.btnWX, 18);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private app.databinding.LoginBinding2.LoginClickListener loginListener;
    /**
     * These listeners and loginListener start null and are created in executeBindings the first
     * time a non-null activity is seen; later rebinds reuse the same objects.
     */
    private app.databinding.LoginBinding2.ForgetPasswordClickListener forgetPasswordListener;
    private app.databinding.LoginBinding2.RegisterClickListener registerListener;
    /**
     * Starts with every bit set; bit 0x1 marks an activity change and 0x2 a full rebind request.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3], (Button) bindings[1], (Button) bindings[10], (Button) bindings[2]
            , (ImageButton) bindings[18], (Button) bindings[6], (CheckBox) bindings[15], (CheckBox) bindings[8]
            , (EditText) bindings[13], (EditText) bindings[14], (LinearLayout) bindings[7]
            , (NestedScrollView) bindings[11], (LinearLayout) bindings[5], (Toolbar) bindings[4]
            , (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[12]);
        // Clears the binding tags through which mapBindings found these three buttons.
        this.forgetPasswordButton.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and drops a pending activity bit, but executeBindings tests
                // mask 0x3 and reads mActivity either way, so the activity is still applied.
                mDirtyFlags = 0x2L;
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

    /**
     * Stores the activity before raising bit 0x1, so the next executeBindings reads the new value;
     * notifyPropertyChanged(1) informs registered property callbacks, and requestRebind schedules
     * the bind.
     */
    @Override
    public void setActivity(com.eldaza.money.login.LoginActivity Activity) {
        this.mActivity = Activity;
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
            // Copying and clearing inside the lock means a setActivity that arrives during this
            // pass raises a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldaza.money.login.LoginActivity activity = this.mActivity;
        app.databinding.LoginBinding2.RegisterClickListener activityRegisterAndroidViewViewOnClickListener = null;
        app.databinding.LoginBinding2.ForgetPasswordClickListener activityForgetPasswordAndroidViewViewOnClickListener = null;
        app.databinding.LoginBinding2.LoginClickListener activityLoginAndroidViewViewOnClickListener = null;

        // For example, after setActivity alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt; with flags at 0 the whole pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                // When activity is null the three locals stay null, and the buttons below receive
                // null listeners.
                if (activity != null) {
                    // read activity::login
                    if (loginListener == null) { loginListener = new LoginBinding2.LoginClickListener(); }
                    // setActivity returns the listener itself for a non-null activity, so this
                    // local becomes the button's handler.
                    activityLoginAndroidViewViewOnClickListener = loginListener.setActivity(activity);
                    // read activity::forgetPassword
                    if (forgetPasswordListener == null) { forgetPasswordListener = new LoginBinding2.ForgetPasswordClickListener(); }
                    activityForgetPasswordAndroidViewViewOnClickListener = forgetPasswordListener.setActivity(activity);
                    // read activity::register
                    if (registerListener == null) { registerListener = new LoginBinding2.RegisterClickListener(); }
                    activityRegisterAndroidViewViewOnClickListener = registerListener.setActivity(activity);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.forgetPasswordButton.setOnClickListener(activityForgetPasswordAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(activityLoginAndroidViewViewOnClickListener);
            this.registerButton.setOnClickListener(activityRegisterAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class LoginClickListener implements android.view.View.OnClickListener{
        /**
         * Set through setActivity; onClick dereferences it, which works for a listener attached by
         * executeBindings because a null activity yields no listener there.
         */
        private LoginActivity activity;

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.login(arg0);
        }

        public LoginClickListener setActivity(LoginActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return activity == null ? null : this;
        }
    }

    /**
     * Forwards a click, with the clicked view, to LoginActivity.forgetPassword.
     */
    public static class ForgetPasswordClickListener implements android.view.View.OnClickListener{
        private LoginActivity activity;

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.forgetPassword(arg0);
        }

        public ForgetPasswordClickListener setActivity(LoginActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }

    /**
     * Forwards a click, with the clicked view, to LoginActivity.register.
     */
    public static class RegisterClickListener implements android.view.View.OnClickListener{
        private LoginActivity activity;

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.register(arg0);
        }

        public RegisterClickListener setActivity(LoginActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
