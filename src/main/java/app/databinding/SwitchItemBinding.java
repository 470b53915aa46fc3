/*
 * Keeps a settings-style row's description text, icon, Switch and title text as public final
 * fields. A subclass sets them once through the constructor, after ViewDataBinding has taken the
 * component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Switch switchView;
    @NonNull
    public final TextView titleText;

    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descText
        , ImageView icon
        , Switch switchView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.icon = icon;
        this.switchView = switchView;
        this.titleText = titleText;
    }

}
