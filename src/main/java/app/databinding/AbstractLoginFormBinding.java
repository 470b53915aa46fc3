/*
 * Holds eight view references for a form with account, password and URL inputs, a layout named
 * jgLayout, a loading area with its own text, a toolbar and one button. Only a subclass
 * constructor fills them, and there is no static bind helper.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoginFormBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.Button button;
    @androidx.annotation.NonNull
    public final android.widget.EditText accountEdit;
    @androidx.annotation.NonNull
    public final android.widget.EditText passwordEdit;
    @androidx.annotation.NonNull
    public final android.widget.EditText urlEdit;
    /**
     * jgLayout and loadingLayout are both LinearLayout. The argument position is the only thing
     * that tells them apart.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout jgLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout loadingLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView loadingText;

    protected AbstractLoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.EditText accountEdit
        , android.widget.EditText passwordEdit
        , android.widget.EditText urlEdit
        , android.widget.LinearLayout jgLayout
        , android.widget.LinearLayout loadingLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView loadingText
    ) {
        // The three EditText parameters arrive in the order account, password, url.
        // LoginFormBinding passes etAccount, etPassword and etUrl to them in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.urlEdit = urlEdit;
        this.jgLayout = jgLayout;
        this.loadingLayout = loadingLayout;
        this.toolbar = toolbar;
        this.loadingText = loadingText;
    }

}
