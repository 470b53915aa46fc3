/*
 * Holds ten view references for a screen built around a SwipeRefreshLayout, including a button, a
 * container, an edit field, two image views, a toolbar and three text views. A subclass
 * constructor supplies them by position, and no bind helper exists.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSwipeRefreshBinding extends ViewDataBinding {
    /**
     * The fields carry generic names such as container, leftIcon and footerText. Which layout view
     * each one holds is set only by the subclass that passes the views in.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button button;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public final android.widget.EditText editText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView leftIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView rightIcon;
    /**
     * This is the only field typed as SwipeRefreshLayout, so the refresh view can only land here.
     */
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView footerText;

    protected AbstractSwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.LinearLayout container
        , android.widget.EditText editText
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView footerText
    ) {
        // The three TextView parameters (title, subtitle, footer) share a type, so only their
        // position decides the mapping.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.editText = editText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
