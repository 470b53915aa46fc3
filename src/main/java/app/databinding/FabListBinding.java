/*
 * Exposes four views of a list layout as public final fields: a floating action button, an
 * EmptyRecyclerView, a toolbar and a text view. Subclasses supply them through the constructor in
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;

  public final EmptyRecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView emptyText;

  protected FabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, EmptyRecyclerView recyclerView, Toolbar toolbar,
      TextView emptyText) {
    // Forwards the component, root and local field count before storing the views, as the
    // ViewDataBinding constructor requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }
}
