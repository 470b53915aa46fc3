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

/**
 * Holds the views for RegisterActivity's layout. Subclasses fill them from the mapped view array.
 */
public abstract class RegisterBinding extends ViewDataBinding {
  public final Button bindButton;

  public final Button sendCodeButton;

  public final CheckBox agreeCheckBox;

  public final EditText accountEdit;

  public final EditText codeEdit;

  public final EditText passwordEdit;

  public final EditText passwordConfirmEdit;

  public final View lineCodeView;

  public final Toolbar toolbar;

  public final TextView hintText;

  public final TextView tipText;

  public final LinearLayout rootLayout;

  protected RegisterActivity mActivity;

  /**
   * Parameters are positional. A subclass must pass each view in this exact order, or views of the
   * same type land in the wrong field.
   */
  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bindButton, Button sendCodeButton, CheckBox agreeCheckBox, EditText accountEdit,
      EditText codeEdit, EditText passwordEdit, EditText passwordConfirmEdit, View lineCodeView,
      Toolbar toolbar, TextView hintText, TextView tipText, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindButton = bindButton;
    this.sendCodeButton = sendCodeButton;
    this.agreeCheckBox = agreeCheckBox;
    this.accountEdit = accountEdit;
    this.codeEdit = codeEdit;
    this.passwordEdit = passwordEdit;
    this.passwordConfirmEdit = passwordConfirmEdit;
    this.lineCodeView = lineCodeView;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.tipText = tipText;
    this.rootLayout = rootLayout;
  }

  public abstract void setActivity(RegisterActivity activity);
}
