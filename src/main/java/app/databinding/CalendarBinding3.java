/*
 * Holds the two views of a calendar screen, a calendar view and a month label, as final fields
 * that a subclass fills once through the protected constructor, so callers read them directly
 * without searching the view tree.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBinding3 extends ViewDataBinding {

    @NonNull
    public final com.haibin.calendarview.CalendarView calendarView;
    @NonNull
    public final android.widget.TextView tvMonth;

    protected CalendarBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.haibin.calendarview.CalendarView calendarView
        , android.widget.TextView tvMonth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.tvMonth = tvMonth;
    }
}
