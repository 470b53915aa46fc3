/*
 * Holds final references to a screen's floating action button, list, tabs, toolbar and two text
 * views, so callers reach them directly. A concrete subclass resolves the views and supplies them
 * once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityBinding extends ViewDataBinding {

  // views
  public final FloatingActionButton fab;
  public final RecyclerView recyclerView;
  public final TabLayout tabLayout;
  public final Toolbar toolbar;
  public final TextView tvBook;
  public final TextView tvHint;

  /**
   * The first three arguments go to ViewDataBinding; the views are stored unchanged and never
   * reassigned.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FloatingActionButton fab, RecyclerView recyclerView, TabLayout tabLayout, Toolbar toolbar
      , TextView tvBook, TextView tvHint
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBook = tvBook;
    this.tvHint = tvHint;
  }
}
