/*
 * Abstract holder for a single ImageView, stored from the ivStatus argument as statusView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding2 extends ViewDataBinding {
    
    
    protected StatusItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = ivStatus;
    }
    // views
    @NonNull
    public final android.widget.ImageView statusView;
}
