/*
 * Renders a payment panel inside a FrameLayout that must be hosted by PayActivity, which it casts
 * its context to and calls back to update the score, dismiss the dialog and pay. bind fills texts,
 * wires the two payment buttons and helper links, and, when the panel is visible and the user is
 * logged in, calls loadPoint to fetch a Point. A usable Point makes a row tappable that toggles
 * between applying its score and applying none; applySelection keeps the score field, the row's
 * opacity and the activity's total in step. A missing, unusable or failed Point makes that row
 * open the score feedback or login screen instead.
 */
package com.eldaza.money.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.WebActivity;
import com.eldaza.money.about.DiaryIntroActivity;
import com.eldaza.money.about.MemoryIntroActivity;
import com.eldaza.money.data.remote.CC;
import com.eldaza.money.data.remote.Point;
import com.eldaza.money.login.LoginActivity;
import com.eldaza.money.sync.WebDavCheckActivity;

import app.session.SessionManager;

import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

import app.util.AppUtils;
import app.util.FontLoader;

import app.databinding.TransactionDetailBinding;

import text.StringUtils;

public class PayView extends FrameLayout {

    /**
     * Inflated view_pay layout attached to this view; every child view is reached through it.
     */
    private TransactionDetailBinding binding;
    /**
     * Holds the payment version numbers that decide whether each pay button works, shows an
     * upgrade toast or is hidden.
     */
    private CC cc;
    /**
     * Copied from bind so the asynchronous onNext can decide whether to reveal rlTop.
     */
    private boolean visibleFlag;
    /**
     * Last Point delivered by onNext; null before that, and bind fetches again while it stays
     * null.
     */
    private Point point;

    /**
     * Score currently applied to the payment: the Point's score when the row is unselected, 0 when
     * selected.
     */
    private int score;

    public PayView(Context context) {
        super(context);

        initBinding();
    }

    /**
     * Inflating with attachToRoot true adds the layout as this view's child, so no separate
     * addView call is needed.
     */
    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_pay, this, true);
    }

    /**
     * Selection means the points are declined: false restores the Point's score at full opacity,
     * true sets 0 and dims the row to 30%, and both push the value to PayActivity. Requires point
     * to be non-null, which holds because this runs only from onNext and from the row listener it
     * installs after storing a Point.
     */
    private void applySelection(boolean selected) {
        binding.llContent.setSelected(selected);
        if (selected == false) {
            score = point.getScore();
            binding.llContent.setAlpha(1.0f);
            ((PayActivity) PayView.this.getContext()).updatePayView(score);
        } else {
            score = 0;
            binding.llContent.setAlpha(0.3f);
            ((PayActivity) PayView.this.getContext()).updatePayView(0);
        }

    }

    /**
     * Results are delivered on the main thread because every callback touches views.
     */
    private void loadPoint() {
        App.getInstance().getRemoteRepository().fetchPoints()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Point>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the row offers no deduction; a tap sends logged-in users to
                        // the score feedback screen and others to login.
                        binding.llContent.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SessionManager.isLoggedIn()) {
                                    ScoreFeedbackActivity.start(getContext());
                                } else {
                                    LoginActivity.launch(getContext());
                                }
                            }
                        });
                    }

                    @Override
                    public void onNext(Point point) {
                        // Stored even when null, so getPoint always returns the latest delivered
                        // value.
                        PayView.this.point = point;
                        if (point != null && visibleFlag) {
                            binding.rlTop.setVisibility(VISIBLE);
                        }
                        // Usable only if the Point exists, has status 1, and has end time 0 (no
                        // expiry) or one not yet passed; e.g. end time 0 with status 1 passes,
                        // while status 1 with an end time one second ago fails.
                        if (point != null &&
                                // 没有超过点数使用期限, 未过期
                                (point.getEndTime() == 0 || System.currentTimeMillis() <= point.getEndTime())
                                && point.getStatus() == 1) {
                            binding.rlTop.setAlpha(1f);
                            score = point.getScore();
                            // Starts unselected, so the score is applied by default and the
                            // activity total reflects it at once.
                            applySelection(false);
                            ((PayActivity) PayView.this.getContext()).updatePayView(score);

                            binding.llContent.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Toggles on each tap: the first tap selects the row and drops
                                    // the score to 0, the next restores it.
                                    boolean select = !binding.llContent.isSelected();
                                    applySelection(select);
                                }
                            });
                        } else {
                            // Same fallback as onError, used for a missing, expired or inactive
                            // Point.
                            binding.llContent.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (SessionManager.isLoggedIn()) {
                                        ScoreFeedbackActivity.start(getContext());
                                    } else {
                                        LoginActivity.launch(getContext());
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Null until onNext stores a non-null Point; callers must check.
     */
    public Point getPoint() {
        return point;
    }

    /**
     * Reflects the latest applySelection result, or 0 if no Point was ever applied.
     */
    public int getScore() {
        return score;
    }

    /**
     * The context must be a PayActivity; pkg selects extra UI and confirmation dialogs, and the
     * listeners set here capture pkg and the activity.
     */
    public void bind(CharSequence value, String label, CC cc, boolean visibleFlag, int pkg) {
        this.cc = cc;
        this.visibleFlag = visibleFlag;

        // Here rlTop appears only if the feedback-score setting allows it; onNext may also reveal
        // it once a Point arrives.
        if (visibleFlag && AppUtils.isFeedbackScoreVisible(getContext())) {
            binding.rlTop.setVisibility(VISIBLE);
        }

        // Skips the request once a non-null Point is stored; after a failed fetch or a logged-out
        // bind, point stays null and the next bind tries again.
        if (point == null && this.visibleFlag && SessionManager.isLoggedIn()) {
            loadPoint();
        }

        // pkg 37 reveals the footer; other values leave it at its layout default.
        if (pkg == 37) {
            binding.llFooter.setVisibility(VISIBLE);
        }

        // The same loaded typeface is applied to tvValue1, tvLabel3 and tvValue2.
        binding.tvValue1.setTypeface(FontLoader.getTypeface());
        binding.tvLabel3.setTypeface(FontLoader.getTypeface());

        binding.tvValue1.setText(value);
        binding.tvLabel4.setText(label);
        binding.tvValue2.setTypeface(FontLoader.getTypeface());
        // The extra text shows only when a cloud client exists and its text is non-empty;
        // otherwise tvValue2 keeps its layout visibility.
        if (App.cloudClient != null && !StringUtils.isEmpty(App.cloudClient.aliCheapText)) {
            binding.tvValue2.setVisibility(VISIBLE);
            binding.tvValue2.setText(App.cloudClient.aliCheapText);
        }
        binding.tvLabel1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(getContext(), "https://vendor.example/pay/p");
            }
        });

        // Throws ClassCastException unless the view was created with a PayActivity context.
        final PayActivity activity = (PayActivity) getContext();
        binding.btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.dismissPayDialog();
            }
        });
        // For pkg 38 without the webdav_check flag, a dialog asks the user to set up WebDAV and
        // opens WebDavCheckActivity instead of paying; for pkg 130 a dialog warns the purchase has
        // no cloud sync and pays only on confirm; any other case dismisses and pays with Alipay at
        // once.
        binding.ivPrimary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every tap, so finishing the WebDAV check takes effect without rebinding.
                boolean webdavChecked = App.getInstance().getPreferences().getBoolean("webdav_check", false);
                if (pkg == 38 && !webdavChecked) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("WebDAV版需要绑定您的WebDAV账号，请确认您已有WebDAV相关服务配置，用于稍后同步时绑定。")
                            .setPositiveButton("去配置验证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // dismiss
                                    activity.dismissPayDialog();
                                    // The pay dialog is closed first so the check screen is not
                                    // left behind it.
                                    WebDavCheckActivity.start(getContext());
                                }
                            })
                            .setNegativeButton("取消", null);
                    builder.show();
                } else if (pkg == 130) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("您将要购买的是无云同步的版本，没有包含云同步功能和多设备同步的功能，数据仅保存在本地。卸载或者手机损坏会造成数据丢失，推荐定期导出备份存储。\n\n后续您更换手机，数据需通过本地导出备份的方式迁移。")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // dismiss
                                    activity.dismissPayDialog();
                                    activity.payWithAlipay();
                                }
                            })
                            .setNegativeButton("取消", null);
                    builder.show();
                } else {
                    activity.dismissPayDialog();
                    activity.payWithAlipay();
                }
            }
        });
        // Mirrors the primary button, except that each payment path ends in payWithWeChat.
        binding.ivSecondary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean webdavChecked = App.getInstance().getPreferences().getBoolean("webdav_check", false);
                if (pkg == 38 && !webdavChecked) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("WebDAV版需要绑定您的WebDAV账号，请确认您已有WebDAV相关服务配置，用于稍后同步时绑定。")
                            .setPositiveButton("去配置验证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // dismiss
                                    activity.dismissPayDialog();
                                    WebDavCheckActivity.start(getContext());
                                }
                            })
                            .setNegativeButton("取消", null);
                    builder.show();
                } else if (pkg == 130) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("您将要购买的是无云同步的版本，没有包含云同步功能和多设备同步的功能，数据仅保存在本地。卸载或者手机损坏会造成数据丢失，推荐定期导出备份存储。\n\n后续您更换手机，数据需通过本地导出备份的方式迁移。")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // dismiss
                                    activity.dismissPayDialog();
                                    activity.payWithWeChat();
                                }
                            })
                            .setNegativeButton("取消", null);
                    builder.show();
                } else {
                    activity.dismissPayDialog();
                    activity.payWithWeChat();
                }
            }
        });

        // 分数抵扣
        binding.ivTertiary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to score feedback or login whether or not a Point loaded.
                if (SessionManager.isLoggedIn()) {
                    ScoreFeedbackActivity.start(getContext());
                } else {
                    LoginActivity.launch(getContext());
                }
            }
        });

        // Runs after the listeners above so it overrides them: -1 replaces the WeChat handler with
        // an upgrade toast, a value above 1572 hides the button, anything else keeps the pay
        // handler; e.g. 1600 hides it, 1000 leaves it working.
        if (cc.getWxPayVersion() == -1) {
            binding.ivSecondary.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(activity, "请升级最新版本进行支付", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (cc.getWxPayVersion() > 1572) {
            binding.ivSecondary.setVisibility(GONE);
        }

        // Same rule for the Alipay button and its handler.
        if (cc.getAliPayVersion() == -1) {
            binding.ivPrimary.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(activity, "请升级新版本进行支付", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (cc.getAliPayVersion() > 1572) {
            binding.ivPrimary.setVisibility(GONE);
        }

        // The last two buttons open intro screens and do not depend on pkg or payment versions.
        binding.ivQuaternary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DiaryIntroActivity.start(getContext());
            }
        });
        binding.ivQuinary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MemoryIntroActivity.start(getContext());
            }
        });
    }
}
