/*
 * Keeps seven view references for a screen made of a container, a list, a toolbar, title and
 * subtitle texts, an emptyText view and a footer. A subclass constructor finds the views and
 * passes them in the declared order, and nothing here refreshes them afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyToolbarListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    @androidx.annotation.NonNull
    public final com.eldaza.money.view.EmptyRecyclerView list;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout footer;

    protected AbstractEmptyToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , com.eldaza.money.view.EmptyRecyclerView list
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView emptyText
        , android.widget.LinearLayout footer
    ) {
        // The arguments are matched by position. Swapping two of the same type, such as titleText
        // and subtitleText, would still compile but store the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.list = list;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.footer = footer;
    }

}
