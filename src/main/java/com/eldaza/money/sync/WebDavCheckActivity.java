/*
 * Collects a WebDAV address, account and password, and checks that each is non-empty in that
 * order. It then calls ServerSync.createRemoteDirectory while a progress dialog is shown. The
 * outcome is stored as "webdav_check" in preferences. Success shows a toast and closes the screen,
 * while failure shows the error and keeps the form open for another try. The status bar style
 * follows the "night" preference.
 */
package com.eldaza.money.sync;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;

import app.databinding.AbstractLoginFormBinding;

import app.util.AppUtils;
import app.util.FontLoader;
import app.util.ViewUtils;

import base.BaseActivity;

public class WebDavCheckActivity extends BaseActivity {

  private AbstractLoginFormBinding binding;

  /**
   * Returns true once the remote check has started, not when it succeeds. Returns false after a
   * toast naming the first empty field, so a blank address and a blank account show only the
   * address prompt.
   */
  private boolean submitCheck() {
    String url = binding.urlEdit.getText().toString().trim();
    String account = binding.accountEdit.getText().toString().trim();
    // The password is trimmed like the other fields, so leading and trailing spaces are never
    // sent.
    String password = binding.passwordEdit.getText().toString().trim();
    String message = "";
    if (TextUtils.isEmpty(url)) {
      message = "请输入WebDAV地址";
    } else if (TextUtils.isEmpty(account)) {
      message = "请输入账号";
    } else if (TextUtils.isEmpty(password)) {
      message = "请输入密码";
    } else {
      ProgressDialog progressDialog = new ProgressDialog(this);
      progressDialog.setMessage("校验中");
      progressDialog.show();

      ServerSync.createRemoteDirectory(url, account, password, new ServerSync.SyncCallback() {
        @Override
        public void onSuccess() {
          preferences.edit().putBoolean("webdav_check", true).apply();
          Toast.makeText(WebDavCheckActivity.this, "验证成功", Toast.LENGTH_LONG).show();
          progressDialog.dismiss();
          finish();
        }

        @Override
        public void onError(String message) {
          progressDialog.dismiss();
          // A failure writes false, which also clears any earlier successful check.
          preferences.edit().putBoolean("webdav_check", false).apply();
          Toast.makeText(WebDavCheckActivity.this, "验证失败：" + message, Toast.LENGTH_LONG).show();
        }
      });
      return true;
    }
    // Only the three empty-field cases reach this line, because the branch that starts the check
    // returns earlier.
    Toast.makeText(WebDavCheckActivity.this, message, Toast.LENGTH_SHORT).show();
    return false;
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, WebDavCheckActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_webdav_check);
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    // The up arrow is handled in onSupportNavigateUp, which runs the normal back behavior.
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle("");

    binding.urlEdit.setTypeface(FontLoader.getTypeface());
    binding.accountEdit.setTypeface(FontLoader.getTypeface());
    binding.passwordEdit.setTypeface(FontLoader.getTypeface());
    binding.button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppUtils.hideKeyboard(v);
        // The return value is ignored, because the result arrives through the callback.
        submitCheck();
      }
    });

    // The "night" preference defaults to false, which gives the light status bar.
    boolean night = preferences.getBoolean("night", false);
    if (night) {
      ViewUtils.setDarkStatusBar(getWindow());
    } else {
      ViewUtils.setLightStatusBar(getWindow());
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }
}
