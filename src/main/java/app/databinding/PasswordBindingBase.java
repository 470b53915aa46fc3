/*
 * Declares the toolbar, old and new password fields and two buttons as final fields;
 * PasswordBinding supplies them by slot, and ViewDataBinding receives the component, root and
 * local field count first.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class PasswordBindingBase extends ViewDataBinding {

    /**
     * Takes etPasswordNew before etPasswordOld, so callers must pass the new field ahead of the
     * old one.
     */
    protected PasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button btn, Button btnForget, EditText etPasswordNew, EditText etPasswordOld, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.btnForget = btnForget;
        this.etPasswordNew = etPasswordNew;
        this.etPasswordOld = etPasswordOld;
        this.toolbar = toolbar;
    }

    public final Button btn;
    public final Button btnForget;
    public final EditText etPasswordNew;
    public final EditText etPasswordOld;
    public final Toolbar toolbar;

}
