/*
 * Screen that binds a phone number to the account. Typing a valid number reveals the code and
 * password rows. sendCode requests a code and, once the request succeeds, starts a 60-second
 * resend countdown. bind checks all three inputs, encrypts the password, submits the request and
 * closes the screen on success. Both requests deliver their results on the main thread, and each
 * callback that touches views first returns if the activity is destroyed.
 */
package com.eldaza.money.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.remote.UserService;

import java.util.Locale;

import app.databinding.BindMobileBinding;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;
import base.BaseActivity;
import c7.CipherUtil;
import rx.Observer;
import schedulers.SchedulerProvider;

/**
 * Binds a phone number to the signed-in account: the number gets a code (u/bc), then the number,
 * code and a password for phone login are sent (u/bm).
 */
public class BindMobileActivity extends BaseActivity {

    private static final String CIPHER_KEY = "YOUR_CIPHER_KEY";

    private BindMobileBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_mobile);
        binding.setActivity(this);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Not null here, because setSupportActionBar was called just above with the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("绑定手机号");
        binding.buttonSecond.setText("发送验证码");
        binding.buttonFirst.setText("绑定");
        binding.editFirst.setHint("手机号");
        binding.editSecond.setHint("验证码");
        binding.editThird.setHint("登录密码");

        // The code and password rows show only while the trimmed input is a phone number.
        binding.editFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming first means leading or trailing spaces do not keep the rows hidden.
                // When the number becomes invalid again, the rows hide, but the text already typed
                // in them stays.
                int visibility = AppUtils.isPhoneNumber(s.toString().trim()) ? View.VISIBLE : View.GONE;
                binding.layoutFirst.setVisibility(visibility);
                binding.viewFirst.setVisibility(visibility);
                binding.layoutSecond.setVisibility(visibility);
                binding.viewSecond.setVisibility(visibility);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the Up arrow act like Back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    private void startCountdown() {
        // Runs 60000 ms with ticks every 1000 ms, and the label uses integer division, so 59,400
        // ms left shows 59 seconds. The button stays disabled from sendCode until onFinish enables
        // it again.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer is never cancelled and keeps firing after the activity is destroyed,
                // so each callback checks before it touches the binding.
                if (isDestroyed()) {
                    return;
                }
                binding.buttonSecond.setText(String.format(Locale.getDefault(), "重发(%s秒)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                binding.buttonSecond.setText("点击重发");
                binding.buttonSecond.setEnabled(true);
            }
        }.start();
    }

    public void bind(View view) {
        final String phoneNum = binding.editFirst.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(phoneNum)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        final String code = binding.editSecond.getText().toString().trim();
        final String passwd = binding.editThird.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The password is trimmed, so one made only of spaces counts as empty. The minimum is six
        // characters after trimming: "12345" fails and "123456" passes.
        if (passwd.length() <= 0) {
            binding.editThird.setError("请输入密码");
            return;
        } else if (passwd.length() < 6) {
            binding.editThird.setError("密码至少需要6位");
            return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Disabled so a second tap cannot submit again while the request runs; onError enables it
        // again, and success closes the screen.
        binding.buttonFirst.setEnabled(false);

        UserService.BMP params = new UserService.BMP();
        params.pm = phoneNum;
        params.pc = code;
        try {
            params.ps = CipherUtil.encrypt(CIPHER_KEY, passwd);
        } catch (Exception e) {
        }

        // Results are moved to the main thread, so the callbacks can touch the dialog and views.
        App.getInstance().getRemoteRepository().mergeBook(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Void result) {
                        LogUtil.info("BMActivity", "b success");
                        // The toast is shown even when the screen is already destroyed; only the
                        // dialog dismissal and finish are skipped.
                        Toast.makeText(BindMobileActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        if (isDestroyed()) return;
                        progressDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isDestroyed()) return;
                        // The button is enabled again so the user can retry after the error is
                        // shown.
                        showMessage("绑定失败: " + AppHelper.getErrorMessageFor(e));
                        binding.buttonFirst.setEnabled(true);
                        progressDialog.dismiss();
                    }
                });
    }

    public void sendCode(View view) {
        final String phoneNum = binding.editFirst.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(phoneNum)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        binding.editSecond.requestFocus();
        // Disabled at once so repeated taps cannot send more requests. It becomes enabled again
        // either on error, labelled "重发", or when the countdown finishes.
        binding.buttonSecond.setEnabled(false);
        binding.buttonSecond.setText("发送中");

        UserService.RC params = new UserService.RC();
        params.pm = phoneNum;

        App.getInstance().getRemoteRepository().checkBindCode(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Void result) {
                        if (isDestroyed()) return;
                        // The countdown starts only after the request succeeds; a failure goes to
                        // onError instead.
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isDestroyed()) return;
                        showMessage("发送失败: " + AppHelper.getErrorMessageFor(e));
                        binding.buttonSecond.setEnabled(true);
                        binding.buttonSecond.setText("重发");
                    }
                });
    }
}
