/*
 * Declares the user centre's thirteen view references and stores whatever views a concrete
 * subclass passes to the constructor. Nine are StaticItemView rows; the others are one Button, one
 * LinearLayout, the toolbar and one TextView. There is no bind logic, and no state besides these
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.StaticItemView;

/**
 * Holds the views of the user centre (R.layout.activity_user_info).
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    public final Button btnDeleteAccount;
    public final LinearLayout container;
    public final StaticItemView itemMobile;
    public final StaticItemView itemNick;
    public final StaticItemView itemPremium;
    public final StaticItemView itemPassword;
    public final StaticItemView itemAttachment;
    public final StaticItemView itemSync;
    public final StaticItemView itemRegisterTime;
    public final Toolbar toolbar;
    /**
     * btnLogout is typed TextView, unlike btnDeleteAccount, so only TextView methods are available
     * through this field.
     */
    public final TextView btnLogout;
    public final StaticItemView itemAccount;
    public final StaticItemView itemWechat;

    /**
     * Parameters are positional, and nine share StaticItemView, so a swapped argument compiles and
     * stores the wrong row in a field.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDeleteAccount
        , LinearLayout container
        , StaticItemView itemMobile
        , StaticItemView itemNick
        , StaticItemView itemPremium
        , StaticItemView itemPassword
        , StaticItemView itemAttachment
        , StaticItemView itemSync
        , StaticItemView itemRegisterTime
        , Toolbar toolbar
        , TextView btnLogout
        , StaticItemView itemAccount
        , StaticItemView itemWechat
        ) {
        // Passes the observed-field count on before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteAccount = btnDeleteAccount;
        this.container = container;
        this.itemMobile = itemMobile;
        this.itemNick = itemNick;
        this.itemPremium = itemPremium;
        this.itemPassword = itemPassword;
        this.itemAttachment = itemAttachment;
        this.itemSync = itemSync;
        this.itemRegisterTime = itemRegisterTime;
        this.toolbar = toolbar;
        this.btnLogout = btnLogout;
        this.itemAccount = itemAccount;
        this.itemWechat = itemWechat;
    }
}
