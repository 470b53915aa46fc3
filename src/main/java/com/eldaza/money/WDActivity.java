/*
 * Collects a sync account name and a 16-character app password, saves them to shared preferences
 * and starts a server sync, then follows that sync through EventBus events. On creation, when a
 * session is logged in, it fetches stored wallet data and pre-fills the account field. A saved
 * 16-character password is shown as asterisks while the real value stays in memory. Saving checks
 * the paid state and validates the input before it writes preferences, shows the loading layout,
 * posts a RefreshEvent and calls ServerSync. The three subscriber methods react to sync start,
 * failure and success, between registration in onCreate and unregistration in onDestroy.
 */
package com.eldaza.money;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.data.remote.UserService;
import com.eldaza.money.data.remote.WDR;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.sync.ServerSync;

import base.BaseActivity;
import text.StringUtils;
import c7.CipherUtil;
import app.databinding.LoginBinding;
import sync.AlertEvent;
import sync.DataChangedEvent;
import sync.RefreshEvent;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.util.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.security.GeneralSecurityException;

import okhttp3.Credentials;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WDActivity extends BaseActivity {

    /**
     * Opens the screen without the changePW extra, so onCreate reads the default false.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, WDActivity.class);
        context.startActivity(intent);
    }

    /**
     * Like start, but passes flag under the changePW extra, which onCreate copies into
     * changePassword.
     */
    public static void startForPasswordChange(Context context, boolean flag) {
        Intent intent = new Intent(context, WDActivity.class);
        intent.putExtra("changePW", flag);
        context.startActivity(intent);
    }

    private LoginBinding binding;
    /**
     * Decrypted password loaded from the server, kept so the masked placeholder in the password
     * field can be swapped back for the real value on save.
     */
    private String savedPassword;
    private boolean changePassword;

    /**
     * The order of checks matters: the paid state comes first and opens PayActivity on failure,
     * then a non-empty account, then a non-empty password, then an exact length of 16. Only after
     * all of them pass are credentials written and sync started.
     */
    private void saveAccount() {
        if(!PayStatePrefs.isMoneyPayed()) {
            PayActivity.open(this);
            return;
        }

        String et_account = binding.etAccount.getText().toString().trim();
        if(StringUtils.isEmpty(et_account)){
            Toast.makeText(WDActivity.this, "", Toast.LENGTH_SHORT).show();
            return;
        }

        String password = binding.etPassword.getText().toString().trim();
        if(StringUtils.isEmpty(password)) {
            Toast.makeText(WDActivity.this, "", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is measured after trimming. The 16-asterisk placeholder also passes this check
        // and is resolved just below, while a 15-character entry opens the hint dialog and stops.
        if(password.length() != 16) {
            showPasswordHint();
            return;
        }
        // The masked placeholder stands for the password loaded from the server
        if(password.equals("****************") && savedPassword != null) {
            password = savedPassword;
        }

        // If encryption throws, psd keeps its initial value, which is then stored; the error is
        // only printed.
        String psd = "";
        try {
            psd = CipherUtil.encrypt("", password);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // A single apply() writes sync_type 2, the account, the encrypted password and an HTTP
        // Basic credential built by OkHttp from the plain password. For account a and password p,
        // Credentials.basic yields "Basic " followed by the Base64 of "a:p".
        preferences.edit().putInt("sync_type", 2).putString("jg_account", et_account).putString("", psd).putString("jg_auth", Credentials.basic(et_account, password)).apply();
        LogUtil.info("WDActivity", "account: " + et_account);

        // Disabling the button and showing the loading layout blocks a second save while sync
        // runs. onSyncFailEvent re-enables them, and onSyncSuccessEvent closes the screen.
        binding.btnMove.setEnabled(false);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // This activity is registered for RefreshEvent, so this post also reaches
        // onSyncStartEvent, which relabels the button before ServerSync starts.
        EventBus.getDefault().post(new RefreshEvent(true));
        ServerSync.getInstance().sync();
    }

    /**
     * Modal hint shown when the password is not 16 characters long. The neutral button opens a
     * help page only if some activity can handle the VIEW intent; otherwise a toast reports that
     * no browser was found.
     */
    private void showPasswordHint() {
        new AlertDialog.Builder(this).setMessage("\u575a\u679c\u4e91\u7b2c\u4e09\u65b9\u5e94\u7528\u5bc6\u7801\u4e3a16\u4f4d\uff0c\u82e5\u60a8\u8fd8\u672a\u6dfb\u52a0\u5e94\u7528\u5bc6\u7801\uff0c\n\u53ef\u5728\u575a\u679c\u4e91app\u4e2d\u7684\u7b2c\u4e09\u65b9\u5e94\u7528\u7ba1\u7406\u4e2d\uff0c\u6dfb\u52a0\u4e00\u4e2a16\u4f4d\u5e94\u7528\u5bc6\u7801\u7528\u4e8e\u540c\u6b65\u3002").setCancelable(false).setNeutralButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                Uri u = Uri.parse("http://help.jianguoyun.com/?p=2064");
                i.setData(u);
                if(getPackageManager().queryIntentActivities(i, 0).size() != 0){
                    startActivity(i);
                }else{
                    Toast.makeText(WDActivity.this, "error: no web activity", Toast.LENGTH_SHORT).show();
                }

            }
        }).setNegativeButton("", null).show();
    }

    /**
     * Pre-fills the form from the remote wallet-data request with sty set to 2, the same value
     * saveAccount writes as sync_type. It returns at once without a logged-in session, and request
     * errors are ignored, which leaves the fields empty.
     */
    private void loadAccount() {
        if(!SessionManager.isLoggedIn()) {
            return;
        }

        UserService.WDP wdp = new UserService.WDP();
        wdp.sty = 2;
        // Results are observed on the main thread because onNext writes into the bound views.
        App.getInstance().getRemoteRepository().fetchWalletData(wdp).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WDR>() {
            @Override
            public void onNext(WDR wdr) {
                if(wdr != null) {
                    if (!TextUtils.isEmpty(wdr.a)) {
                        binding.etAccount.setText(wdr.a);
                    }
                    // The decrypted password goes into savedPassword, and the field shows 16
                    // asterisks only when that value is exactly 16 characters long. This lets
                    // saveAccount recognise the placeholder and substitute the real password.
                    if(!TextUtils.isEmpty(wdr.p)) {
                        String psd = "";
                        try {
                            psd = CipherUtil.decrypt("", wdr.p);
                        } catch (GeneralSecurityException e) {
                            e.printStackTrace();
                        }
                        savedPassword = psd;
                        if(savedPassword.length() == 16) {
                            binding.etPassword.setText("****************");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(AppUtils.getTintedDrawable(WDActivity.this, R.drawable.ic_action_arrow_back, R.color.color51));
        ab.setTitle("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DeviceInfo.setMiuiStatusBarDarkMode(getWindow(), true);
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding, so views are reached as binding fields, not
        // through findViewById.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_webdav, null, false);
        setContentView(binding.getRoot());

        changePassword = getIntent().getBooleanExtra("changePW", false);

        setupToolbar();
        binding.btnMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAccount();
            }
        });

        loadAccount();

        // 注册事件监听
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering stops sync events posted later from reaching the views of a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消事件监听
        EventBus.getDefault().unregister(this);
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * AlertEvent marks a failed sync. The handler shows the event message on the button, hides the
     * loading layout, re-enables the button for another try and reveals jgLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFailEvent(AlertEvent event) {
        binding.btnMove.setText("\u575a\u679c\u4e91\u540c\u6b65\u5931\u8d25: " + event.message);
        binding.loadingLayout.setVisibility(View.GONE);
        binding.btnMove.setEnabled(true);
        binding.jgLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fires for every RefreshEvent, including the one saveAccount posts, and only relabels the
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncStartEvent(RefreshEvent event) {
        binding.btnMove.setText("\u575a\u679c\u4e91\u540c\u6b65\u4e2d...");
    }

    /**
     * Only a non-forced DataChangedEvent counts as completion and closes the screen. A forced one
     * leaves everything as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncSuccessEvent(DataChangedEvent event) {
        if (!event.forced) {
            binding.btnMove.setText("\u575a\u679c\u4e91\u540c\u6b65\u6210\u529f");
            binding.loadingLayout.setVisibility(View.GONE);
            finish();
        }
    }
}
