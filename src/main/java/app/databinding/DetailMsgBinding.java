/*
 * Abstract holder for the four views of a message card: a subclass constructor passes the inflated
 * views in, and callers read them straight from the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the message card (R.layout.activity_detail_msg).
 */
public abstract class DetailMsgBinding extends ViewDataBinding {

    public final View backgroundView;
    public final FrameLayout card;
    public final TextView titleText;
    public final TextView descText;

    /**
     * Hands the binding component, root and observable-field count to ViewDataBinding, then stores
     * each view. The fields are final, so these assignments are the only ones.
     */
    protected DetailMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView
        , FrameLayout card
        , TextView titleText
        , TextView descText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.card = card;
        this.titleText = titleText;
        this.descText = descText;
    }
}
