/*
 * Holds final references to fourteen views of one layout: two money inputs, two text inputs, two
 * switches, two images, three text views, a linear layout, a toolbar and a save button. Callers
 * reach these views as fields instead of looking them up by id. The class is abstract, so each
 * instance comes from a subclass that finds the views and hands them to the protected constructor.
 * The base binding class keeps the root view and runs the rebind cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EditItemView;
import com.eldaza.money.view.MoneyEditItemView;
import com.eldaza.money.view.SwitchItemView;

public abstract class AccountEditBinding extends ViewDataBinding {
  @NonNull
  public final MoneyEditItemView moneyEditItem;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwitchItemView switchItem;

  @NonNull
  public final SwitchItemView switchItemAlt;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final MoneyEditItemView secondMoneyEditItem;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final EditItemView editItem;

  @NonNull
  public final EditItemView secondEditItem;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Passes the binding component, the root and the count of observed local fields up to the base
   * class, then stores each view in the field of the same name. The views must arrive in exactly
   * this parameter order because several share a type, so a swap would still compile but would
   * point a field at the wrong view.
   */
  protected AccountEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoneyEditItemView moneyEditItem, Button saveButton, SwitchItemView switchItem,
      SwitchItemView switchItemAlt, ImageView imageView, ImageView secondImageView,
      MoneyEditItemView secondMoneyEditItem, LinearLayout layout, EditItemView editItem,
      EditItemView secondEditItem, Toolbar toolbar, TextView textView, TextView secondTextView,
      TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyEditItem = moneyEditItem;
    this.saveButton = saveButton;
    this.switchItem = switchItem;
    this.switchItemAlt = switchItemAlt;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.secondMoneyEditItem = secondMoneyEditItem;
    this.layout = layout;
    this.editItem = editItem;
    this.secondEditItem = secondEditItem;
    this.toolbar = toolbar;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
