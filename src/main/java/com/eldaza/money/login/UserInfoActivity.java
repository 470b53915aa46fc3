/*
 * Shows the signed-in user's account screen and wires each row to a dialog or another activity. On
 * every resume, refreshViews rebuilds the rows from the user loaded through SessionManager and
 * from SharedPreferences values. For a logged-in session, fetchUserInfo asks the remote repository
 * for the user when the screen is created, and again when a WxBindEvent with errCode 0 arrives; it
 * rebuilds the rows on success. The activity is registered on EventBus from the end of onCreate
 * until onDestroy. Logging out goes through showLogoutDialog, which refuses during a sync or with
 * a pending order, runs backups on an io thread and then calls logout. logout clears preferences
 * and local tables, posts a LogoutEvent and finishes.
 */
package com.eldaza.money.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.session.SessionManager;
import account.LogoutEvent;
import account.NickChangedEvent;

import base.BaseActivity;

import com.eldaza.money.App;
import com.eldaza.money.CustomWDActivity;
import com.eldaza.money.R;
import com.eldaza.money.WDActivity;
import com.eldaza.money.data.local.LocalDataSource;
import com.eldaza.money.data.remote.AU;
import com.eldaza.money.data.remote.PI;
import com.eldaza.money.data.remote.UserService;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.privacy.PrivacyActivity;
import com.eldaza.money.setting.SettingActivity;
import com.eldaza.money.view.EditTextView;
import com.eldaza.money.view.StaticItemView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.databinding.ActivityUserInfoBinding;

import event.WxBindEvent;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Actions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Emitter;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

import q2.BackupManager;

import text.StringUtils;

import sync.SyncStrategy;

import time.DateUtils;

import app.util.AppUtils;
import util.CacheUtils;
import app.util.LogUtil;
import app.util.SpanUtil;

public class UserInfoActivity extends BaseActivity {
    /**
     * Assigned in onCreate and read by every row update, so refreshViews can only run after
     * onCreate has set it; onResume satisfies this because it follows onCreate.
     */
    private ActivityUserInfoBinding binding;
    /**
     * Created again on each bindWechat call and used only there to send the auth request.
     */
    private IWXAPI wxApi;

    /**
     * Confirmation step before binding: the positive button shows a long toast and then starts
     * bindWechat, while the negative button has a null listener and only dismisses the dialog.
     */
    private void showBindWechatDialog() {
        new AlertDialog.Builder(this).setTitle("\u63d0\u793a")
                .setMessage("\u786e\u5b9a\u7ed1\u5b9a\u5fae\u4fe1\uff1f\u7ed1\u5b9a\u6210\u529f\u540e\u4e0b\u6b21\u767b\u5f55\u5373\u53ef\u4f7f\u7528\u5fae\u4fe1\u767b\u5f55")
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(UserInfoActivity.this, "\u6b63\u5728\u7ed1\u5b9a...", Toast.LENGTH_LONG).show();
                UserInfoActivity.this.bindWechat();
            }
        }).setNegativeButton("\u53d6\u6d88", null).show();
    }

    /**
     * The auth result is not returned here; the screen only reacts later, when a WxBindEvent
     * reaches onWXBindEvent over EventBus.
     */
    private void bindWechat() {
        (wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)).registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The WeChat SDK returns the state value with its response, so that response can be
        // matched to this request.
        req.state = "wechat_aouth";
        wxApi.sendReq(req);
    }

    /**
     * Rebuilds the rows from SessionManager's user and prefs. It is called from onResume, after a
     * successful fetch and after a nick edit. With no user it leaves the views untouched.
     */
    private void refreshViews() {
        // The early return also skips the logout button setup at the end, so that button gets its
        // listener only after a refresh that found a user.
        AU user = SessionManager.loadAuthUser();
        if (user == null) {
            return;
        }
        StaticItemView accountItem = binding.itemAccount;
        String value;
        String title;
        // Example: for a user where isOnlyWx is true, the row is titled with the id form and shows
        // getUserId plus a suffix; otherwise it shows getUsername. The click listener repeats the
        // same test so the copied text matches what the row shows.
        if (user.isOnlyWx()) {
            value = user.getUserId() + "(\u5fae\u4fe1\u767b\u5f55)";
            title = "\u8d26\u53f7id";
        } else {
            value = user.getUsername();
            title = "\u8d26\u53f7";
        }
        accountItem.setTitleAndDesc(title, value);
        // The listener captures the user object loaded by this refresh, so a copy copies the value
        // from the last rebuild, not a newer one.
        accountItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity activity;
                String account;
                if (user.isOnlyWx()) {
                    activity = UserInfoActivity.this;
                    account = user.getUserId();
                } else {
                    activity = UserInfoActivity.this;
                    account = user.getUsername();
                }
                AppUtils.copyToClipboard(activity, "account", account);
                Toast.makeText(UserInfoActivity.this, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
            }
        });
        StaticItemView nickItem = binding.itemNick;
        // With no stored nick the default empty string leaves the description blank.
        nickItem.setTitleAndDesc("\u6635\u79f0", this.preferences.getString("nick", ""));
        // While pref "c" is true no edit listener is attached; this branch does not clear a
        // listener attached by an earlier refresh.
        if (!this.preferences.getBoolean("c", false)) {
            nickItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoActivity.this.showEditNickDialog();
                }
            });
        }
        // user.r is formatted as yyyy-MM-dd.
        binding.itemRegisterTime.setTitleAndDesc("\u6ce8\u518c\u65f6\u95f4", DateUtils.format(user.r, "yyyy-MM-dd"));
        StaticItemView premiumItem = binding.itemPremium;
        // pType identifies the purchased edition
        int premiumType = this.preferences.getInt("pType", 0);
        // Starts at "2G". Only types 3001 and 3011 change it, to "1G", and a positive size stored
        // under "s" replaces either value at the totalSize check below.
        String capacity = "2G";
        CharSequence premiumText;
        // The nested negative tests act as a lookup. Types 31, 37, 39, 132, 3002 and 1037 reach
        // the outermost else. Types 3001 and 3011 reach the next else, and 38 and 131 the one
        // after. Then 130, 1300, 32, 36 and 34 are matched by equality, and any other value,
        // including the default 0, gets the colored text. Example: 131 passes the first two tests
        // but fails the third, so it lands in the else that sets the WebDAV text.
        if (premiumType != 31 && premiumType != 37 && premiumType != 39 && premiumType != 132
                && premiumType != 3002 && premiumType != 1037) {
            if (premiumType != 3001 && premiumType != 3011) {
                if (premiumType != 38 && premiumType != 131) {
                    if (premiumType == 130) {
                        premiumText = SpanUtil.sized(11,
                                "\u6c38\u4e45\u7248(\u65e0\u4e91\u540c\u6b65)\n\u6570\u636e\u4ec5\u4fdd\u5b58\u5728\u8be5\u624b\u673a\u4e0a");
                    } else if (premiumType == 1300) {
                        premiumText = SpanUtil.sized(11,
                                "\u9ad8\u7ea7\u7248(Google\u7248)\n\u6570\u636e\u4ec5\u4fdd\u5b58\u5728\u8be5\u624b\u673a\u4e0a");
                    } else if (premiumType == 32) {
                        // With no stored pEndTime the default 0 is below the current time, so the
                        // expired suffix is appended.
                        long endTime = this.preferences.getLong("pEndTime", 0L);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(SpanUtil.sized(11, "\u5df2\u8ba2\u9605\u4e00\u5e74\u9ad8\u7ea7\u7248\n"));
                        builder.append(SpanUtil.sized(11, "\u5230\u671f\u65f6\u95f4: "));
                        builder.append(SpanUtil.sized(11, DateUtils.format(endTime, "yyyy-MM-dd")));
                        // The stored end time is compared with System.currentTimeMillis, so it is
                        // treated as milliseconds.
                        if (endTime < System.currentTimeMillis()) {
                            builder.append(SpanUtil.sized(11,
                                    SpanUtil.colored(ContextCompat.getColor(this, R.color.color57), "(\u5df2\u5230\u671f)")));
                        }
                        premiumText = builder;
                    } else if (premiumType == 36) {
                        long endTime = this.preferences.getLong("pEndTime", 0L);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(SpanUtil.sized(11, "\u5df2\u8ba2\u9605\u4e00\u6708\u9ad8\u7ea7\u7248\n"));
                        builder.append(SpanUtil.sized(11, "\u5230\u671f\u65f6\u95f4: "));
                        builder.append(SpanUtil.sized(11, DateUtils.format(endTime, "yyyy-MM-dd")));
                        if (endTime < System.currentTimeMillis()) {
                            builder.append(SpanUtil.sized(11,
                                    SpanUtil.colored(ContextCompat.getColor(this, R.color.color57), "(\u5df2\u5230\u671f)")));
                        }
                        premiumText = builder;
                    } else {
                        // Type 34 gives a plain String with no size span, unlike the 32 and 36
                        // branches. Every unmatched type gets the #E91E63 colored text.
                        premiumText = premiumType == 34
                                ? "\u4f53\u9a8c\u7248\u5230\u671f\u65f6\u95f4: "
                                + DateUtils.format(this.preferences.getLong("pEndTime", 0L), "yyyy-MM-dd")
                                : SpanUtil.colored(Color.parseColor("#E91E63"), "\u672a\u89e3\u9501");
                    }
                } else {
                    premiumText = "WebDAV \u7248";
                }
            } else {
                premiumText = "\u6c38\u4e45\u7248 Pro";
                capacity = "1G";
            }
        } else {
            premiumText = "\u6c38\u4e45\u7248 Pro Max";
        }
        premiumItem.setTitleAndDesc("\u9ad8\u7ea7\u7248", premiumText);
        premiumItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayActivity.open(UserInfoActivity.this);
            }
        });
        // Read once per refresh; the sync click listeners below capture this value rather than
        // re-reading the preference.
        int syncType = this.preferences.getInt("sync_type", 0);
        long usedSize = this.preferences.getLong("l_s", 0L);
        long totalSize = this.preferences.getLong("s", 0L);
        // Example: with "s" at 0 the label stays "2G" or "1G"; with a positive byte count the
        // label becomes AppUtils.formatFileSize of it.
        if (totalSize > 0L) {
            capacity = AppUtils.formatFileSize(totalSize);
        }
        // The attachment row shows only when four conditions hold: the user has paid, is not on
        // the advanced plan, has no active subscription and sync type is 1. It then shows usedSize
        // formatted, a slash and capacity, and is hidden in every other case.
        if (PayStatePrefs.isMoneyPayed() && !PayStatePrefs.isAdvancedPlan() && !PayStatePrefs.hasActiveSubscription()
                && syncType == 1) {
            binding.itemAttachment.setTitleAndDesc("\u9644\u4ef6\u5bb9\u91cf", AppUtils.formatFileSize(usedSize) + " / " + capacity);
            binding.itemAttachment.setVisibility(View.VISIBLE);
            binding.itemAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoActivity.this.showMessage("\u9644\u4ef6\u5bb9\u91cf\u662f\u6307\u60a8\u6dfb\u52a0\u7684\u8d26\u5355\u56fe\u7247\u9644\u4ef6\u5360\u7528\u7684\u4e91\u7a7a\u95f4\u5bb9\u91cf");
                }
            });
        } else {
            binding.itemAttachment.setVisibility(View.GONE);
        }
        this.preferences.getLong("sync_time", 0L);
        StaticItemView syncItem = binding.itemSync;
        // In this branch the sync row's visibility is not set, so it keeps whatever state the
        // layout or an earlier refresh left.
        if (PayStatePrefs.isAdvancedPlan()) {
            binding.itemSync.setTitleAndDesc("\u4e91\u540c\u6b65",
                    SpanUtil.colored(ContextCompat.getColor(this, R.color.color26), "\u5347\u7ea7\u4e91\u540c\u6b65\u7248"));
            binding.itemSync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayActivity.open(UserInfoActivity.this);
                }
            });
        } else {
            // Unsynced bills take priority over the payment checks below: with at least one, the
            // warning row is shown even for users who have not paid.
            long unsyncedCount = App.getInstance().getLocalDataSource().countUnsyncedBills();
            View.OnClickListener listener;
            if (unsyncedCount > 0L) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Example: 3 unsynced bills put "3" into the %d slot, formatted with the default
                // locale.
                builder.append(SpanUtil.sized(11,
                        String.format(Locale.getDefault(),
                        "\u5f53\u524d\u8fd8\u6709 %d \u7b14\u8d26\u5355\u672a\u540c\u6b65\u4e91\u7aef\n\u5b58\u5728\u4e22\u5931\u98ce\u9669\uff0c\u5efa\u8bae\u53ca\u65f6\u5907\u4efd\u6216\u4e91\u540c\u6b65",
                        Long.valueOf(unsyncedCount))));
                syncItem.setTitleAndDesc("\u4e91\u540c\u6b65", builder);
                syncItem.setVisibility(View.VISIBLE);
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type 2 opens WDActivity. Type 4, and type 0 with an active subscription,
                        // fall to the last branch and open CustomWDActivity. Types 1 and 3, and 0
                        // without a subscription, open SettingActivity.
                        int type = syncType;
                        if (type == 2) {
                            WDActivity.startForPasswordChange(UserInfoActivity.this, true);
                        } else if (type != 4 && (type != 0 || !PayStatePrefs.hasActiveSubscription())) {
                            SettingActivity.start(UserInfoActivity.this);
                        } else {
                            CustomWDActivity.startForPasswordChange(UserInfoActivity.this, true);
                        }
                    }
                };
                syncItem.setOnClickListener(listener);
            } else if (!PayStatePrefs.isMoneyPayed()) {
                syncItem.setVisibility(View.GONE);
            } else if (syncType != 3 && syncType != 4 && syncType != 2 && (syncType != 0 || !PayStatePrefs.hasActiveSubscription())) {
                binding.itemSync.setVisibility(View.GONE);
            } else {
                // Type 0 reaches this branch only with an active subscription and gets the last
                // label. Types 2, 3 and 4 get their own names.
                String syncName = syncType == 2 ? "\u575a\u679c\u4e91"
                        : syncType == 3 ? "Box"
                        : syncType == 4 ? "WebDAV" : "\u672a\u9009\u62e9\u4e91\u7aef\uff0c\u8bf7\u8fd4\u56de\u9996\u9875";
                binding.itemSync.setTitleAndDesc("\u4e91\u540c\u6b65", syncName);
                binding.itemSync.setVisibility(View.VISIBLE);
                syncItem = binding.itemSync;
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type 0 closes this screen. Types 2 and 3 open WDActivity, and the
                        // remaining type 4 opens CustomWDActivity.
                        int type = syncType;
                        if (type == 0) {
                            UserInfoActivity.this.finish();
                        } else if (type != 2 && type != 3) {
                            CustomWDActivity.startForPasswordChange(UserInfoActivity.this, true);
                        } else {
                            WDActivity.startForPasswordChange(UserInfoActivity.this, true);
                        }
                    }
                };
                syncItem.setOnClickListener(listener);
            }
        }
        // Only accounts that are not WeChat-only get the change-password row.
        if (!user.isOnlyWx()) {
            binding.itemPassword.setTitleAndDesc("\u66f4\u6539\u5bc6\u7801", "");
            binding.itemPassword.setVisibility(View.VISIBLE);
            binding.itemPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UpdatePasswordActivity.start(UserInfoActivity.this);
                }
            });
        } else {
            binding.itemPassword.setVisibility(View.GONE);
        }
        StaticItemView wechatItem = binding.itemWechat;
        // A bound row has its click listener cleared here.
        if (user.hasWxBind()) {
            wechatItem.setOnClickListener(null);
            wechatItem.setTitleAndDesc("\u7ed1\u5b9a\u5fae\u4fe1", "\u5df2\u7ed1\u5b9a\u5fae\u4fe1");
            wechatItem.setVisibility(View.VISIBLE);
        } else {
            // An unbound row is always visible and leads to the confirmation dialog, and from
            // there to bindWechat.
            wechatItem.setVisibility(View.VISIBLE);
            wechatItem.setTitleAndDesc("\u7ed1\u5b9a\u5fae\u4fe1",
                    "\u672a\u7ed1\u5b9a\uff0c\u7ed1\u5b9a\u540e\u53ef\u7528\u5fae\u4fe1\u767b\u5f55");
            wechatItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoActivity.this.showBindWechatDialog();
                }
            });
        }
        binding.itemMobile.setVisibility(View.VISIBLE);
        FrameLayout mobileItem;
        View.OnClickListener listener;
        // When user.m is empty, defaultIfEmpty returns the fallback text and the click opens
        // BindMobileActivity. Otherwise the row shows user.m and the click opens FeedbackActivity
        // prefilled with a request text and the flag false.
        if (StringUtils.isEmpty(user.m)) {
            binding.itemMobile.setTitleAndDesc("\u624b\u673a\u53f7",
                    StringUtils.defaultIfEmpty(user.m, "\u672a\u7ed1\u5b9a\uff0c\u7ed1\u5b9a\u540e\u53ef\u624b\u673a\u53f7\u767b\u5f55"));
            mobileItem = binding.itemMobile;
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BindMobileActivity.start(UserInfoActivity.this);
                }
            };
        } else {
            binding.itemMobile.setTitleAndDesc("\u624b\u673a\u53f7", user.m);
            mobileItem = binding.itemMobile;
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FeedbackActivity.startWithContent(UserInfoActivity.this, "\u66f4\u6362\u7ed1\u5b9a\u624b\u673a\u53f7\u4e3a: ",
                            false);
                }
            };
        }
        mobileItem.setOnClickListener(listener);
        // If the session has ended since the rows were built, the button just closes the screen
        // instead of showing the logout dialog.
        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SessionManager.isLoggedIn()) {
                    UserInfoActivity.this.showLogoutDialog();
                } else {
                    UserInfoActivity.this.finish();
                }
            }
        });
    }

    /**
     * The emitted PI is not read; on success the views are rebuilt from SessionManager and prefs.
     * Errors are ignored and the screen keeps what it showed.
     */
    private void fetchUserInfo() {
        // observeOn moves onNext to the main thread so refreshViews touches views there. The
        // subscription is not kept or cancelled, so the isDestroyed check stops a late result from
        // updating a finished activity.
        App.getInstance().getRemoteRepository().fetchUser().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PI>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onNext(PI info) {
                if (UserInfoActivity.this.isDestroyed()) {
                    return;
                }
                UserInfoActivity.this.refreshViews();
            }

            @Override
            public void onError(Throwable throwable) {}
        });
    }

    /**
     * A non-empty "orderId" preference counts as a pending order, and showLogoutDialog refuses to
     * log out while one exists.
     */
    private boolean hasPendingOrder() {
        return !StringUtils.isEmpty(preferences.getString("orderId", ""));
    }

    /**
     * Preferences are removed first; apply updates the in-memory values at once, so the steps that
     * follow already read the cleared state.
     */
    private void logout() {
        LocalDataSource localData = App.getInstance().getLocalDataSource();
        this.preferences.edit().remove("isMoneyPayed").remove("o").remove("sync_time").remove("userId").remove("orderId")
                .remove("pType").remove("pTime").remove("pEndTime").remove("nick").remove("desc").remove("sync_type")
                .remove("jg_auth").remove("c_auth").remove("c_account").remove("c_url").remove("d_fund0")
                .remove("d_fund0_t").remove("d_fund1").remove("d_fund1_t").remove("idu").remove("cb").remove("cui")
                .remove("s_t").remove("n").remove("au").remove("l_s").remove("cft").apply();
        // zip calls the combiner once all three delete observables have emitted. If one of them
        // completes without emitting, the resets, toast, event and finish below do not run.
        Observable.zip(localData.deleteAllBills(), localData.deleteAllAccounts(), localData.deleteAllBooks(),
                new Func3<Void, Void, Void, Void>() {
            @Override
            public Void call(Void first, Void second, Void third) {
                // The combined value is discarded; only the signal that all three deletes emitted
                // matters.
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void result) {
                // These resets run on the main thread after the deletes, so they start from
                // emptied tables.
                localData.resetBooks();
                localData.resetAccounts();
                localData.resetCategories();
                SessionManager.clearLocalRecords();
                CacheUtils.clearUserCache();
                CacheUtils.clearBookCache();
                Toast.makeText(UserInfoActivity.this, "\u9000\u51fa\u6210\u529f", Toast.LENGTH_SHORT).show();
                // "cb" was removed above; it is written again here with the default book's getU,
                // so this step must stay after the removal.
                App.currentBook = App.getInstance().getLocalDataSource().getBook("default");
                UserInfoActivity.this.preferences.edit().putString("cb", App.currentBook.getU()).apply();
                // The event is posted before finish so subscribers can react while this activity
                // still exists.
                EventBus.getDefault().post(new LogoutEvent());
                UserInfoActivity.this.finish();
            }
        });
    }

    /**
     * The positive button only opens FeedbackActivity.startDeleteAccount with true. The neutral
     * button has no listener and just dismisses.
     */
    private void showDeleteAccountDialog() {
        new AlertDialog.Builder(this).setTitle("\u63d0\u793a")
                .setMessage("\u6ce8\u9500\u8d26\u53f7\u5c06\u5220\u9664\u8be5\u8d26\u53f7\u4e0a\u7684\u6240\u6709\u4fe1\u606f\uff0c\u5305\u62ec\u60a8\u7684\u8bb0\u8d26\u6570\u636e\u548c\u9ad8\u7ea7\u7248\u8ba2\u5355\u3002\u6ce8\u9500\u540e\u65e0\u6cd5\u627e\u56de\u60a8\u7684\u6570\u636e\u3002\n\n(\u4e00\u672c\u65e5\u8bb0\uff0c\u7b80\u7b14\uff0c\u65e5\u5b50\uff0c\u8bb0\u8d26\u52a9\u624b\uff0c\u65e5\u8bb0\u672c\u5b50\u56e0\u8d26\u53f7\u5171\u4eab\uff0c\u6ce8\u9500\u4e5f\u4f1a\u540c\u65f6\u5220\u9664\u4e0e\u4e4b\u76f8\u5173\u7684\u6570\u636e)")
                .setPositiveButton("\u786e\u5b9a\u6ce8\u9500", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FeedbackActivity.startDeleteAccount(UserInfoActivity.this, true);
            }
        }).setNeutralButton("\u53d6\u6d88", null).show();
    }

    /**
     * The checks run in order: an active sync and a pending order each show a toast and stop, and
     * a missing user stops with no message.
     */
    private void showLogoutDialog() {
        if (SyncStrategy.getStrategy().isSyncing()) {
            Toast.makeText(this, "\u6b63\u5728\u540c\u6b65\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
            return;
        }
        if (hasPendingOrder()) {
            Toast.makeText(this,
                    "\u5f53\u524d\u652f\u4ed8\u8ba2\u5355\u8d85\u65f6\uff0c\u8bf7\u52ff\u9000\u51fa\u767b\u5f55\u3002",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AU user = SessionManager.loadAuthUser();
        if (user == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The message depends on hasUnsyncedData, checked once when the dialog is built.
        builder.append(App.getInstance().getLocalDataSource().hasUnsyncedData()
                ? "\u5f53\u524d\u8fd8\u6709\u672a\u540c\u6b65\u7684\u6570\u636e\uff0c\u672a\u540c\u6b65\u7684\u6570\u636e\u4ec5\u4fdd\u5b58\u5728\u8be5\u624b\u673a\u4e0a"
                : "\u662f\u5426\u786e\u8ba4\u9000\u51fa\u8d26\u53f7");
        // The progress dialog is not cancelable. It is created up front, shown only after
        // confirmation, and dismissed on both success and error.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\u6b63\u5728\u9000\u51fa\u767b\u5f55...");
        progressDialog.setCancelable(false);
        new AlertDialog.Builder(this).setTitle("\u63d0\u793a").setMessage(builder)
                .setPositiveButton("\u9000\u51fa\u767b\u5f55", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.show();
                // Both backup calls run on an io thread, then one TRUE is emitted. delay holds
                // that emission for one second before it is delivered on the main thread.
                Observable.create(new Action1<Emitter<Boolean>>() {
                    @Override
                    public void call(Emitter<Boolean> emitter) {
                        new BackupManager().autoBackup(true);
                        new BackupManager().exportUserZip(user.getUserId());
                        emitter.onNext(Boolean.TRUE);
                        emitter.onCompleted();
                    }
                }, Emitter.BackpressureMode.DROP).delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onNext(Boolean done) {
                        // logout runs only after the single emission, on the main thread. In the
                        // error path below the dialog is closed and the user stays logged in.
                        progressDialog.dismiss();
                        UserInfoActivity.this.logout();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.errorWithThrowable("UI", "l out e: " + throwable.getMessage(), throwable);
                        progressDialog.dismiss();
                    }
                });
            }
        }).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void showEditNickDialog() {
        // Input is limited to 20 characters and prefilled with the stored nick, and the cursor is
        // placed at its end.
        EditTextView editText = new EditTextView(this);
        editText.setMaxLength(20);
        editText.setText(this.preferences.getString("nick", ""));
        editText.getEditText().setSelection(editText.getEditText().length());
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("\u4fee\u6539\u6635\u79f0").setView(editText)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                String content = editText.getContent();
                // SharedPreferences.apply updates the in-memory values at once, so the
                // refreshViews call below already sees the new nick. The nick is stored locally
                // before the server call, and the empty actions ignore that call's outcome, so the
                // local value changes whether or not the update succeeds.
                UserInfoActivity.this.preferences.edit().putString("nick", editText.getContent()).apply();
                UserService.UU uu = new UserService.UU();
                uu.pn = content;
                App.getInstance().getRemoteRepository().updateUserInfo(uu).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Actions.empty(), Actions.empty());
                UserInfoActivity.this.refreshViews();
                AppUtils.hideKeyboard(editText.getEditText());
                EventBus.getDefault().post(new NickChangedEvent());
            }
        }).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                AppUtils.hideKeyboard(editText.getEditText());
            }
        }).create();
        // getWindow can be null before the dialog is shown, so the keyboard mode is set only when
        // a window exists, just before show.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
    }

    /**
     * The privacy check comes first and the login check second; the screen opens only when both
     * pass.
     */
    public static void start(Context context) {
        if (!AppUtils.shouldShowPDialog()) {
            PrivacyActivity.launch(context);
            return;
        }
        if (!SessionManager.isLoggedIn()) {
            LoginActivity.launch(context);
            return;
        }
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned inside this call, before refreshViews can run in onResume.
        setSupportActionBar((binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info)).toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        getSupportActionBar()
                .setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle("\u8d26\u53f7\u4fe1\u606f");
        // Without a session the screen finishes here, before the fetch, the delete button setup
        // and EventBus registration.
        if (!SessionManager.isLoggedIn()) {
            finish();
            return;
        }
        fetchUserInfo();
        // When pref "c" is true the user is logged out right away. The fetch started above still
        // delivers, and its isDestroyed check guards the rebuild.
        if (preferences.getBoolean("c", false)) {
            logout();
        }
        binding.btnDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While "idu" is true the delete dialog is not offered. logout removes "idu" along
                // with the other keys.
                if (UserInfoActivity.this.preferences.getBoolean("idu", false)) {
                    Toast.makeText(UserInfoActivity.this, "\u8be5\u8d26\u53f7\u6b63\u5728\u6ce8\u9500\u4e2d", Toast.LENGTH_SHORT).show();
                } else {
                    UserInfoActivity.this.showDeleteAccountDialog();
                }
            }
        });
        // Registration happens last, so events only arrive for a logged-in session whose screen is
        // fully set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume shows changes made by the pay, bind and settings screens
        // opened from these rows.
        refreshViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like back.
        onBackPressed();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXBindEvent(WxBindEvent event) {
        // Only errCode 0 triggers a refetch; other codes leave the rows as they are, so the WeChat
        // row still shows as unbound.
        if (event.errCode == 0) {
            fetchUserInfo();
        }
    }
}
