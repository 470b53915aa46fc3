/*
 * Shows the about screen, with styled title text and click handlers that lead to three sibling
 * intro screens, the privacy policy, a fixed web page, an update check and a server choice. The
 * update check shows a non-cancelable progress dialog, waits two seconds, fetches the cloud config
 * and compares its version code with 1572. A higher code updates the label and opens the update
 * dialog; otherwise a dialog offers the app market. Five taps on the fab open DA. Choosing a
 * server stores server_host and immediately rewrites EmailSuffixes.emptySuffix.
 */
package com.eldaza.money.about;

import channel.ChannelUtil;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.DA;
import com.eldaza.money.R;
import com.eldaza.money.data.remote.CC;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Locale;

import base.BaseActivity;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.FontLoader;
import app.util.LogUtil;
import app.util2.EmailSuffixes;
import app.databinding.ActivityBaseBinding;
import res.ColorRes;

public class AboutActivity extends BaseActivity {

    private ActivityBaseBinding binding;

    /**
     * Created once in onCreate and reused by every update check. Both onNext and onError dismiss
     * it, so a finished check never leaves it showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Counts fab taps and returns to 0 each time it reaches 5.
     */
    private int mCount;

    /**
     * 显示新版本
     */
    private void showNewVersion(CC config) {
        // The label is formatted with App.newVersionName, which checkUpdate sets just before
        // calling this method.
        binding.tvBetween.setText(String.format(Locale.getDefault(), "", App.newVersionName));
        binding.tvBetween.setTextColor(ColorRes.getColor(AboutActivity.this, R.color.color6));
        showUpdateDialog(config);
    }

    /**
     * The config is observed on the main thread because the result handlers dismiss dialogs and
     * set label text.
     */
    private void checkUpdate() {
        App.getInstance().getRemoteRepository().getCloudConfig().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CC>() {
            @Override
            public void onNext(CC config) {
                progressDialog.dismiss();
                // Any newVersionCode above 1572, for example 1573, is treated as newer. A code of
                // 1572 or lower shows the latest-version label and dialog.
                if (1572 < config.newVersionCode) {
                    // Stored in a static field of App, so the value stays readable after this
                    // screen closes.
                    App.newVersionName = config.newVersion;
                    showNewVersion(config);
                } else {
                    binding.tvBetween.setText("\u5df2\u662f\u6700\u65b0\u7248\u672c");
                    new AlertDialog.Builder(AboutActivity.this)
                            .setTitle("").setMessage("\u5df2\u662f\u6700\u65b0\u7248\u672c").setPositiveButton("\u53bb\u5e94\u7528\u5e02\u573a\u770b\u770b", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppHelper.openMarketPage(AboutActivity.this);
                        }
                    }).setNegativeButton("", null).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The message comes from AppHelper.getErrorMessageFor, and the progress dialog is
                // dismissed so the screen can be used again.
                Toast.makeText(AboutActivity.this, AppHelper.getErrorMessageFor(e), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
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
        ab.setHomeAsUpIndicator(AppUtils.getTintedDrawable(AboutActivity.this, R.drawable.ic_action_arrow_back, R.color.color51));
        ab.setTitle("");
    }

    /**
     * Uses the new version text as the message. The neutral button opens the homepage, the
     * positive button opens the market page and the negative button only closes the dialog.
     */
    private void showUpdateDialog(CC config) {
        Dialog dialog= new AlertDialog.Builder(this).setTitle("")
                .setMessage(config.newVersion)
                .setNeutralButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppHelper.openHomepage(AboutActivity.this);
                    }
                })
                .setNegativeButton("", null)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppHelper.openMarketPage(AboutActivity.this);
                    }
                })
                .create();
        // Touching outside does not close the dialog, so the user has to choose a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_about, null, false);
        setContentView(binding.getRoot());
        setupToolbar();
        binding.tvWeekTitle.setTypeface(FontLoader.getTypeface());
        binding.tvTitle.setTypeface(FontLoader.getTypeface());
        binding.tvWeekTitle.setText("");
        binding.tvStart.setTypeface(FontLoader.getTypeface());
        // Tapping the start text opens a fixed web page through AppUtils.
        binding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openWebUrl(AboutActivity.this, "https" +
                        "://beian.miit.gov.cn");
            }
        });
        binding.tvTitle.setText("");

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fifth tap resets the counter before opening DA, so the next five taps open
                // it again.
                mCount++;
                if (mCount >= 5) {
                    mCount = 0;
                    DA.start(AboutActivity.this);
                }
            }
        });

        // Built here, before any click can happen, so the row's handler and checkUpdate always
        // share one instance.
        progressDialog = new ProgressDialog(this);
        binding.vgWeekTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setMessage("");
                progressDialog.setCancelable(false);
                progressDialog.show();

                // The Handler is created on the main thread, so checkUpdate runs there two seconds
                // after the dialog appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkUpdate();
                    }
                }, 2000);
            }
        });

        // When the channel is "play", the update-check row is hidden and no update check can
        // start.
        if ("play".equals(ChannelUtil.getChannel(this))) {
            binding.vgWeekTitle.setVisibility(View.GONE);
        }

        // These rows are reached through findViewById on the binding root rather than as binding
        // fields.
        binding.getRoot().findViewById(R.id.llMemory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemoryIntroActivity.start(AboutActivity.this);
            }
        });

        binding.getRoot().findViewById(R.id.llDiary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiaryIntroActivity.start(AboutActivity.this);
            }
        });

        binding.getRoot().findViewById(R.id.llText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextIntroActivity.start(AboutActivity.this);
            }
        });

        binding.llCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openPrivacyPolicy(AboutActivity.this);
            }
        });

        binding.vgTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved index preselects the choice and defaults to 0 when nothing has been
                // stored.
                int s = App.getInstance().getPreferences().getInt("server_host", 0);
                String[] items = {"", ""};
                new AlertDialog.Builder(AboutActivity.this)
                        .setSingleChoiceItems(items, s, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The choice is saved and then read back for the log. Index 0
                                // selects the primary base URL for the static
                                // EmailSuffixes.emptySuffix; any other index selects the backup
                                // URL.
                                int s = which;
                                App.getInstance().getPreferences().edit().putInt("server_host", s).apply();
                                s = App.getInstance().getPreferences().getInt("server_host", 0);
                                LogUtil.info("AboutActivity", "change s: " + s);
                                EmailSuffixes.emptySuffix = s == 0 ? "https://api.example/day/" : "https://backup.example/day/";
                                Toast.makeText(AboutActivity.this, "", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
