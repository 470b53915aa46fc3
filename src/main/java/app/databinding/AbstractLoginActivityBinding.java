/*
 * Holds eighteen view references for a login screen, along with a slot for a LoginActivity layout
 * variable. A subclass constructor passes every view in the declared order. setActivity is
 * abstract, so the concrete binding decides how the activity value is kept and when views are
 * refreshed. The screen has two parallel sets of controls, each with its own agreement checkbox
 * and container layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoginActivityBinding extends ViewDataBinding {
    /**
     * Four plain Buttons come first and one ImageButton follows. Because the Button parameters
     * share a type, their order alone decides which field each view fills.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button forgetPasswordButton;
    @androidx.annotation.NonNull
    public final android.widget.Button loginButton;
    @androidx.annotation.NonNull
    public final android.widget.Button otherLoginButton;
    @androidx.annotation.NonNull
    public final android.widget.Button registerButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton wechatButton;
    @androidx.annotation.NonNull
    public final android.widget.Button wechatLoginButton;
    /**
     * There are two separate CheckBox fields. Code that reads agreement state has to pick the one
     * that belongs to the controls in use.
     */
    @androidx.annotation.NonNull
    public final android.widget.CheckBox agreeCheck;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox wechatAgreeCheck;
    /**
     * accountEdit and passwordEdit are both EditText, so a swapped argument would compile and put
     * the password view in the account field.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText accountEdit;
    @androidx.annotation.NonNull
    public final android.widget.EditText passwordEdit;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout wechatLinkLayout;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView otherLoginView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout wechatLoginLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView lastHintText;
    @androidx.annotation.NonNull
    public final android.widget.TextView linkText;
    @androidx.annotation.NonNull
    public final android.widget.TextView wechatLinkText;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    /**
     * Subclasses can see this field, but nothing in this class writes to it.
     */
    protected com.eldaza.money.login.LoginActivity mActivity;

    protected AbstractLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button forgetPasswordButton
        , android.widget.Button loginButton
        , android.widget.Button otherLoginButton
        , android.widget.Button registerButton
        , android.widget.ImageButton wechatButton
        , android.widget.Button wechatLoginButton
        , android.widget.CheckBox agreeCheck
        , android.widget.CheckBox wechatAgreeCheck
        , android.widget.EditText accountEdit
        , android.widget.EditText passwordEdit
        , android.widget.LinearLayout wechatLinkLayout
        , androidx.core.widget.NestedScrollView otherLoginView
        , android.widget.LinearLayout wechatLoginLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView lastHintText
        , android.widget.TextView linkText
        , android.widget.TextView wechatLinkText
        , android.widget.TextView titleText
    ) {
        // super must run first; only after it returns can the final view fields be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.forgetPasswordButton = forgetPasswordButton;
        this.loginButton = loginButton;
        this.otherLoginButton = otherLoginButton;
        this.registerButton = registerButton;
        this.wechatButton = wechatButton;
        this.wechatLoginButton = wechatLoginButton;
        this.agreeCheck = agreeCheck;
        this.wechatAgreeCheck = wechatAgreeCheck;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.wechatLinkLayout = wechatLinkLayout;
        this.otherLoginView = otherLoginView;
        this.wechatLoginLayout = wechatLoginLayout;
        this.toolbar = toolbar;
        this.lastHintText = lastHintText;
        this.linkText = linkText;
        this.wechatLinkText = wechatLinkText;
        this.titleText = titleText;
    }

    /**
     * The parameter is marked Nullable, so every implementation must accept null for the activity.
     */
    public abstract void setActivity(@androidx.annotation.Nullable com.eldaza.money.login.LoginActivity activity);
}
