/*
 * Holds typed, final references to a dialog's two buttons, icon, toolbar and title, all stored by
 * the protected constructor. With no bind helper, instances come only from a subclass that maps
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * icon, title
 */
public abstract class DialogBinding2 extends ViewDataBinding {

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  protected DialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft, Button btnRight, ImageView ivIcon, Toolbar toolbar, TextView tvTitle) {
    // The base is initialised with the component, root and local field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }
}
