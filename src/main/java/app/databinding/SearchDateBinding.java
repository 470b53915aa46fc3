/*
 * Holds the date and week TextViews of the vh_search_date layout. It gets a binding for an
 * inflated view through the data-binding library and casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class SearchDateBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView weekText;

    protected SearchDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, TextView weekText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.weekText = weekText;
    }

    /**
     * Shortcut that supplies DataBindingUtil's default component.
     */
    public static SearchDateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     Use {@link #bind(View)}
     */
    @Deprecated
    public static SearchDateBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Passing the layout id lets the library choose which binding to create for the view.
        return (SearchDateBinding)bind(_bindingComponent, view, R.layout.vh_search_date);
    }
}
