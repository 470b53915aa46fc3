/*
 * Abstract holder for three card views, with static bind methods that attach a binding to a view
 * already inflated from vh_book_horization_add. The constructor stores the views under new names:
 * the root argument becomes cardView, tvDesc becomes descView and tvTitle becomes titleView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class CardBinding extends ViewDataBinding {
    
    
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView root
        , android.widget.TextView tvDesc
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = root;
        this.descView = tvDesc;
        this.titleView = tvTitle;
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView descView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // Supplies the library's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the vh_book_horization_add layout id and casts it, so the view
        // must have been inflated from that layout.
        return (CardBinding)bind(component, view, R.layout.vh_book_horization_add);
    }
}
