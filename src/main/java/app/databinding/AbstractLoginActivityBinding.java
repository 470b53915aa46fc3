package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the login screen binding: eighteen views plus a LoginActivity reference that
 * implementations receive through setActivity.
 */
public abstract class AbstractLoginActivityBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.Button loginButton;
    @androidx.annotation.NonNull
    public final android.widget.Button registerButton;
    @androidx.annotation.NonNull
    public final android.widget.Button forgotButton;
    @androidx.annotation.NonNull
    public final android.widget.Button wechatButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton closeButton;
    @androidx.annotation.NonNull
    public final android.widget.Button sendCodeButton;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox agreeCheck;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox rememberCheck;
    @androidx.annotation.NonNull
    public final android.widget.EditText accountEdit;
    @androidx.annotation.NonNull
    public final android.widget.EditText passwordEdit;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout formLayout;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout footerLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView hintText;
    @androidx.annotation.NonNull
    public final android.widget.TextView errorText;
    @androidx.annotation.NonNull
    public final android.widget.TextView linkText;
    /**
     * Never assigned in this class, so it stays null until a subclass assigns it.
     */
    protected com.eldaza.money.login.LoginActivity mActivity;

    /**
     * There are eighteen positional view parameters, and many share a type: five Buttons, four
     * TextViews, two EditTexts, two CheckBoxes and two LinearLayouts. Every subclass call must
     * match this order exactly.
     */
    protected AbstractLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button loginButton
        , android.widget.Button registerButton
        , android.widget.Button forgotButton
        , android.widget.Button wechatButton
        , android.widget.ImageButton closeButton
        , android.widget.Button sendCodeButton
        , android.widget.CheckBox agreeCheck
        , android.widget.CheckBox rememberCheck
        , android.widget.EditText accountEdit
        , android.widget.EditText passwordEdit
        , android.widget.LinearLayout formLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout footerLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleText
        , android.widget.TextView hintText
        , android.widget.TextView errorText
        , android.widget.TextView linkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.forgotButton = forgotButton;
        this.wechatButton = wechatButton;
        this.closeButton = closeButton;
        this.sendCodeButton = sendCodeButton;
        this.agreeCheck = agreeCheck;
        this.rememberCheck = rememberCheck;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.formLayout = formLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.linkText = linkText;
    }

    public abstract void setActivity(@androidx.annotation.Nullable com.eldaza.money.login.LoginActivity activity);
}
