/*
 * Signs the user in either through WeChat authorization or with an account and password, and
 * switches between the two forms by toggling wechatLoginLayout and otherLoginView. Both paths go
 * through startLogin, which shows a progress dialog and disables loginButton. The password path
 * calls the remote repository's login. The WeChat path sends a SendAuth request whose result comes
 * back later as a WxLoginSuccessEvent or WxLoginErrorEvent on EventBus. Both success paths end in
 * finishLogin, which stores the account, updates pay state and MainActivity.freeUser, posts
 * LogoutMarker and LoginSuccessEvent, and closes the screen. The activity is registered with
 * EventBus from onCreate until onDestroy, so WeChat results and LogoutMarker reach it only in that
 * window.
 */
package com.eldaza.money.login;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.data.remote.AU;
import com.eldaza.money.data.remote.LG;
import com.eldaza.money.data.remote.PI;
import com.eldaza.money.data.remote.UserService;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.privacy.PrivacyActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import c7.CipherUtil;
import app.session.LoginSuccessEvent;
import app.session.LogoutMarker;
import app.session.SessionManager;
import rx.Observer;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.DisplayUtil;
import app.util.FontLoader;
import app.util.LogUtil;
import app.util.ViewUtils;
import schedulers.SchedulerProvider;
import n3.WxLoginErrorEvent;
import n3.WxLoginSuccessEvent;
import q2.BackupManager;
import base.BaseActivity;
import app.databinding.AbstractLoginActivityBinding;
import text.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    /**
     * Preference key for the last account used. finishLogin writes the typed account or "wx_login"
     * to it, and onCreate reads it to decide which form to show.
     */
    private static final String USER_SP_ACCOUNT = "account";
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Key handed to CipherUtil.encrypt for the password before it is sent. ResetPasswordActivity
     * encrypts its new password through the same call.
     */
    private static final String CIPHER_KEY = "YOUR_CIPHER_KEY";

    private AbstractLoginActivityBinding binding;
    /**
     * A new dialog is created on each startLogin call. onError, onWXLoginError and finishLogin
     * dismiss whichever one this field holds at that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only on the WeChat path, and recreated on every WeChat attempt.
     */
    private IWXAPI wxApi;

    /**
     * Opens the login screen only when AppUtils.shouldShowPDialog() is true. Otherwise the user is
     * sent to PrivacyActivity instead.
     */
    public static void launch(Context mContext) {
        if (AppUtils.shouldShowPDialog()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            PrivacyActivity.launch(mContext);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login, null, false);
        setContentView(binding.getRoot());
        // Passing the activity into the binding makes its public methods reachable from the
        // layout's expressions.
        binding.setActivity(this);
        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Drawable closeIcon = AppUtils.getTintedDrawable(this, R.drawable.ic_action_close, R.color.color51);
        actionBar.setHomeAsUpIndicator(closeIcon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        binding.accountEdit.setTypeface(FontLoader.getTypeface());
        binding.passwordEdit.setTypeface(FontLoader.getTypeface());

        // When the stored account passes SessionManager.isValidAccount, only the last-used hint is
        // shown. Otherwise the stored text is put into accountEdit, and a non-empty value opens
        // the account form at once. An empty value leaves the WeChat layout in place.
        String account = preferences.getString(USER_SP_ACCOUNT, "");
        if (SessionManager.isValidAccount(account)) {
            binding.lastHintText.setVisibility(View.VISIBLE);
        } else {
            binding.accountEdit.setText(account);
            if (!StringUtils.isEmpty(account))
                showAccountLogin();
        }

        binding.otherLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountLogin();
            }
        });

        binding.wechatLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerXW(v);
            }
        });


        // wechatButton sits on the account form and switches back to the WeChat layout.
        binding.wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToWx(v);
            }
        });


        // A view keeps a single click listener, so these two replace the ones set above for
        // otherLoginButton and wechatLoginButton and are the handlers in effect.
        binding.otherLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountLogin();
            }
        });
        binding.wechatLoginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // WeChat login starts only while wechatAgreeCheck is checked. Otherwise the form
                // shakes: translationX swings between +8dp and -8dp and settles at 0 over 500 ms.
                if (binding.wechatAgreeCheck.isChecked()) {
                    startLogin(1);
                } else {
                    // 抖几下
                    float dp8 = DisplayUtil.dpToPxFloat(LoginActivity.this, 8f);
                    ObjectAnimator.ofFloat(binding.wechatLinkLayout, "translationX", dp8,
                            -dp8, dp8, -dp8, dp8, 0).setDuration(500).start();
                }
            }
        });

        // Both agreement links, wechatLinkText and linkText, open the same privacy policy page.
        binding.wechatLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openPrivacyPolicy(LoginActivity.this);
            }
        });
        // loginButton is enabled only while agreeCheck is checked.
        binding.agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.loginButton.setEnabled(isChecked);
            }
        });
        binding.linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openPrivacyPolicy(LoginActivity.this);
            }
        });

        /*登录成功，finish 界面*/
        EventBus.getDefault().register(this);
    }

    /**
     * changeToWx performs the reverse of this switch.
     */
    private void showAccountLogin() {
        binding.wechatLoginLayout.setVisibility(View.GONE);
        binding.otherLoginView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LogoutMarker event) {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The close icon in the toolbar acts as the back action.
        onBackPressed();
        return true;
    }

    public void changeToWx(View view) {
        binding.wechatLoginLayout.setVisibility(View.VISIBLE);
        binding.otherLoginView.setVisibility(View.GONE);
    }

    public void forgetPassword(View view) {
        ResetPasswordActivity.launchResetPassword(this);
    }

    /**
     * Validation runs first, so empty fields never show the dialog. Then the keyboard is hidden
     * and the password path starts with startLogin(0).
     */
    public void login(View view) {
        if (!validateInput()) return;
        AppUtils.hideKeyboard(view);
        startLogin(0);
    }

    /**
     * The account is checked first, so when both fields are empty only accountEdit gets an error.
     * The account is trimmed, so a value of only spaces counts as empty. The password is not
     * trimmed, so a single space passes.
     */
    private boolean validateInput() {
        EditText currentEdit;
        String error;

        if (binding.accountEdit.getText().toString().trim().length() == 0) {
            currentEdit = binding.accountEdit;
            error = "请输入账号";
        } else if (binding.passwordEdit.getText().length() <= 0) {
            currentEdit = binding.passwordEdit;
            error = "请输入密码";
        } else {
            return true;
        }

        currentEdit.setError(error);
        return false;
    }

    /**
     * l == 1 selects WeChat authorization, and any other value selects account/password. The
     * dialog and the disabled loginButton are undone in onError, onWXLoginError or finishLogin.
     */
    private void startLogin(int l) {
        LogUtil.info(TAG, "l: " + l);
        // The dialog cannot be dismissed by a touch outside it. It stays until one of the result
        // handlers dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("登录中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        binding.loginButton.setEnabled(false);
        if (l == 1) {
            // 注册到微信
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
            // No event will arrive when WeChat is not installed, so the dialog and the button
            // state are restored here before returning.
            if (!wxApi.isWXAppInstalled()) {
                progressDialog.dismiss();
                binding.loginButton.setEnabled(true);
                Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            // This class learns the outcome only through onWXLoginSuccess or onWXLoginError. The
            // dialog stays up until one of them runs.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_aouth";
            wxApi.sendReq(req);
            return;
        }
        // The account is trimmed the same way validateInput checked it. The password is taken
        // exactly as typed.
        final String account = binding.accountEdit.getText().toString().trim();
        String passwd = binding.passwordEdit.getText().toString();

        UserService.LP params = new UserService.LP();
        params.la = account;
        try {
            params.ls = CipherUtil.encrypt(CIPHER_KEY, passwd);
        } catch (Exception e) {
        }

        LogUtil.info(TAG, "a: " + account);

        // Results are observed on the main thread, so the callbacks can touch views directly.
        App.getInstance().getRemoteRepository().login(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<LG>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LG s) {
                        LogUtil.debug(TAG, s.toString());
                        // The PI from the response decides paying or free status in finishLogin. A
                        // null PI means free.
                        finishLogin(progressDialog, s.pi, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = AppHelper.getErrorMessageFor(e);
                        LogUtil.errorWithThrowable(TAG, "l e: " + message, e);
                        // The error is logged before this check, so it is recorded even after the
                        // screen is gone. Views are reset only while the activity is alive.
                        if (isDestroyed()) return;
                        binding.loginButton.setEnabled(true);
                        progressDialog.dismiss();
                        showMessage("登录失败: " + message);
                    }
                });

    }

    /**
     * Shared end of both login paths. isFromWx picks what is stored as the account: the marker
     * "wx_login" for WeChat, or the typed account text otherwise.
     */
    private void finishLogin(ProgressDialog progressDialog, PI premium, boolean isFromWx) {
        preferences.edit().putString(USER_SP_ACCOUNT, isFromWx ? "wx_login" : ViewUtils.getText(binding.accountEdit)).apply();

        // A non-null premium marks the user as paying and copies its state into preferences. A
        // null premium marks the user free and clears any stored pay state.
        if (premium != null) {
            MainActivity.freeUser = false;
            PayStatePrefs.syncPayState(preferences, premium);
        } else {
            MainActivity.freeUser = true;
            PayStatePrefs.clearPayState(preferences);
        }
        // sync_type is set to 1 when the user has not paid, is on the advanced plan, or has a VIP
        // pay type. In every other case it is left unchanged, so an earlier value survives.
        if (!PayStatePrefs.isMoneyPayed() || PayStatePrefs.isAdvancedPlan() || PayStatePrefs.hasVipPayType()) {
            preferences.edit().putInt("sync_type", 1).apply();
        }
        // finishLogin runs on the main thread, so EventBus delivers LogoutMarker to
        // onLoginSuccessEvent at once, and that calls finish(). finish() only schedules
        // destruction, so isDestroyed() is still false and the steps below still run. Both events
        // are posted before this check, so other subscribers learn of the login either way.
        EventBus.getDefault().post(new LogoutMarker());
        EventBus.getDefault().post(new LoginSuccessEvent());
        if (isDestroyed()) return;
        // The application context is used so the toast outlives this activity.
        Toast.makeText(App.getInstance(), "登录成功，欢迎您", Toast.LENGTH_SHORT).show();
        AU user = SessionManager.loadAuthUser();
        // When a saved auth user exists, that user's backup is imported by user id.
        if (user != null) {
            BackupManager backupManager = new BackupManager();
            backupManager.importUserBackup(user.getUserId());
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        finish();
    }


    /**
     * This screen stays open underneath. The LogoutMarker that a successful registration posts
     * then closes it.
     */
    public void register(View view) {
        RegisterActivity.launchRegister(this);
    }

    public void registerXW(View view) {
        startLogin(1);
    }

    /**
     * Undoes what startLogin set up for the WeChat attempt. No message is shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginError(WxLoginErrorEvent event) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        binding.loginButton.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginSuccess(WxLoginSuccessEvent event) {
        // Uses the PI carried in the WeChat response. Passing true stores the "wx_login" marker as
        // the account.
        finishLogin(progressDialog, event.response.pi, true);
    }

}
