/*
 * Holds fixed references to four views of one item layout so callers can reach them without
 * looking them up. A subclass constructor finds the views and passes them in. The static bind
 * helpers attach a view already inflated from vh_book_horization to its binding object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class AbstractBookItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView selectIcon;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView card;
    @androidx.annotation.NonNull
    public final android.widget.TextView descText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    protected AbstractBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView selectIcon
        , androidx.cardview.widget.CardView card
        , android.widget.TextView descText
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here, so a binding keeps the same four views for its
        // whole life.
        this.selectIcon = selectIcon;
        this.card = card;
        this.descText = descText;
        this.titleText = titleText;
    }

    //bind item layout
    @Deprecated
    public static AbstractBookItemBinding bindWithComponent(View root, Object bindingComponent) {
        // The view must come from vh_book_horization. The cast assumes the binding made for that
        // layout id is this type, and it throws ClassCastException if it is not.
        return (AbstractBookItemBinding)bind(bindingComponent, root, R.layout.vh_book_horization);
    }

    public static AbstractBookItemBinding bind(View view) {
        // Shorthand for bindWithComponent that passes DataBindingUtil.getDefaultComponent() as the component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
