/*
 * Lets the user enter a WebDAV server address, account and password, then starts a sync. Submit
 * checks the payment state and the fields, saves sync_type 4 with the URL, account and a Basic
 * auth value into preferences, posts a RefreshEvent and calls ServerSync. The screen listens on
 * EventBus from onCreate to onDestroy and updates the button from AlertEvent, RefreshEvent and
 * DataChangedEvent. On reopening, the saved URL and account fill the form again.
 */
package com.eldaza.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.sync.ServerSync;

import app.databinding.AccountFormBinding;

import sync.AlertEvent;
import sync.DataChangedEvent;
import sync.RefreshEvent;

import okhttp3.Credentials;

import org.greenrobot.eventbus.ThreadMode;

import text.StringUtils;

import app.util.AppUtils;
import app.util.LogUtil;

public class CustomWDActivity extends BaseActivity {
    private AccountFormBinding binding;
    /**
     * Read from the changePW extra set by startForPasswordChange; it is false when the screen is
     * opened with start().
     */
    private boolean changePassword;

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("WebDAV配置");
    }

    private void startWebDavSync() {
        // Unpaid users are sent to PayActivity, and nothing is validated or saved.
        if (!PayStatePrefs.isMoneyPayed()) {
            PayActivity.open(this);
            return;
        }
        // The fields are checked in order and the first empty one shows a toast and stops; values
        // are trimmed, so input of only spaces counts as empty.
        String url = binding.etConfirm.getText().toString().trim();
        if (StringUtils.isEmpty(url)) {
            Toast.makeText(this, "请输入服务器地址", Toast.LENGTH_SHORT).show();
            return;
        }
        String account = binding.etAccount.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = binding.etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        String host = StringUtils.ensureSuffix(url, "/");
        // Credentials.basic builds an HTTP Basic header value ("Basic " plus Base64 of
        // account:password); it is stored as c_auth, which App.getSyncAuth returns for sync type
        // 4.
        preferences.edit().putInt("sync_type", 4).putString("c_url", host)
                .putString("c_account", account).putString("c_auth", Credentials.basic(account, password)).apply();
        LogUtil.info("WDCustom", "account: " + account);
        // The button stays disabled and the progress section stays visible until a failure event
        // re-enables the button or a success event closes the screen.
        binding.btnSubmit.setEnabled(false);
        binding.llSecond.setVisibility(View.VISIBLE);
        // The RefreshEvent is posted before the sync starts so that onSyncStartEvent shows the
        // in-progress text.
        EventBus.getDefault().post(new RefreshEvent(true));
        ServerSync.getInstance().sync();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomWDActivity.class);
        context.startActivity(intent);
    }

    public static void startForPasswordChange(Context context, boolean changePW){
        Intent intent = new Intent(context, CustomWDActivity.class);
        intent.putExtra("changePW",changePW);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_webdav_custom, null, false);
        setContentView(binding.getRoot());
        changePassword = getIntent().getBooleanExtra("changePW", false);
        initToolbar();
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebDavSync();
            }
        });
        String host = preferences.getString("c_url", "");
        String account = preferences.getString("c_account", "");
        // The form is filled only when both the URL and the account are saved, and focus moves to
        // the password field because the password itself is not put back.
        if (!(StringUtils.isEmpty(host) || StringUtils.isEmpty(account))) {
            binding.etConfirm.setText(host);
            binding.etAccount.setText(account);
            binding.etPassword.requestFocus();
        }

        // The subscriber methods below receive events on the main thread only while the activity
        // is registered, from here until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFailEvent(AlertEvent eventSyncFail) {
        // A failure restores the form: the button shows the message, the progress section hides
        // and the button can be pressed again.
        binding.btnSubmit.setText("同步失败: " + eventSyncFail.message);
        binding.llSecond.setVisibility(View.GONE);
        binding.btnSubmit.setEnabled(true);
        binding.llFirst.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncStartEvent(RefreshEvent eventSyncStart) {
        binding.btnSubmit.setText("同步中...");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncSuccessEvent(DataChangedEvent successEvent) {
        // Forced DataChangedEvents are ignored; only a non-forced one counts as success and closes
        // the screen.
        if (!successEvent.forced) {
            binding.btnSubmit.setText("同步成功");
            binding.llSecond.setVisibility(View.GONE);
            finish();
        }
    }
}
