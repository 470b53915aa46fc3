/*
 * Holds typed references to the views of an account form: a submit button, three text fields, two
 * linear layouts, a toolbar and a hint text. A subclass passes these views in, and the root view
 * and field count go on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AccountFormBinding extends ViewDataBinding {

  /**
   * Subclasses must pass the views in this exact parameter order; each is stored once in a final
   * field, so it cannot be swapped after construction.
   */
  protected AccountFormBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.Button btnSubmit, android.widget.EditText etAccount, android.widget.EditText etPassword
      , android.widget.EditText etConfirm, android.widget.LinearLayout llFirst, android.widget.LinearLayout llSecond
      , androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvHint) {
    super(bindingComponent, root, localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etConfirm = etConfirm;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
  }

  public final android.widget.Button btnSubmit;
  public final android.widget.EditText etAccount;
  public final android.widget.EditText etPassword;
  public final android.widget.EditText etConfirm;
  public final android.widget.LinearLayout llFirst;
  public final android.widget.LinearLayout llSecond;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final android.widget.TextView tvHint;

}
