/*
 * Exposes a dialog layout's positive and negative buttons, icon, Toolbar and message text as
 * public final fields, each filled once from the constructor arguments. The constructor passes
 * component, root and field count up first so ViewDataBinding owns the root view before the five
 * fields are set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView messageText;

    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button positiveButton
        , Button negativeButton
        , ImageView icon
        , Toolbar toolbar
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.icon = icon;
        this.toolbar = toolbar;
        this.messageText = messageText;
    }

}
