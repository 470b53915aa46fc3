/*
 * Abstract holder for eleven views: a button, two EditTexts, two LinearLayouts, a Toolbar, four
 * TextViews and an ImageView. The constructor passes only the component, root and field count to
 * ViewDataBinding and keeps the views in public final fields. Several arguments are stored under
 * other names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
    
    
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin
        , android.widget.EditText etAccount
        , android.widget.EditText etPassword
        , android.widget.LinearLayout llJG
        , android.widget.LinearLayout llLoading
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvJGDesc
        , android.widget.TextView tvJGLink
        , android.widget.TextView tvJGNorice
        , android.widget.TextView tvLoading
        , android.widget.ImageView tvMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The btnLogin argument is stored as btnMove. The ll and tv arguments are stored as
        // jgLayout, loadingLayout, jgDescView, jgLinkView, jgNoticeView, loadingView and msgView.
        this.btnMove = btnLogin;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.jgLayout = llJG;
        this.loadingLayout = llLoading;
        this.toolbar = toolbar;
        this.jgDescView = tvJGDesc;
        this.jgLinkView = tvJGLink;
        this.jgNoticeView = tvJGNorice;
        this.loadingView = tvLoading;
        this.msgView = tvMsg;
    }
    // views
    @NonNull
    public final android.widget.Button btnMove;
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.LinearLayout jgLayout;
    @NonNull
    public final android.widget.LinearLayout loadingLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView jgDescView;
    @NonNull
    public final android.widget.TextView jgLinkView;
    @NonNull
    public final android.widget.TextView jgNoticeView;
    @NonNull
    public final android.widget.TextView loadingView;
    /**
     * msgView is an ImageView even though its argument is named tvMsg.
     */
    @NonNull
    public final android.widget.ImageView msgView;
}
