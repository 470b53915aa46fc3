/*
 * Exposes an action button, the root layout, a toolbar, a title and nine StaticItemView rows of
 * one layout as public final fields. Subclasses pass the views once through the constructor, and
 * the parameter order matches the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.StaticItemView;

public abstract class StaticItemsBinding extends ViewDataBinding {
  public final Button actionButton;

  /**
   * The root layout is exposed as a field here, so callers can reach it directly.
   */
  public final LinearLayout rootLayout;

  public final StaticItemView itemOne;

  public final StaticItemView itemTwo;

  public final StaticItemView itemThree;

  public final StaticItemView itemFour;

  public final StaticItemView itemFive;

  public final StaticItemView itemSix;

  public final StaticItemView itemSeven;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final StaticItemView itemEight;

  public final StaticItemView itemNine;

  protected StaticItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout rootLayout, StaticItemView itemOne,
      StaticItemView itemTwo, StaticItemView itemThree, StaticItemView itemFour,
      StaticItemView itemFive, StaticItemView itemSix, StaticItemView itemSeven, Toolbar toolbar,
      TextView titleText, StaticItemView itemEight, StaticItemView itemNine) {
    // ViewDataBinding is set up before the thirteen view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    // The toolbar and title arguments sit between itemSeven and itemEight in the parameter list,
    // so a caller must keep that position.
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.itemEight = itemEight;
    this.itemNine = itemNine;
  }
}
