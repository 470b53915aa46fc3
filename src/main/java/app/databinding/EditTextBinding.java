/*
 * Holds an EditText and its label TextView. A subclass passes both views in after the base class
 * is set up with the component, the root and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
    public final EditText editText;
    public final TextView label;
    protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText,  TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.label = label;
    }
}
