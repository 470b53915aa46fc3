/*
 * Holds eight view references for an item built around a ForegroundLinearLayout: two image views
 * (icon and badge), four text views and a FrameLayout container. A subclass constructor supplies
 * them, and there is no bind helper in this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractForegroundItemBinding extends ViewDataBinding {
    /**
     * This is typed as the custom ForegroundLinearLayout, so a subclass must pass that exact view
     * class, not a plain LinearLayout.
     */
    @androidx.annotation.NonNull
    public final com.eldaza.money.view.foreground.ForegroundLinearLayout foreground;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView badgeView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView detailText;
    @androidx.annotation.NonNull
    public final android.widget.TextView footerText;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;

    /**
     * The four TextView parameters share one type. Their order (title, subtitle, detail, footer)
     * decides which field each view lands in, and a mix-up still compiles.
     */
    protected AbstractForegroundItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.eldaza.money.view.foreground.ForegroundLinearLayout foreground
        , android.widget.ImageView iconView
        , android.widget.ImageView badgeView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView detailText
        , android.widget.TextView footerText
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foreground = foreground;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.container = container;
    }

}
