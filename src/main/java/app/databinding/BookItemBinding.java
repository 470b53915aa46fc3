/*
 * Gives typed access to the five views of the book item layout, and lets callers attach a binding
 * to a view that is already inflated. bindView fills in the library's default component and hands
 * off to bindWithComponent. That method asks ViewDataBinding.bind for the binding registered under
 * R.layout.vh_book and casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class BookItemBinding extends ViewDataBinding {
  public final ImageView ivBg;

  public final ImageView ivSelect;

  public final CardView cardView;

  public final TextView tvDesc;

  public final AppCompatTextView tvTitle;

  protected BookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivSelect, CardView cardView, TextView tvDesc,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivSelect = ivSelect;
    this.cardView = cardView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * The cast relies on the library returning a BookItemBinding for R.layout.vh_book. A binding of
   * any other type makes this line throw ClassCastException.
   */
  @Deprecated
  public static BookItemBinding bindWithComponent(View view, Object component) {
    return (BookItemBinding) ViewDataBinding.bind(component, view, R.layout.vh_book);
  }

  /**
   * Uses whatever component DataBindingUtil holds as its default, which is null unless one was
   * set.
   */
  public static BookItemBinding bindView(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
