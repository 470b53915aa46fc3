/*
 * Holds typed references to a close button, two ImageViews and three TextViews, which subclasses
 * supply after mapping them from an inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView actionText;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, ImageView iconView, ImageView badgeView, TextView titleText,
            TextView messageText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }
}
