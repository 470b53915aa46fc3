/*
 * Exposes the card, title and subtitle views of one layout as public final fields, assigned once
 * in the constructor. The static bind methods create the binding for an already inflated view of
 * that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class BookAddBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView titleText;

  public final AppCompatTextView subtitleText;

  protected BookAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Deprecated
  public static BookAddBinding bindWithComponent(View view, Object component) {
    // Binds the view against the vh_book_add layout id. The cast assumes that the binding created
    // for that layout extends this class.
    return (BookAddBinding)bind(component, view, R.layout.vh_book_add);
  }

  public static BookAddBinding bind(View view) {
    // Uses the default DataBindingComponent that DataBindingUtil holds for the app.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
