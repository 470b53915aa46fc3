/*
 * Lets the user send feedback text and an optional contact email to the server, or ask for the
 * account to be removed. The REMOVE and CONTENT extras set by the static start methods decide the
 * title, the prefilled text and the flag sent with the feedback. The send menu item builds a
 * Feedback and submits it through the remote repository, with a progress dialog until the reply
 * comes back on the main thread. Other buttons pass the text to a mail app or copy it for WeChat,
 * and share the exported log file.
 */
package com.eldaza.money.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.remote.Feedback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import app.databinding.FeedbackBindingBase;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;
import base.BaseActivity;
import rx.Observer;
import schedulers.SchedulerProvider;
import text.StringUtils;

/**
 * Feedback to the server (f/s), also used to ask for an account to be removed. The text can be
 * handed to mail or WeChat, and the app's logs exported as a zip.
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * App id given to WXAPIFactory in sendByWx, where the api is only used to check that WeChat is
     * installed and to open it.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private FeedbackBindingBase binding;
    /**
     * Read once from the REMOVE extra in onCreate; it picks the toolbar title and is copied into
     * the submitted Feedback.
     */
    private boolean isRemove;

    public static void start(Context context) {
        // Opens with an empty text as ordinary feedback, not a removal request.
        startWithContent(context, "");
    }

    public static void startWithContent(Context context, String content) {
        startWithContent(context, content, false);
    }

    /**
     * isRemove marks the feedback as a request to remove the account.
     */
    public static void startWithContent(Context context, String content, boolean isRemove) {
        // The extra keys must match the ones onCreate reads, "CONTENT" and "REMOVE".
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("CONTENT", content);
        intent.putExtra("REMOVE", isRemove);
        context.startActivity(intent);
    }

    public static void startDeleteAccount(Context context, boolean isRemove) {
        // The prefilled text is always set, but the title and the sent flag follow isRemove, so
        // false gives plain feedback carrying this text.
        startWithContent(context, "申请注销账号", isRemove);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // Must be read before the title is chosen below.
        isRemove = getIntent().getBooleanExtra("REMOVE", false);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Not null here, because setSupportActionBar has just installed the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle(isRemove ? "注销账号" : "意见反馈");

        // A missing extra becomes "", so setSelection gets a valid length and the cursor lands at
        // the end of the text.
        String content = StringUtils.nullToEmpty(getIntent().getStringExtra("CONTENT"));
        binding.etContent.setText(content);
        binding.etContent.setSelection(content.length());
        binding.etContent.setHint("请输入反馈内容");
        binding.etEmail.setHint("联系邮箱（选填）");
        binding.btnWx.setText("复制到微信");
        binding.btnEmail.setText("邮件发送");
        binding.btnExport.setText("导出日志");

        binding.btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendByEmail();
            }
        });
        binding.btnWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendByWx();
            }
        });
        binding.btnExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportLog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback_score, menu);
        AppUtils.tintMenuIcon(this, menu.findItem(R.id.action_send), R.color.color51);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private String getContent() {
        // Trimmed, so text made only of whitespace counts as empty in submit; mail and clipboard
        // also get the trimmed text.
        return binding.etContent.getText().toString().trim();
    }

    private void submit() {
        String content = getContent();
        // Empty text stops here with a message and sends no request.
        if (StringUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Feedback feedback = new Feedback();
        feedback.setContent(content);
        feedback.setEmail(binding.etEmail.getText().toString().trim());
        feedback.setRemove(isRemove);

        // The dialog cannot be cancelled, so it stays until onNext or onError hides it.
        showProgress();
        // Results are moved to the main thread because the callbacks touch views and show toasts.
        App.getInstance().getRemoteRepository().submitFeedback(feedback)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Void result) {
                        LogUtil.info("FA", "f success");
                        // The reply can arrive after the screen is gone; the log line is still
                        // written but no UI is touched.
                        if (isDestroyed()) return;
                        hideProgress();
                        Toast.makeText(FeedbackActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                        // Only success closes the screen; on error the text stays so the user can
                        // retry.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.errorWithThrowable("FA", "f e: " + e.getMessage(), e);
                        if (isDestroyed()) return;
                        hideProgress();
                        showMessage("提交失败: " + AppHelper.getErrorMessageFor(e));
                    }
                });
    }

    private void sendByEmail() {
        // The mailto: data limits the choice to mail apps; no recipient is set, only subject and
        // body.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
        intent.putExtra(Intent.EXTRA_TEXT, getContent());
        // Starting the intent without a matching activity would throw, so the match is checked
        // first.
        if (getPackageManager().queryIntentActivities(intent, 0).size() != 0) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "error: no email activity", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text goes to the clipboard, to be pasted in WeChat.
     */
    private void sendByWx() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // WeChat is only opened, not sent the text, so the user has to paste what is copied here.
        AppUtils.copyToClipboard(this, "feedback", getContent());
        Toast.makeText(this, "反馈内容已复制", Toast.LENGTH_SHORT).show();
        wxApi.openWXApp();
    }

    private void exportLog() {
        File file = LogUtil.exportLogFile(this);
        // Null means there is no log to export.
        if (file == null) {
            Toast.makeText(this, "没有日志", Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.shareExportedFile(this, "日志", file.getName(), file);
    }
}
