/*
 * Stores two TextViews that a subclass passes in once the base binding has its component, root and
 * local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView text1;
     public final TextView text2;
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text1,  TextView text2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
        this.text2 = text2;
    }
}
