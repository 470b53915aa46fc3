/*
 * Exposes the buttons, check box, edit fields, toolbar and texts of a register layout as public
 * final fields, plus a protected RegisterActivity that subclasses bind against. Views are supplied
 * once through the constructor in parameter order. The activity is supplied through the abstract
 * setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.login.RegisterActivity;

public abstract class RegisterBinding extends ViewDataBinding {
  public final Button sendCodeButton;

  public final Button registerButton;

  public final CheckBox agreeCheckBox;

  public final EditText accountEdit;

  public final EditText codeEdit;

  public final EditText nickNameEdit;

  public final EditText passwordEdit;

  public final View lineCodeView;

  public final Toolbar toolbar;

  public final TextView linkText;

  public final TextView titleText;

  public final LinearLayout codeLayout;

  /**
   * Protected so that the concrete subclass can store the activity in setActivity and read it when
   * it applies bindings.
   */
  protected RegisterActivity mActivity;

  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendCodeButton, Button registerButton, CheckBox agreeCheckBox, EditText accountEdit,
      EditText codeEdit, EditText nickNameEdit, EditText passwordEdit, View lineCodeView,
      Toolbar toolbar, TextView linkText, TextView titleText, LinearLayout codeLayout) {
    // ViewDataBinding is constructed before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
    this.registerButton = registerButton;
    this.agreeCheckBox = agreeCheckBox;
    this.accountEdit = accountEdit;
    this.codeEdit = codeEdit;
    this.nickNameEdit = nickNameEdit;
    this.passwordEdit = passwordEdit;
    this.lineCodeView = lineCodeView;
    this.toolbar = toolbar;
    this.linkText = linkText;
    this.titleText = titleText;
    this.codeLayout = codeLayout;
  }

  /**
   * The concrete subclass decides how the activity is stored and when views are rebound after it
   * changes.
   */
  public abstract void setActivity(RegisterActivity activity);
}
