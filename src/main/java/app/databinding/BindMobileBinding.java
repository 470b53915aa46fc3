/*
 * Declares the buttons, text fields, toolbar and layouts of the mobile-binding screen as final
 * fields that a concrete subclass supplies through the constructor. It also keeps a protected
 * activity field that this class never assigns; storing a value there is left to the abstract
 * setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.login.BindMobileActivity;

public abstract class BindMobileBinding extends ViewDataBinding {

    /**
     * Hands the first three arguments to ViewDataBinding unchanged and stores each view by
     * position, so a caller that swaps two same-typed arguments, such as editFirst and editSecond,
     * silently swaps the fields.
     */
    protected BindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonFirst, Button buttonSecond, EditText editFirst, EditText editSecond, EditText editThird, View viewFirst, View viewSecond, Toolbar toolbar, LinearLayout layoutFirst, LinearLayout layoutSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
        this.toolbar = toolbar;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
    }

    protected BindMobileActivity activity;
    public abstract void setActivity(BindMobileActivity activity) ;
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final EditText editFirst;
    public final EditText editSecond;
    public final EditText editThird;
    public final View viewFirst;
    public final View viewSecond;
    public final Toolbar toolbar;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;

}
