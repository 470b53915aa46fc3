/*
 * Resets a password from a phone number, an SMS code and a new password, using a generic form
 * layout. firstInput holds the phone number, secondInput the code and thirdInput the new password.
 * secondaryButton requests a code through sendCode, and primaryButton runs submitReset. Edits to
 * firstInput show or hide the extra rows depending on whether the trimmed text is a phone number.
 * The new password is encrypted with CipherUtil before resetPassword is called, and success
 * finishes the screen.
 */
package com.eldaza.money.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.remote.UserService;

import c7.CipherUtil;
import rx.Observer;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;
import schedulers.SchedulerProvider;
import base.BaseActivity;
import app.databinding.AccountFormBindingBase;
import text.StringUtils;

import java.util.Locale;

public class ResetPasswordActivity extends BaseActivity {

    /**
     * Key passed to CipherUtil.encrypt for the new password. This is the same call LoginActivity
     * uses for login passwords.
     */
    private static final String CIPHER_KEY = "YOUR_CIPHER_KEY";

    private AccountFormBindingBase binding;
    public static void launchResetPassword(Context context) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(intent);
    }


    /**
     * Uses the same 60 second, one second tick scheme as RegisterActivity, applied to
     * secondaryButton. The isDestroyed checks keep ticks that arrive after the activity is gone
     * from touching views.
     */
    private void startCountdown() {
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isDestroyed()) {
                    return;
                }
                binding.secondaryButton.setText(String.format(Locale.getDefault(), "重发(%s秒)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                binding.secondaryButton.setText("点击重发");
                binding.secondaryButton.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_reset_pw, null, false);
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        // The icon tint follows the "night" preference: color5 when it is true, color51 otherwise.
        // The default is false.
        boolean nightMode = preferences.getBoolean("night", false);
        Drawable closeIcon = AppUtils.getTintedDrawable(
                this, R.drawable.ic_action_arrow_back, nightMode ? R.color.color5 : R.color.color51);

        actionBar.setHomeAsUpIndicator(closeIcon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        // All four rows and dividers are shown together while the trimmed text is a phone number,
        // and hidden together otherwise.
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (AppUtils.isPhoneNumber(text)) {
                    binding.firstLayout.setVisibility(View.VISIBLE);
                    binding.firstDivider.setVisibility(View.VISIBLE);
                    binding.secondLayout.setVisibility(View.VISIBLE);
                    binding.secondDivider.setVisibility(View.VISIBLE);
                } else {
                    binding.firstLayout.setVisibility(View.GONE);
                    binding.firstDivider.setVisibility(View.GONE);
                    binding.secondLayout.setVisibility(View.GONE);
                    binding.secondDivider.setVisibility(View.GONE);
                }
            }
        });

        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(v);
            }
        });
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReset();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The checks run in order: blank account, phone format, code, password. An account that is not
     * a phone number makes the method return silently, with no message.
     */
    private void submitReset() {
        final String account = binding.firstInput.getText().toString().trim();
        if (StringUtils.isBlank(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AppUtils.isPhoneNumber(account))
            return;

        // Both the code and the password are trimmed. For example, " 123456 " is length-checked
        // and sent as "123456".
        final String p_code = binding.secondInput.getText().toString().trim();
        final String passwd = binding.thirdInput.getText().toString().trim();

        if (TextUtils.isEmpty(p_code)) {
            Toast.makeText(this, "输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The length check uses the same trimmed text that is sent.
        if (passwd.length() <= 0) {
            binding.thirdInput.setError("请输入密码");
            return;
        } else if (passwd.length() < 6) {
            binding.thirdInput.setError("密码至少需要6位");
            return;
        }

        // The dialog is local and captured by the observer. primaryButton is disabled to block
        // repeat submits. onError re-enables it, while success finishes the screen.
        final ProgressDialog progressDialog = new ProgressDialog(ResetPasswordActivity.this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        binding.primaryButton.setEnabled(false);

        UserService.RS params = new UserService.RS();
        params.pm = account;
        params.pc = p_code;
        try {
            params.ps = CipherUtil.encrypt(CIPHER_KEY, passwd);
        } catch (Exception e) {
        }

        App.getInstance().getRemoteRepository().resetPassword(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void s) {
                        LogUtil.info("RPActivity", "r success");
                        // The toast is shown before the isDestroyed check, so the success message
                        // appears even if the screen is already gone.
                        Toast.makeText(ResetPasswordActivity.this, "重置密码成功", Toast.LENGTH_LONG).show();
                        if (isDestroyed()) return;
                        progressDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A destroyed activity drops the error. Otherwise the message is shown,
                        // and the button and dialog are reset.
                        if (isDestroyed()) return;
                        showMessage("重置失败: " + AppHelper.getErrorMessageFor(e));
                        binding.primaryButton.setEnabled(true);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Validates the phone number the same way RegisterActivity does, but requests the code through
     * verifyCode.
     */
    public void sendCode(View view) {
        final String phoneNum = binding.firstInput.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(phoneNum)) {
            Toast.makeText(ResetPasswordActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        LogUtil.info("RPActivity", "phoneNum: " + phoneNum);

        binding.secondInput.requestFocus();
        binding.secondaryButton.setEnabled(false);
        binding.secondaryButton.setText("发送中");

        UserService.RC params = new UserService.RC();
        params.pm = phoneNum;

        App.getInstance().getRemoteRepository().verifyCode(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void s) {
                        // The countdown starts only while the activity is alive.
                        if (isDestroyed()) return;
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the message is shown, and the button is re-enabled with a
                        // resend label and no countdown.
                        String message = AppHelper.getErrorMessageFor(e);
                        showMessage(message);
                        binding.secondaryButton.setEnabled(true);
                        binding.secondaryButton.setText("重发");
                    }
                });

    }
}
