/*
 * Holds three LinearLayout panels, left, center and right. All three share a type, so a subclass
 * constructor must pass them in exactly that order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTripleLinearBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout leftPanel;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout centerPanel;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rightPanel;

    protected AbstractTripleLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout leftPanel
        , android.widget.LinearLayout centerPanel
        , android.widget.LinearLayout rightPanel
    ) {
        // The panels are stored in argument order. Passing them in any other order would still
        // compile but place the wrong panel in each field.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
    }

}
