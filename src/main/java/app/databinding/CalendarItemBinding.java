/*
 * Holds the button, calendar widget and four text views of the vh_calendar_flat layout, set once
 * by a concrete subclass through the constructor; the static bind methods return the binding
 * registered for that layout given an inflated root view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.haibin.calendarview.CalendarView;

public abstract class CalendarItemBinding extends ViewDataBinding {

    protected CalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, CalendarView calendar, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.calendar = calendar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    public final Button button;
    public final CalendarView calendar;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;

    //bind
    @Deprecated
    public static CalendarItemBinding bind(View root, Object bindingComponent) {
        // ViewDataBinding.bind resolves the binding for vh_calendar_flat; the cast throws
        // ClassCastException if that binding is not a CalendarItemBinding.
        return (CalendarItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.vh_calendar_flat);
    }

    public static CalendarItemBinding bindWithComponent(View root) {
        // Passes DataBindingUtil's default component, null unless one was set.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

}
