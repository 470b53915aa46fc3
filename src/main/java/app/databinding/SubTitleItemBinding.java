/*
 * Gives typed access to a subtitle item's root FrameLayout, an ImageView and two TextViews. The
 * protected constructor forwards the root and the field count to ViewDataBinding, then stores each
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubTitleItemBinding extends ViewDataBinding {
  public final FrameLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  protected SubTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootView, ImageView ivIcon, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }
}
