/*
 * Holds typed references to a check box, a toolbar and four text views, which a concrete subclass
 * supplies through the constructor. The base binding is set up first, and the six views are then
 * kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxToolbarBinding extends ViewDataBinding {
    public final CheckBox checkBox;
     public final Toolbar toolbar;
     public final TextView text1;
     public final TextView text2;
     public final TextView text3;
     public final TextView text4;
    protected CheckBoxToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox,  Toolbar toolbar,  TextView text1,  TextView text2,  TextView text3,  TextView text4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.toolbar = toolbar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }
}
