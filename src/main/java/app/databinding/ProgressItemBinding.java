/*
 * Holds the views of a progress list row: a ForegroundLinearLayout root, an icon, a
 * RoundCornerProgressBar, and title, amount and subtitle texts. They are fixed once the subclass
 * passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {

  protected ProgressItemBinding(Object bindingComponent, View root, int localFieldCount
      , com.eldaza.money.view.foreground.ForegroundLinearLayout rootLayout, android.widget.ImageView ivIcon, com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar
      , android.widget.TextView tvTitle, android.widget.TextView tvAmount, android.widget.TextView tvSubtitle) {
    // localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.tvAmount = tvAmount;
    this.tvSubtitle = tvSubtitle;
  }

  public final com.eldaza.money.view.foreground.ForegroundLinearLayout rootLayout;
  public final android.widget.ImageView ivIcon;
  public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvAmount;
  public final android.widget.TextView tvSubtitle;

}
