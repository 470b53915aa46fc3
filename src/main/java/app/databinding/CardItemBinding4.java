/*
 * Holds the views of a card list item: an action button, a delete image button, title, time,
 * amount and fund texts, and the enclosing card. The views are fixed at construction, and the
 * class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding4 extends ViewDataBinding {

  /**
   * Arguments must follow the declared parameter order; each is stored unchanged.
   */
  protected CardItemBinding4(Object bindingComponent, View root, int localFieldCount
      , android.widget.Button btnAction, android.widget.ImageButton ibDelete, android.widget.TextView tvTitle
      , android.widget.TextView tvTime, android.widget.TextView tvAmount, android.widget.TextView tvFund
      , androidx.cardview.widget.CardView cardView) {
    super(bindingComponent, root, localFieldCount);
    this.btnAction = btnAction;
    this.ibDelete = ibDelete;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvAmount = tvAmount;
    this.tvFund = tvFund;
    this.cardView = cardView;
  }

  public final android.widget.Button btnAction;
  public final android.widget.ImageButton ibDelete;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvTime;
  public final android.widget.TextView tvAmount;
  public final android.widget.TextView tvFund;
  public final androidx.cardview.widget.CardView cardView;

}
