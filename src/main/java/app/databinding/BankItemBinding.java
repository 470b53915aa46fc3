/*
 * Holds the image and text views of the vh_bank row layout for a concrete subclass to fill through
 * the constructor; the static bind methods return that binding for an already inflated root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class BankItemBinding extends ViewDataBinding {

    protected BankItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    public final ImageView image;
    public final TextView text;

    //bind
    @Deprecated
    public static BankItemBinding bind(View root, Object bindingComponent) {
        return (BankItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.vh_bank);
    }

    public static BankItemBinding bindWithComponent(View root) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

}
