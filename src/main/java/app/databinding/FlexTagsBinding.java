/*
 * Abstract holder for a FlexboxLayout and an ImageButton. The constructor keeps the ibClose
 * argument as closeButton and passes only the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FlexTagsBinding extends ViewDataBinding {
    
    
    protected FlexTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.flexbox.FlexboxLayout flexLayout
        , android.widget.ImageButton ibClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexLayout = flexLayout;
        this.closeButton = ibClose;
    }
    // views
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexLayout;
    @NonNull
    public final android.widget.ImageButton closeButton;
}
