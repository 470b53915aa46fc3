/*
 * Holds the radio button and the title and description texts of the vh_sign row, set once by a
 * concrete subclass through the constructor; the static bind methods fetch the binding registered
 * for that layout from an inflated root view.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class SignItemBinding extends ViewDataBinding {

    protected SignItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radio, TextView textTitle, TextView textDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radio = radio;
        this.textTitle = textTitle;
        this.textDesc = textDesc;
    }

    public final RadioButton radio;
    public final TextView textTitle;
    public final TextView textDesc;

    //bind
    @Deprecated
    public static SignItemBinding bind(View root, Object bindingComponent) {
        return (SignItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.vh_sign);
    }

    public static SignItemBinding bindWithComponent(View root) {
        // Uses DataBindingUtil's default component, null unless the app has set one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

}
