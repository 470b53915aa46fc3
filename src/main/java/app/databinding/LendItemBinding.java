/*
 * Exposes the views of layout vh_lend (a root layout, a card, title, date, amount and note texts,
 * a tag text and a divider) and binds that layout onto an existing view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class LendItemBinding extends ViewDataBinding {

  @Deprecated
  public static LendItemBinding inflateWithBinder(View view,
      Object bindingComponent) {
    // Passes the vh_lend layout id to ViewDataBinding.bind and casts the result.
    return (LendItemBinding)bind(bindingComponent, view, R.layout.vh_lend);
  }

  public static LendItemBinding inflate(View view) {
    // Uses the default component from DataBindingUtil; the deprecated inflateWithBinder does the
    // actual work.
    return inflateWithBinder(view, DataBindingUtil.getDefaultComponent());
  }

  protected LendItemBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.LinearLayout rootLayout, androidx.cardview.widget.CardView cardView, android.widget.TextView tvTitle
      , android.widget.TextView tvDate, android.widget.TextView tvAmount, android.widget.TextView tvNote
      , androidx.appcompat.widget.AppCompatTextView tvTag, android.view.View divider) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvAmount = tvAmount;
    this.tvNote = tvNote;
    this.tvTag = tvTag;
    // divider is typed as a plain View, so callers can use only View methods on it without a cast.
    this.divider = divider;
  }

  public final android.widget.LinearLayout rootLayout;
  public final androidx.cardview.widget.CardView cardView;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvDate;
  public final android.widget.TextView tvAmount;
  public final android.widget.TextView tvNote;
  public final androidx.appcompat.widget.AppCompatTextView tvTag;
  public final android.view.View divider;

}
