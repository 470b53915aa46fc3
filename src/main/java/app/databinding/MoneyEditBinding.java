/*
 * Gives typed access to the eight views of the money edit screen: a MoneyEditItemView, a save
 * Button, a SwitchItemView, two ItemViews, two EditItemViews and a Toolbar. The ItemView and
 * EditItemView pairs are split into plain and Other fields. The protected constructor passes the
 * root and the observable field count to ViewDataBinding, then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EditItemView;
import com.eldaza.money.view.ItemView;
import com.eldaza.money.view.MoneyEditItemView;
import com.eldaza.money.view.SwitchItemView;

public abstract class MoneyEditBinding extends ViewDataBinding {
  public final MoneyEditItemView moneyEditView;

  public final Button btnSave;

  public final SwitchItemView switchView;

  public final ItemView itemView;

  public final EditItemView editView;

  public final ItemView itemViewOther;

  public final EditItemView editViewOther;

  public final Toolbar toolbar;

  /**
   * Parameter order is the contract for subclasses: a view passed in the wrong position ends up in
   * the wrong field, without any error when both slots have the same type.
   */
  protected MoneyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoneyEditItemView moneyEditView, Button btnSave, SwitchItemView switchView,
      ItemView itemView, EditItemView editView, ItemView itemViewOther,
      EditItemView editViewOther, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyEditView = moneyEditView;
    this.btnSave = btnSave;
    this.switchView = switchView;
    this.itemView = itemView;
    this.editView = editView;
    this.itemViewOther = itemViewOther;
    this.editViewOther = editViewOther;
    this.toolbar = toolbar;
  }
}
