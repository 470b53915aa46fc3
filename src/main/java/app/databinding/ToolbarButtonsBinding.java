/*
 * Holds two buttons, an ImageView, a Toolbar and a TextView of one layout. A subclass such as
 * DownloadStoreBinding fills them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are stored by position. firstButton and secondButton share a type, so a swapped pair
   * still compiles.
   */
  protected ToolbarButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView imageView, Toolbar toolbar,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.textView = textView;
  }
}
