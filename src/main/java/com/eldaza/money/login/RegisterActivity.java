/*
 * Registers a new account from a phone number, an SMS code and a password. Edits to accountEdit
 * show the code row only while the trimmed text is a phone number. sendCode requests a code and,
 * on success, runs a 60 second countdown on sendCodeButton. register validates the form, shows a
 * progress dialog and calls submitRegistration. On success, the account is stored under the
 * "account" key that LoginActivity reads, LogoutMarker is posted, the user is marked free, and the
 * screen finishes.
 */
package com.eldaza.money.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.data.remote.UserService;

import app.session.LogoutMarker;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.FontLoader;
import app.util.LogUtil;
import schedulers.SchedulerProvider;
import rx.Observer;
import base.BaseActivity;
import app.databinding.RegisterBinding;
import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class RegisterActivity extends BaseActivity {

    private RegisterBinding binding;
    /**
     * Created in register and dismissed by submitRegistration's callbacks.
     */
    private ProgressDialog progressDialog;

    public static void launchRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each tick relabels sendCodeButton with the whole seconds left. For example, with 42300 ms
     * left, 42300 / 1000 gives 42. The button stays disabled, as sendCode left it, until onFinish
     * re-enables it. The timer is not tied to the lifecycle, so both callbacks check isDestroyed
     * before touching views.
     */
    private void startCountdown() {
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long lft) {
                if (isDestroyed()) {
                    return;
                }
                binding.sendCodeButton.setText(String.format(Locale.getDefault(), "重发(%s秒)", lft / 1000));
            }

            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                binding.sendCodeButton.setText("点击重发");
                binding.sendCodeButton.setEnabled(true);
            }
        }.start();
    }

    /**
     * The checks run in this order: non-empty account, phone format, code, password length. The
     * code is required only while codeLayout is visible, and the text watcher shows it for phone
     * numbers.
     */
    private boolean validateForm() {
        final String account = binding.accountEdit.getText().toString().trim();
        if (binding.accountEdit.getText().toString().trim().length() <= 0) {
            binding.accountEdit.setError("请输入账号");
            return false;
        }
        if (!AppUtils.isPhoneNumber(account)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (binding.codeLayout.getVisibility() == View.VISIBLE) {
            if (binding.codeEdit.getText().length() <= 0) {
                binding.codeEdit.setError("请输入验证码");
                return false;
            }
        }
        // The password length is counted untrimmed. For example, "12345" fails the six-character
        // rule, while " 12345" passes.
        if (binding.passwordEdit.getText().length() <= 0) {
            binding.passwordEdit.setError("请输入密码");
            return false;
        } else if (binding.passwordEdit.getText().length() < 6) {
            binding.passwordEdit.setError("密码不能小于6位");
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_register, null, false);
        setContentView(binding.getRoot());
        binding.setActivity(this);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();

        Drawable closeIcon = AppUtils.getTintedDrawable(this, R.drawable.ic_action_close, R.color.color51);
        actionBar.setHomeAsUpIndicator(closeIcon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        binding.accountEdit.setTypeface(FontLoader.getTypeface());
        binding.codeEdit.setTypeface(FontLoader.getTypeface());
        binding.passwordEdit.setTypeface(FontLoader.getTypeface());


        if (App.darkMode) {
            finish();
        }

        if (App.reminderEnabled) {
            finish();
        }

        // Only afterTextChanged does work. The code row and its divider are re-evaluated on every
        // edit.
        binding.accountEdit.addTextChangedListener(new TextWatcher() {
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
                    binding.codeLayout.setVisibility(View.VISIBLE);
                    binding.lineCodeView.setVisibility(View.VISIBLE);
                } else {
                    binding.codeLayout.setVisibility(View.GONE);
                    binding.lineCodeView.setVisibility(View.GONE);
                }
            }
        });
        // registerButton follows the agreement checkbox. register() also disables it while a
        // request is in flight.
        binding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.registerButton.setEnabled(isChecked);
            }
        });
        // Opens the same privacy policy page that the login screen links to.
        binding.linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openPrivacyPolicy(RegisterActivity.this);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Validation runs first. The keyboard is hidden through passwordEdit's window token. The
     * dialog and the disabled button then stay until one of submitRegistration's callbacks runs.
     */
    public void register(View view) {
        if (!validateForm()) return;


        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.passwordEdit.getWindowToken(), 0);

        progressDialog = new ProgressDialog(RegisterActivity.this);
        progressDialog.setMessage("注册中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        binding.registerButton.setEnabled(false);

        submitRegistration();

    }

    private void submitRegistration() {
        // The account is trimmed, but the password and the code are sent exactly as typed. The
        // code is read even when its row is hidden.
        final String account = binding.accountEdit.getText().toString().trim();
        final String passwd = binding.passwordEdit.getText().toString();
        final String p_code = binding.codeEdit.getText().toString();


        UserService.RP params = new UserService.RP();
        params.pm = account;
        params.ps = passwd;
        params.pc = p_code;

        App.getInstance().getRemoteRepository().registerUser(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void s) {
                        LogUtil.info("RA", "r success");
                        // Saved under the same "account" key LoginActivity reads, so the login
                        // form can be prefilled next time.
                        App.getInstance().getPreferences().edit().putString("account", account).apply();
                        // Any registered LoginActivity finishes on this event, so leaving this
                        // screen does not return to the login form.
                        EventBus.getDefault().post(new LogoutMarker());
                        MainActivity.freeUser = true;
                        Toast.makeText(RegisterActivity.this, "注册成功: " + account, Toast.LENGTH_SHORT).show();
                        // The dialog is dismissed only while the activity is alive, but finish()
                        // is called in both cases.
                        if (!isDestroyed()) progressDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = AppHelper.getErrorMessageFor(e);
                        LogUtil.errorWithThrowable("RA", "r e: " + message, e);
                        // The error is logged first. The button and dialog are reset only while
                        // the activity is alive.
                        if (isDestroyed()) return;
                        binding.registerButton.setEnabled(true);
                        progressDialog.dismiss();
                        showMessage("注册失败: " + message);
                    }
                });
    }

    /**
     * Input that is not a phone number is rejected with a toast before any state changes.
     * Otherwise focus moves to the code field, and the button is locked with a "sending" label
     * until the request returns.
     */
    public void sendCode(View view) {
        final String phoneNum = binding.accountEdit.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(phoneNum)) {
            Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        LogUtil.info("RA", "phoneNum: " + phoneNum);

        binding.codeEdit.requestFocus();
        binding.sendCodeButton.setEnabled(false);
        binding.sendCodeButton.setText("发送中");

        UserService.RC params = new UserService.RC();
        params.pm = phoneNum;

        App.getInstance().getRemoteRepository().sendRegisterCode(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void s) {
                        // On success the countdown takes over the button label and keeps the
                        // button disabled for 60 seconds.
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = AppHelper.getErrorMessageFor(e);
                        LogUtil.errorWithThrowable("RA", "l e: " + message, e);
                        if (isDestroyed()) return;
                        // On failure the button is re-enabled at once with a resend label, and no
                        // countdown runs.
                        binding.sendCodeButton.setText("重发");
                        binding.sendCodeButton.setEnabled(true);
                        showMessage("发送失败: " + message);
                    }
                });
    }

}
