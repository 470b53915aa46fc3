/*
 * Lets a signed-in user change their password. Old and new password fields are checked locally,
 * both values are encrypted with CipherUtil, and they are sent through the app's remote
 * repository. A progress dialog and a disabled button cover the request. On success the screen
 * closes; on failure it shows a message and re-enables the button.
 */
package com.eldaza.money.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.remote.UserService;

import rx.Observer;

import app.util.AppHelper;
import app.util.AppUtils;

import schedulers.SchedulerProvider;

import c7.CipherUtil;

import base.BaseActivity;

import app.databinding.PasswordBindingBase;

public class UpdatePasswordActivity extends BaseActivity {

  /**
   * Set in onCreate; updatePw and its observer callbacks read it, so they must only run after
   * onCreate.
   */
  private PasswordBindingBase binding;

  public static void start(Context context) {
    Intent starter = new Intent(context, UpdatePasswordActivity.class);
    context.startActivity(starter);
  }

  /**
   * Finishes this screen after opening the reset flow, so going back does not return here.
   */
  public void forgetPassword(View view) {
    ResetPasswordActivity.launchResetPassword(this);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_update_pw);
    setSupportActionBar(binding.toolbar);

    ActionBar ab = getSupportActionBar();
    getSupportActionBar()
      .setHomeAsUpIndicator(
        AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
    ab.setDisplayHomeAsUpEnabled(true);

    ab.setTitle("更改密码");
  }

  /**
   * Sends the toolbar's up arrow down the same path as the system back button.
   */
  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  public void updatePw(View view) {

    // Checks run in order and stop at the first failure: empty old, then empty new, then a new
    // password under six characters. For example, a five-character new password gets a field error
    // instead of a toast.
    if (binding.etPasswordOld.getText().length() <= 0) {
      Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
      return;
    }
    if (binding.etPasswordNew.getText().length() <= 0) {
      Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
      return;
    }

    if (binding.etPasswordNew.getText().length() < 6) {
      binding.etPasswordNew.setError("密码不能少于6位");
      return;
    }

    AppUtils.hideKeyboard(binding.etPasswordNew);

    final ProgressDialog dialog = new ProgressDialog(this);
    dialog.setMessage("加载中...");
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();

    // Blocks a second submit while the request is in flight; both callbacks re-enable it.
    binding.btn.setEnabled(false);

    String old = binding.etPasswordOld.getText().toString();
    String newPw = binding.etPasswordNew.getText().toString();

    UserService.US params = new UserService.US();
    try {
      params.pso = CipherUtil.encrypt("YOUR_CIPHER_KEY", old);
      params.psn = CipherUtil.encrypt("YOUR_CIPHER_KEY", newPw);
    } catch (Exception e) {
      // encryption failure leaves the fields unset
    }

    App.getInstance()
      .getRemoteRepository()
      .updateUserSetting(params)
      .observeOn(SchedulerProvider.mainThread())
      .subscribe(new Observer<Void>() {
        @Override public void onCompleted() {

        }

        @Override public void onNext(Void response) {
          // The request can outlive the activity, so UI work is skipped once the screen is
          // destroyed.
          if (!isDestroyed()) {
            dialog.dismiss();
            binding.btn.setEnabled(true);

            Toast.makeText(UpdatePasswordActivity.this, "更新成功", Toast.LENGTH_LONG).show();
            finish();
          }
        }

        @Override public void onError(Throwable e) {
          if (!isDestroyed()) {
            dialog.dismiss();
            binding.btn.setEnabled(true);
            UpdatePasswordActivity.this.showMessage(AppHelper.getErrorMessageFor(e));
          }
        }
      });
  }
}
