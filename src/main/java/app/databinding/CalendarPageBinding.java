/*
 * Holds typed, final references to the seven views of a calendar page, covering the calendar, the
 * list, the toolbar with its icon and title, the action button and a container, so callers reach
 * them without id lookups. There is no static bind helper, so a concrete subclass must map the
 * views and pass them to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarView;

public abstract class CalendarPageBinding extends ViewDataBinding {

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout llContainer;

  protected CalendarPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, FloatingActionButton fab, ImageView ivIcon,
      EmptyRecyclerView recyclerView, Toolbar toolbar, AppCompatTextView tvTitle,
      LinearLayout llContainer) {
    // ViewDataBinding is set up with the component, root and local field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.fab = fab;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.llContainer = llContainer;
  }

}
