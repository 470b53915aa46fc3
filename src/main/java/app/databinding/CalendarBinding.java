/*
 * Holds typed references to the calendar screen's button, CalendarView and background image, and
 * offers static entry points that turn an already inflated view into a binding of this type. A
 * concrete subclass finds the three views and passes them up once through the constructor; after
 * that the fields never change.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.haibin.calendarview.CalendarView;

public abstract class CalendarBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView ivBg;

    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , CalendarView calendarView
        , ImageView ivBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.calendarView = calendarView;
        this.ivBg = ivBg;
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View v) {
        // Uses the library's default component, so the result matches a direct bindWithComponent
        // call whenever no custom component was installed.
        return bindWithComponent(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarBinding bindWithComponent(@NonNull View v, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind checks the view against R.layout.vh_calendar, so v must be the root
        // of a view inflated from that layout for the cast to hold.
        return (CalendarBinding)ViewDataBinding.bind(bindingComponent, v, R.layout.vh_calendar);
    }

}
