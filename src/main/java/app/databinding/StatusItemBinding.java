/*
 * Gives typed access to the eight views of a status item: two ImageViews, three TextViews, a
 * CardView, a FrameLayout and a LinearLayout. The protected constructor passes the root and the
 * observable field count to ViewDataBinding, then stores each view in its public final field in
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding extends ViewDataBinding {
  public final ImageView ivStatus;

  public final TextView tvDesc;

  /**
   * Declared as an ImageView, so whatever view fills it must be an ImageView.
   */
  public final ImageView tvStatus;

  public final TextView tvTime;

  public final TextView tvTitle;

  public final CardView vgCardBg;

  public final FrameLayout vgFinish;

  public final LinearLayout vgTime;

  protected StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, TextView tvDesc, ImageView tvStatus, TextView tvTime, TextView tvTitle,
      CardView vgCardBg, FrameLayout vgFinish, LinearLayout vgTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vgCardBg = vgCardBg;
    this.vgFinish = vgFinish;
    this.vgTime = vgTime;
  }
}
