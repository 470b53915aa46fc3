/*
 * Sells a premium plan through Google Play billing, Alipay or WeChat Pay, and records each
 * completed payment on the server and in shared preferences. onCreate runs refreshPayState, which
 * shows one of three states: already paid, a saved order from an earlier payment by the current
 * user, or the price list that refreshPrices builds once App.cloudClient is loaded. A price button
 * stores its plan code in payType and opens a bottom-sheet PayView. payWithAlipay or payWithWeChat
 * then price the order from payType and the PayView score, and a successful result leads to
 * sendPayRequest. payType, orderId, payChannel and the amount fields are shared by all these
 * callbacks, so payType must be set and payView created before the payment steps read them.
 */
package com.eldaza.money.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.remote.AU;
import com.eldaza.money.data.remote.CC;
import com.eldaza.money.data.remote.PI;
import com.eldaza.money.data.remote.PP;
import com.eldaza.money.login.FeedbackActivity;
import com.eldaza.money.login.LoginActivity;
import com.eldaza.money.pay.ali.AliOrderBuilder;
import com.eldaza.money.pay.ali.AliPayResult;
import com.eldaza.money.pay.ali.PayResultBody;
import com.eldaza.money.privacy.PrivacyActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import base.BaseActivity;

import res.ColorRes;

import c7.CipherUtil;

import app.databinding.ActivityPayBinding;

import org.apache.commons.lang3.time.DateFormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import exceptions.RuntimeExceptions;

import rx.functions.Action1;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import com.google.gson.Gson;

import collection.ListUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import rx.Emitter;
import rx.Observable;
import rx.Observer;

import app.session.LogoutMarker;
import app.session.SessionManager;
import session.SessionRefreshEvent;

import text.StringUtils;

import schedulers.SchedulerProvider;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.FontLoader;
import app.util.LogUtil;
import app.util.NumberFormatter;
import app.util.SpanUtil;
import app.util.ViewUtils;

import wechat.WxPayEvent;

import wxpay.WxPayUtils;

/**
 * Google Play purchases go through billingClient and purchaseListener. Third-party payments go
 * through nested callbacks that re-enable the plan buttons when they fail.
 */
public class PayActivity extends BaseActivity 
{

	/**
	 * These defaults are overwritten by refreshPrices with values from App.cloudClient before it
	 * attaches the plan-button listeners that read them.
	 */
	private double forever3Amount = 49.0D;
	private double forever2Amount = 88.0D;
	private double monthAmount = 10.0D;
	private double yearAmount = 38.0D;
	private double superAmount = 75.0D;
	private double cheapAmount = 29.0D;
	private double offAmount = 24.0D;
	/**
	 * refreshPrices' unpaid branch does not set the two upgrade prices. They are copied from
	 * App.cloudClient in its paid branch, or in refreshPayState for plan code 130.
	 */
	private double jgUpgradeAmount = 16.0D;
	private double offUpgrade1Amount = 50.0D;
	/**
	 * Plan code being bought, set by a plan-button listener or restored from preferences or saved
	 * instance state. It stays 0 until one of these happens. sendPayRequest, updatePayView and
	 * both third-party pay methods branch on it, and it is sent to the server as pt.
	 */
	private int payType = 0;
	/**
	 * Description text taken from App.cloudClient and shown under the plan buttons by
	 * refreshPrices.
	 */
	private String payDesc = "";
	/**
	 * Created by showProgressAndSubmit or after a successful Alipay result, and the user cannot
	 * cancel it. dismissProgress closes it when the server save finishes or fails.
	 */
	private ProgressDialog progressDialog;

	private BottomSheetDialog bottomSheetDialog;
	private PayView payView;
	/**
	 * Order identifier of the current third-party payment. It is built locally for WeChat, taken
	 * from the Alipay trade number, or restored from preferences. It is sent as po and shown by
	 * showPendingOrder so the user can quote it.
	 */
	private String orderId = "";
	/**
	 * Saved next to orderId in preferences and in instance state. refreshPayState requires the
	 * stored value to be non-empty before it treats an order as pending.
	 */
	private String payChannel = "";

	/**
	 * Created only in connectBilling, which refreshPayState calls on the Play channel when nothing
	 * is paid or pending. launchGooglePurchase, acknowledgePurchase and the query methods all
	 * assume it exists.
	 */
	private BillingClient billingClient;
	/**
	 * Inflated first thing in onCreate; every view update in this class goes through it.
	 */
	private ActivityPayBinding binding;
	
	// Receives purchase results from Google Play billing.
	private final PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
			LogUtil.info("PayActivity", "" + result.getResponseCode() + ", " + ListUtils.size(purchases));
            // Only an OK response (code 0) with a non-empty list is processed. For each purchase
            // in the PURCHASED state (1), an unacknowledged one is acknowledged first, and in
            // either case the purchase is saved and the unlocked view shown. PENDING purchases (2)
            // are only logged, and nothing is saved for them.
            if (result.getResponseCode() == 0 && !ListUtils.isEmpty(purchases)) {
                for (final Purchase purchase : purchases) {
					if (purchase.getPurchaseState() == 1) {
						LogUtil.info("PayActivity", "" + purchase.toString());
						if (!purchase.isAcknowledged()) {
							acknowledgePurchase(purchase);
						}
						// Saving and showing the unlocked state is posted to the UI thread because
						// it touches views. When the acknowledgement also succeeds,
						// acknowledgePurchase repeats the same save and view update.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								PayStatePrefs.savePurchase(purchase);
								showProUnlocked();
							}
						});
					} else if (purchase.getPurchaseState() == 2) {
						Log.i("PayActivity","p pending, need to check");
					}
                }
            } else if (result.getResponseCode() == 1) {
				// Handle an error caused by a user cancelling the purchase flow.
				LogUtil.info("PayActivity", "p cancel");
            } else {
                // Handle any other error codes.
				LogUtil.info("PayActivity", "p error: " + result.getResponseCode() + ", " + result.getDebugMessage());
				// Any response other than OK and USER_CANCELED (1) shows the billing debug message
				// to the user.
				Toast.makeText(PayActivity.this, result.getDebugMessage(), Toast.LENGTH_LONG).show();
            }
        }
    };

	/**
	 * Delegates through submitPayment to sendPayRequest. The Alipay success path enters here after
	 * it has stored the pending order and opened the progress dialog.
	 */
	private void requestPayment() {
		submitPayment();
	}

	/**
	 * Shows the price list when the account has not paid, or the unlocked label and upgrade offers
	 * when it has. It reads App.cloudClient without a null check, so it runs only once the config
	 * is loaded. fetchConfig calls it from onNext after assigning the config, and refreshPayState
	 * calls it only when App.cloudClient is non-null.
	 */
	private void refreshPrices() {
		if (!PayStatePrefs.isPaidExcludingType34()) {
			// For plan codes 32 and 36, the status line shows the stored end date as yyyy-MM-dd,
			// plus an extra coloured span when that moment has passed. An end time one day in the
			// past adds the span; one day in the future does not.
			int pType = preferences.getInt("pType", 0);
			SpannableStringBuilder builder = new SpannableStringBuilder();
			long pEndTime = preferences.getLong("pEndTime", 0);
			if (pType == 32) {
				builder.append("\u60a8\u7684\u9ad8\u7ea7\u7248\u5df2\u5230\u671f\n");
				builder.append(SpanUtil.sized(11, ""));
				builder.append(SpanUtil.sized(11, DateFormatUtils.format(pEndTime, "yyyy-MM-dd")));
				if (pEndTime < System.currentTimeMillis()) {
					builder.append(SpanUtil.sized(11, SpanUtil.colored(ColorRes.getColor(this, R.color.color57), "")));
				}
			} else if (pType == 36) {
				builder.append("\u60a8\u7684\u9ad8\u7ea7\u7248\u5df2\u5230\u671f\n");
				builder.append(SpanUtil.sized(11, ""));
				builder.append(SpanUtil.sized(11, DateFormatUtils.format(pEndTime, "yyyy-MM-dd")));
				if (pEndTime < System.currentTimeMillis()) {
					builder.append(SpanUtil.sized(11, SpanUtil.colored(ColorRes.getColor(this, R.color.color57), "")));
				}
			}
			
			// Only the 32 and 36 branches append text, so for any other plan code the status text
			// keeps whatever the layout or an earlier pass set.
			if (builder.length() > 0) {
				binding.statusText.setText(builder);
			}

			// Cloud prices replace the defaults before the buttons are labelled and before the
			// click listeners below read them.
			forever3Amount = App.cloudClient.getForever3Amount();
			forever2Amount = App.cloudClient.getForever2Amount();
			payDesc = App.cloudClient.getPayDesc();
			monthAmount = App.cloudClient.getMonthAmount();
			yearAmount = App.cloudClient.getYearAmount();
			cheapAmount = App.cloudClient.getCheapAmount();
			superAmount = App.cloudClient.getSuperAmount();
			offAmount = App.cloudClient.getOffAmount();

			// Each button gets its price and a second amount. For the month, year and super
			// buttons both are the cloud price, while forever2, cheap and off pass fixed second
			// values.
			AppHelper.setButtonText(binding.monthButton, "", monthAmount, monthAmount);
			AppHelper.setButtonText(binding.yearButton, "", yearAmount, yearAmount);
			AppHelper.setButtonTextWithSubtitle(binding.foreverButton, "", "");
			AppHelper.setButtonText(binding.forever2Button, "", forever2Amount, 88.0D);
			AppHelper.setButtonText(binding.superButton, "", superAmount, superAmount);
			AppHelper.setButtonText(binding.cheapButton, "", cheapAmount, 39.0D);
			AppHelper.setButtonText(binding.offButton, "", offAmount, 29.0D);
			if (!StringUtils.isEmpty(App.cloudClient.getCheapText())) {
				binding.cheapText.setText(App.cloudClient.getCheapText());
				binding.cheapText.setVisibility(View.VISIBLE);
			} else {
				binding.cheapText.setVisibility(View.GONE);
			}
			// These checks only make buttons visible and never hide them, so a button hidden
			// earlier stays hidden unless its check passes. The forever and forever2 buttons, by
			// contrast, are shown or hidden either way.
			if (AppUtils.isYearVisible(this)) {
				binding.yearButton.setVisibility(View.VISIBLE);
			}
			if (AppUtils.isSuperVisible(this)) {
				binding.superButton.setVisibility(View.VISIBLE);
			}
			if (AppUtils.isSimulator(this)) {
				binding.simulatorButton.setVisibility(View.VISIBLE);
			}
			if (AppUtils.isMonthVisible(this)) {
				binding.monthButton.setVisibility(View.VISIBLE);
			}
			if (AppUtils.isCheapVisible(this)) {
				binding.cheapLabel.setVisibility(View.VISIBLE);
				binding.cheapButton.setVisibility(View.VISIBLE);
			}
			if (AppUtils.isOffVisible(this)) {
				binding.offLabel.setVisibility(View.VISIBLE);
				binding.offButton.setVisibility(View.VISIBLE);
			}
			if (AppUtils.isForeverVisible(this)) {
				binding.foreverButton.setVisibility(View.VISIBLE);
			} else {
				binding.foreverButton.setVisibility(View.GONE);
			}
			if (AppUtils.isForever2Visible(this)) {
				binding.forever2Button.setVisibility(View.VISIBLE);
			} else {
				binding.forever2Button.setVisibility(View.GONE);
			}
			// Re-enables every plan button, undoing the disabled state left by showPendingOrder or
			// by a payment in progress.
			binding.foreverButton.setEnabled(true);
			binding.yearButton.setEnabled(true);
			binding.superButton.setEnabled(true);
			binding.simulatorButton.setEnabled(true);
			binding.monthButton.setEnabled(true);
			binding.cheapButton.setEnabled(true);
			binding.offButton.setEnabled(true);
			binding.jgUpgradeButton.setEnabled(true);
			binding.offUpgrade1Button.setEnabled(true);
			binding.forever2Button.setEnabled(true);
			binding.payDescText.setText(payDesc);
			// Each listener writes its plan code to payType before checkLoginThenPay, because the
			// pay dialog and the payment methods read the field rather than a parameter.
			binding.foreverButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 3001;
					checkLoginThenPay();
				}
			});

			binding.yearButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 32;
					checkLoginThenPay();
				}
			});

			binding.superButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 37;
					checkLoginThenPay();
				}
			});

			binding.monthButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 36;
					checkLoginThenPay();
				}
			});

			binding.cheapButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 38;
					checkLoginThenPay();
				}
			});
			binding.offButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 130;
					checkLoginThenPay();
				}
			});
			binding.forever2Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 3002;
					checkLoginThenPay();
				}
			});
			binding.jgUpgradeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 131;
					checkLoginThenPay();
				}
			});
			binding.offUpgrade1Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 3011;
					checkLoginThenPay();
				}
			});
			// On the Play channel, the Google button and a toggle are shown and the third-party
			// panel starts hidden. Elsewhere the panel is shown directly.
			if (AppUtils.isPlayChannel()) {
				binding.googlePayButton.setVisibility(View.VISIBLE);
				binding.otherPayToggle.setVisibility(View.VISIBLE);
				binding.payOptionsPanel.setVisibility(View.GONE);
			} else {
				binding.googlePayButton.setVisibility(View.GONE);
				binding.otherPayToggle.setVisibility(View.GONE);
				binding.payOptionsPanel.setVisibility(View.VISIBLE);
			}
			binding.otherPayToggle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ViewUtils.toggleVisibility(binding.payOptionsPanel, binding.payOptionsPanel.getVisibility() == View.VISIBLE);
				}
			});
		} else {
			// Paid branch: the forever button becomes the unlocked label, and the upgrade offers
			// below are set up only when PayStatePrefs reports the advanced plan.
			binding.foreverButton.setText("\u5df2\u89e3\u9501\u9ad8\u7ea7\u7248");
			binding.foreverButton.setVisibility(View.VISIBLE);
			if (!PayStatePrefs.isAdvancedPlan()) {
				return;
			}
			jgUpgradeAmount = App.cloudClient.jgUpgradeAmount;
			if (AppUtils.isJgUpgradeVisible(this)) {
				binding.jgUpgradeButton.setVisibility(View.VISIBLE);
			} else {
				binding.jgUpgradeButton.setVisibility(View.GONE);
			}
			// In this paid branch the upgrade button records plan code 3131, whereas the unpaid
			// branch and refreshPayState record 131 for the same button.
			binding.jgUpgradeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 3131;
					checkLoginThenPay();
				}
			});
			offUpgrade1Amount = App.cloudClient.offUpgrade1Amount;
			if (AppUtils.isUpgrade1Visible(this)) {
				binding.offUpgrade1Button.setVisibility(View.VISIBLE);
			} else {
				binding.offUpgrade1Button.setVisibility(View.GONE);
			}
			binding.offUpgrade1Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 3011;
					checkLoginThenPay();
				}
			});
		}
	}

	/**
	 * Builds a new bottom sheet and PayView on each call, and fills it from the payType field
	 * through updatePayView(0), which needs payView assigned first. State 3 is
	 * BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
	 */
	private void showPayDialog(int payType) {
		bottomSheetDialog = new BottomSheetDialog(this);
		payView = new PayView(this);
		updatePayView(0);
		bottomSheetDialog.setContentView(payView);
		bottomSheetDialog.getBehavior().setState(3);
		bottomSheetDialog.show();
	}
	
	/**
	 * Entry point for other screens. When AppUtils.shouldShowPDialog() is false, the privacy
	 * screen opens instead of this activity, and onCreate repeats the same check.
	 */
	public static void open(Context context) {
		if (!AppUtils.shouldShowPDialog()) {
			PrivacyActivity.launch(context);
		} else {
			Intent i = new Intent(context, PayActivity.class);
			context.startActivity(i);
		}
	}
	
	/**
	 * Shown when a paid order could not be confirmed. The order id replaces the forever button's
	 * text so the user can quote it. Every plan button is disabled, all but the forever button are
	 * hidden, and the Google purchase controls are removed.
	 */
	private void showPendingOrder() {
		binding.messageText.setText("\u62b1\u6b49\uff0c\u8ba2\u5355\u66f4\u65b0\u8d85\u65f6\n\u82e5\u60a8\u5df2\u652f\u4ed8\u6210\u529f\uff0c\u8bf7\u4fdd\u7559\u4e0b\u9762\u8ba2\u5355\u53f7\u4e0e\u6211\u4eec\u8054\u7cfb");
		binding.messageText.setVisibility(View.VISIBLE);

		binding.foreverButton.setVisibility(View.VISIBLE);
		binding.foreverButton.setText(orderId);
		binding.foreverButton.setEnabled(false);
		binding.yearButton.setEnabled(false);
		binding.superButton.setEnabled(false);
		binding.monthButton.setEnabled(false);
		binding.cheapButton.setEnabled(false);
		binding.offButton.setEnabled(false);
		binding.forever2Button.setEnabled(false);
		binding.jgUpgradeButton.setEnabled(false);
		binding.offUpgrade1Button.setEnabled(false);
		binding.yearButton.setVisibility(View.GONE);
		binding.superButton.setVisibility(View.GONE);
		binding.monthButton.setVisibility(View.GONE);
		binding.cheapButton.setVisibility(View.GONE);
		binding.offButton.setVisibility(View.GONE);
		binding.forever2Button.setVisibility(View.GONE);
		binding.jgUpgradeButton.setVisibility(View.GONE);
		binding.offUpgrade1Button.setVisibility(View.GONE);
		binding.googlePayButton.setVisibility(View.GONE);
		binding.otherPayToggle.setVisibility(View.GONE);
		binding.payOptionsPanel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Applied after a Google Play purchase is confirmed. It clears the description, turns the
	 * forever button into a disabled label and posts SessionRefreshEvent on the default EventBus.
	 */
	private void showProUnlocked() {
		binding.foreverButton.setText("\u5df2\u89e3\u9501\u9ad8\u7ea7\u7248(Google\u7248)");
		binding.payDescText.setText("");
		binding.statusText.setText("\u5df2\u89e3\u9501\u9ad8\u7ea7\u7248\uff0c\u4eab\u6709\u66f4\u591a\u529f\u80fd");
		binding.foreverButton.setEnabled(false);
		binding.foreverButton.setVisibility(View.VISIBLE);
		binding.payOptionsPanel.setVisibility(View.VISIBLE);
		binding.googlePayButton.setVisibility(View.GONE);
		binding.otherPayToggle.setVisibility(View.GONE);
		EventBus.getDefault().post(new SessionRefreshEvent());
	}

	private void submitPayment() {
		sendPayRequest();
	}

	/**
	 * Reports a finished third-party payment to the server. pa is the plan price minus the PayView
	 * score, except the yearly plan (32), which is sent at full price. For example, forever2Amount
	 * 88 with a score of 5 sends pa = 83. A plan code with no branch leaves pa as PP initialises
	 * it. Requires payView created by showPayDialog.
	 */
	private void sendPayRequest() {
		LogUtil.info("PayActivity", "" + payType);

		PP payParams = new PP();
		payParams.pt = payType;
		payParams.po = orderId;
		if (payType == 3002) {
			payParams.pa = forever2Amount - payView.getScore();
		} else if (payType == 3001) {
			payParams.pa = forever3Amount - payView.getScore();
		} else if (payType == 32) {
			payParams.pa = yearAmount;
		} else if (payType == 37) {
			payParams.pa = superAmount - payView.getScore();
		} else if (payType == 36) {
			payParams.pa = monthAmount - payView.getScore();
		} else if (payType == 38) {
			payParams.pa = cheapAmount - payView.getScore();
		} else if (payType == 130) {
			payParams.pa = offAmount - payView.getScore();
		} else if (payType == 131) {
			payParams.pa = jgUpgradeAmount - payView.getScore();
		} else if (payType == 3011) {
			payParams.pa = offUpgrade1Amount - payView.getScore();
		}
		// The point id is attached only when a score was applied, so pp is sent only for
		// discounted orders.
		if (payView.getScore() > 0) {
			payParams.pp = payView.getPoint().getId();
		}
		
		// The result is observed on the main thread because both callbacks update views.
		App.getInstance().getRemoteRepository()
				.savePayment(payParams)
				.observeOn(SchedulerProvider.mainThread())
				.subscribe(new Observer<PI>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onNext(PI pi) {
						binding.messageText.setVisibility(View.INVISIBLE);
						// Stores the plan code, start time and end time from the server and marks
						// the account paid. It also removes orderId, payChannel and payLevel, so
						// refreshPayState stops treating the order as pending.
						App.getInstance().getPreferences().edit().putInt("pType", payType).putLong("pTime", pi.pT).putLong("pEndTime", pi.pET).remove("orderId").remove("payChannel").remove("payLevel").putBoolean("isMoneyPayed", true).putString("", pi.o).apply();

						// sync_type becomes 1 for the yearly, monthly and other plans. It becomes
						// 0 for 38 and 131. For 130 it is left untouched, and the sync icon and
						// label are dimmed instead.
						if (payType == 32) {
							preferences.edit().putInt("sync_type", 1).apply();
							long pEndTime = preferences.getLong("pEndTime", 0);
							SpannableStringBuilder builder = new SpannableStringBuilder();
							builder.append("\u5df2\u8ba2\u9605\u4e00\u5e74\u9ad8\u7ea7\u7248\n");
							builder.append(SpanUtil.sized(11, ""));
							builder.append(SpanUtil.sized(11, DateFormatUtils.format(pEndTime, "yyyy-MM-dd")));
							if (pEndTime < System.currentTimeMillis()) {
								builder.append(SpanUtil.sized(11, ""));
							}
							binding.foreverButton.setText(builder);
						} else if (payType == 36) {
							preferences.edit().putInt("sync_type", 1).apply();
							long pEndTime = preferences.getLong("pEndTime", 0);
							SpannableStringBuilder builder = new SpannableStringBuilder();
							builder.append("\u5df2\u8ba2\u9605\u4e00\u6708\u9ad8\u7ea7\u7248\n");
							builder.append(SpanUtil.sized(11, ""));
							builder.append(SpanUtil.sized(11, DateFormatUtils.format(pEndTime, "yyyy-MM-dd")));
							if (pEndTime < System.currentTimeMillis()) {
								builder.append(SpanUtil.sized(11, ""));
							}
							binding.foreverButton.setText(builder);
						} else if (payType != 38 && payType != 131) {
							if (payType == 130) {
								binding.foreverButton.setText("\u5df2\u89e3\u9501\u6c38\u4e45\u7248(\u65e0\u4e91\u540c\u6b65)");
								binding.syncIcon.setAlpha(0.5f);
								binding.syncLabel.setAlpha(0.5f);
							} else {
								preferences.edit().putInt("sync_type", 1).apply();
								binding.foreverButton.setText("");
							}
						} else {
							preferences.edit().putInt("sync_type", 0).apply();
							binding.foreverButton.setText("");
						}
						// Whatever the plan, the purchase options are hidden and the forever
						// button becomes a disabled status label.
						binding.yearButton.setVisibility(View.GONE);
						binding.superButton.setVisibility(View.GONE);
						binding.monthButton.setVisibility(View.GONE);
						binding.simulatorButton.setVisibility(View.GONE);
						binding.cheapButton.setVisibility(View.GONE);
						binding.offButton.setVisibility(View.GONE);
						binding.forever2Button.setVisibility(View.GONE);
						binding.jgUpgradeButton.setVisibility(View.GONE);
						binding.offUpgrade1Button.setVisibility(View.GONE);
						binding.statusText.setText("\u5df2\u89e3\u9501\u9ad8\u7ea7\u7248\uff0c\u4eab\u6709\u66f4\u591a\u529f\u80fd");
						binding.foreverButton.setEnabled(false);
						binding.foreverButton.setVisibility(View.VISIBLE);
						binding.payDescText.setVisibility(View.INVISIBLE);
						binding.offLabel.setVisibility(View.GONE);
						binding.offLabel.setVisibility(View.GONE);
						binding.cheapLabel.setVisibility(View.GONE);
						binding.googlePayButton.setVisibility(View.GONE);
						binding.otherPayToggle.setVisibility(View.GONE);
						binding.payOptionsPanel.setVisibility(View.VISIBLE);
						// Posts SessionRefreshEvent so EventBus subscribers see the new pay state,
						// then closes the progress dialog.
						EventBus.getDefault().post(new SessionRefreshEvent());
						dismissProgress();
					}

					@Override
					public void onError(Throwable e) {
						LogUtil.errorWithThrowable("PayActivity", "u error: ", e);
						// The pending order written before the submit stays in preferences, so its
						// id is shown now and again on the next refreshPayState.
						showPendingOrder();
						dismissProgress();
					}
				});
	}

	/**
	 * Google Play requires purchases to be acknowledged. The purchase is saved and the unlocked
	 * view shown only when the acknowledgement returns OK; a failure is logged and the view is
	 * left unchanged.
	 */
	private void acknowledgePurchase(final Purchase purchase) {
		AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
		AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
			@Override
			public void onAcknowledgePurchaseResponse(BillingResult result) {
				if (result.getResponseCode() == 0) {
					LogUtil.info("PayActivity", "" + purchase.toString());
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							PayStatePrefs.savePurchase(purchase);
							showProUnlocked();
						}
					});
				} else {
					LogUtil.info("PayActivity", "ac p failed: " + result.getResponseCode());
				}
			}
		};
		billingClient.acknowledgePurchase(params, listener);
	}

	/**
	 * Appends the config's cheap text in colour plus a line break, and returns the same builder.
	 * Requires App.cloudClient to be non-null.
	 */
	private SpannableStringBuilder appendCheapHint(SpannableStringBuilder builder) {
		builder.append(SpanUtil.colored(ColorRes.getColor(this, R.color.color57), App.cloudClient.getCheapText()));
		builder.append("\n");
		return builder;
	}

	/**
	 * Used by the WeChat success path. It opens a progress dialog that cannot be cancelled or
	 * dismissed by an outside touch, then submits; sendPayRequest closes the dialog on success or
	 * error.
	 */
	private void showProgressAndSubmit() {

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
		sendPayRequest();
	}

	/**
	 * Loads the cloud config into the shared App.cloudClient and then shows prices. The
	 * isDestroyed checks are needed because the reply can arrive after the activity is gone. On
	 * error the forever button becomes a retry control whose click calls fetchConfig again;
	 * nothing retries on its own.
	 */
	private void fetchConfig() {
		App.getInstance().getRemoteRepository()
				.getCloudConfig()
				.observeOn(SchedulerProvider.mainThread())
				.subscribe(new Observer<CC>() {
					@Override
					public void onCompleted() {}

					@Override
					public void onNext(CC config) {
						App.cloudClient = config;
						if (!isDestroyed()) {
							refreshPrices();
						}
					}

					@Override
					public void onError(Throwable e) {
						LogUtil.errorWithThrowable("PayActivity", "cc", e);
						if (!isDestroyed()) {
							binding.foreverButton.setEnabled(true);
							binding.foreverButton.setText("");
							binding.foreverButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									fetchConfig();
								}
							});
						}
					}
				});
	}

	/**
	 * Asks the server for current premium info and syncs it into preferences. A null reply clears
	 * the stored pay state unless the stored plan is lifetime. The session event and
	 * refreshPayState follow in both cases, so the screen reflects the result.
	 */
	private void restorePurchase(final AU accountUser) {
		App.getInstance()
				.getRemoteRepository()
				.refreshUser()
				.observeOn(SchedulerProvider.mainThread())
				.subscribe(new Observer<PI>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onNext(PI premiumInfo) {
						if (premiumInfo != null) {
							PayStatePrefs.syncPayState(preferences, premiumInfo);
						} else {
							LogUtil.info("PayActivity", "");
							if (!PayStatePrefs.isLifetimePlan()) {
								PayStatePrefs.clearPayState(preferences);
							}
						}
						EventBus.getDefault().post(new SessionRefreshEvent());
						if (!isDestroyed()) {
							refreshPayState();
						}
					}

					@Override
					public void onError(Throwable e) {
					}
				});
	}

	/**
	 * Dismissal is posted to the UI thread. If no dialog was ever created, nothing happens.
	 */
	private void dismissProgress() {
		if (progressDialog != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressDialog.dismiss();
				}
			});
		}
	}

	/**
	 * Chooses one of three screens: paid (label, offers hidden), pending (a saved order for the
	 * same user) or purchasable (billing connection and price list). It runs from onCreate and
	 * again after restorePurchase, a LogoutMarker event and instance-state restore.
	 */
	private void refreshPayState() {
		SessionManager.loadAuthUser();
		if (PayStatePrefs.isPaidExcludingType34()) {
			int pType = preferences.getInt("pType", 0);
			binding.foreverButton.setEnabled(false);
			binding.foreverButton.setVisibility(View.VISIBLE);
			// These plan codes, and 3001 and 3011 below, get a plain label. Codes 32 and 36 show
			// their end dates instead.
			if (pType == 31
					|| pType == 37
					|| pType == 39
					|| pType == 132
					|| pType == 1037
					|| pType == 3002) {
				binding.foreverButton.setText("");
			} else if (pType == 3001 || pType == 3011) {
				binding.foreverButton.setText("");
			} else if (pType == 32) {
				// When the end time has passed, one more sized span is appended after the
				// yyyy-MM-dd date.
				long pEndTime = preferences.getLong("pEndTime", 0);
				SpannableStringBuilder builder = new SpannableStringBuilder();
				builder.append("\u5df2\u8ba2\u9605\u4e00\u5e74\u9ad8\u7ea7\u7248\n");
				builder.append(SpanUtil.sized(11, ""));
				builder.append(SpanUtil.sized(11, DateFormatUtils.format(pEndTime, "yyyy-MM-dd")));
				if (pEndTime < System.currentTimeMillis()) {
					builder.append(SpanUtil.sized(11, ""));
				}
				binding.foreverButton.setText(builder);
			} else if (pType == 36) {
				long pEndTime = preferences.getLong("pEndTime", 0);
				SpannableStringBuilder builder = new SpannableStringBuilder();
				builder.append("\u5df2\u8ba2\u9605\u4e00\u6708\u9ad8\u7ea7\u7248\n");
				builder.append(SpanUtil.sized(11, ""));
				builder.append(SpanUtil.sized(11, DateFormatUtils.format(pEndTime, "yyyy-MM-dd")));
				if (pEndTime < System.currentTimeMillis()) {
					builder.append(SpanUtil.sized(11, ""));
				}
				binding.foreverButton.setText(builder);
			} else if (pType != 38 && pType != 131) {
				// Codes 1300 and 130 both dim the sync icon and label, but only 130 also offers
				// the upgrade buttons. Those need App.cloudClient, so a missing config triggers
				// fetchConfig, which then goes through refreshPrices; its paid branch sets up
				// upgrades only for the advanced plan.
				if (pType == 1300) {
					binding.foreverButton.setText("\u5df2\u89e3\u9501\u6c38\u4e45\u7248(Google\u7248)");
					binding.syncIcon.setAlpha(0.5f);
					binding.syncLabel.setAlpha(0.5f);
				} else if (pType == 130) {
					binding.foreverButton.setText("\u5df2\u89e3\u9501\u6c38\u4e45\u7248(\u65e0\u4e91\u540c\u6b65)");
					binding.syncIcon.setAlpha(0.5f);
					binding.syncLabel.setAlpha(0.5f);
					if (App.cloudClient != null) {
						jgUpgradeAmount = App.cloudClient.jgUpgradeAmount;
						if (AppUtils.isJgUpgradeVisible(this)) {
							binding.jgUpgradeButton.setVisibility(View.VISIBLE);
						} else {
							binding.jgUpgradeButton.setVisibility(View.GONE);
						}
						binding.jgUpgradeButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								payType = 131;
								checkLoginThenPay();
							}
						});
						offUpgrade1Amount = App.cloudClient.offUpgrade1Amount;
						if (AppUtils.isUpgrade1Visible(this)) {
							binding.offUpgrade1Button.setVisibility(View.VISIBLE);
						} else {
							binding.offUpgrade1Button.setVisibility(View.GONE);
						}
						binding.offUpgrade1Button.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								payType = 3011;
								checkLoginThenPay();
							}
						});
					} else {
						fetchConfig();
					}
				}
			} else {
				binding.foreverButton.setText("");
			}

			// In the paid state every purchase option is hidden regardless of plan code. The two
			// upgrade buttons handled above are the exception.
			binding.yearButton.setVisibility(View.GONE);
			binding.superButton.setVisibility(View.GONE);
			binding.monthButton.setVisibility(View.GONE);
			binding.cheapButton.setVisibility(View.GONE);
			binding.offButton.setVisibility(View.GONE);
			binding.forever2Button.setVisibility(View.GONE);
			binding.offLabel.setVisibility(View.GONE);
			binding.cheapLabel.setVisibility(View.GONE);
			binding.cheapText.setVisibility(View.GONE);
			binding.googlePayButton.setVisibility(View.GONE);
			binding.otherPayToggle.setVisibility(View.GONE);
			binding.payOptionsPanel.setVisibility(View.VISIBLE);
			binding.statusText.setText("\u5df2\u89e3\u9501\u9ad8\u7ea7\u7248\uff0c\u4eab\u6709\u66f4\u591a\u529f\u80fd");
			binding.payDescText.setText("\u66f4\u591a\u54a8\u8be2\u8054\u7cfb");
		} else {
			// A pending order counts only when an order id and a channel were saved and the saved
			// user id matches the signed-in user, so another account on the device does not see
			// it. payLevel falls back to the current payType.
			String oOrderId = preferences.getString("orderId", "");
			String oUserId = preferences.getString("userId", "");
			String oChannel = preferences.getString("payChannel", "");
			int oPayLevel = preferences.getInt("payLevel", payType);
			if (!StringUtils.isEmpty(oOrderId) && StringUtils.isSameText(oUserId, SessionManager.getUserId()) && !StringUtils.isEmpty(oChannel)) {
				orderId = oOrderId;
				payChannel = oChannel;
				payType = oPayLevel;
				showPendingOrder();
			} else {
				// connectBilling runs only here: on the Play channel, with nothing paid or
				// pending.
				if (AppUtils.isPlayChannel()) {
					connectBilling();
					binding.googlePayButton.setVisibility(View.VISIBLE);
					binding.otherPayToggle.setVisibility(View.VISIBLE);
					binding.payOptionsPanel.setVisibility(View.GONE);
				} else {
					binding.googlePayButton.setVisibility(View.GONE);
					binding.otherPayToggle.setVisibility(View.GONE);
					binding.payOptionsPanel.setVisibility(View.VISIBLE);
				}
				// Prices need App.cloudClient. When it is missing, fetchConfig loads it and calls
				// refreshPrices itself.
				if (App.cloudClient != null) {
					refreshPrices();
				} else {
					fetchConfig();
				}
			}
		}
	}

	/**
	 * The server restore is skipped when no user is signed in or the stored plan is already
	 * lifetime.
	 */
	private void setupFeedbackAndSync() {
		final AU accountUser = SessionManager.loadAuthUser();
		if (accountUser != null && !PayStatePrefs.isLifetimePlan()) {
			restorePurchase(accountUser);
		}

		binding.feedbackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FeedbackActivity.start(PayActivity.this);
			}
		});
	}

	/**
	 * Creates a fresh client on every call. enablePendingPurchases lets PENDING purchases reach
	 * purchaseListener. queryPurchases runs only after a successful setup, and a disconnect is
	 * only logged, with no reconnection attempted.
	 */
	private void connectBilling() {
		billingClient = BillingClient
				.newBuilder(this)
				.setListener(purchaseListener)
				.enablePendingPurchases().build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingServiceDisconnected() {
				LogUtil.info("PayActivity", "b disconnected");
			}

			@Override
			public void onBillingSetupFinished(final BillingResult result) {
				LogUtil.info("PayActivity", "b setup: " + result.getResponseCode() + ", " + result.getDebugMessage());
				if (result.getResponseCode() == 0) {
					queryPurchases();
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Code 3 is BILLING_UNAVAILABLE, which disables the Google button.
							// Other failures leave the button enabled and show the debug message
							// as its text.
							if (result.getResponseCode() == 3) {
								binding.googlePayButton.setText("\u8be5\u8bbe\u5907\u4e0d\u652f\u6301Google\u652f\u4ed8");
								binding.googlePayButton.setEnabled(false);
							} else {
								binding.googlePayButton.setText("ERROR:" + result.getDebugMessage());
							}
						}
					});
				}
			}
		});
	}

	/**
	 * getSupportActionBar is non-null here because setSupportActionBar has just been given the
	 * toolbar.
	 */
	private void setupToolbar() {
		setSupportActionBar(binding.toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
		actionBar.setTitle("");
	}

	/**
	 * Payment needs a signed-in account. Otherwise a toast is shown and the login screen opens,
	 * and the plan button must be pressed again afterwards.
	 */
	private void checkLoginThenPay() {
		if (SessionManager.isLoggedIn()) {
			showPayDialog(payType);
		} else {
			Toast.makeText(this, "", Toast.LENGTH_LONG).show();
			LoginActivity.launch(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated through DataBindingUtil so binding exists before the setup calls
		// below, which all use it.
		binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pay, null, false);
		setContentView(binding.getRoot());
		binding.monthButton.setTypeface(FontLoader.getTypeface());
		binding.yearButton.setTypeface(FontLoader.getTypeface());
		binding.foreverButton.setTypeface(FontLoader.getTypeface());
		binding.superButton.setTypeface(FontLoader.getTypeface());
		binding.cheapButton.setTypeface(FontLoader.getTypeface());
		binding.offButton.setTypeface(FontLoader.getTypeface());
		binding.forever2Button.setTypeface(FontLoader.getTypeface());
		binding.googlePayButton.setTypeface(FontLoader.getTypeface());
		setupToolbar();
		setupFeedbackAndSync();
		// refreshPayState runs before the privacy check, so even a screen that finishes at once
		// has started loading its state.
		refreshPayState();
		if (!AppUtils.shouldShowPDialog()) {
			PrivacyActivity.launch(this);
			finish();
		}
		// Registered last and paired with unregister in onDestroy. onWXPayEvent and
		// onLoginSuccessEvent receive events only while registered.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Delivered on the main thread so it can touch views. The isDestroyed guard covers events that
	 * arrive during teardown.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginSuccessEvent(LogoutMarker marker) {
		if (!isDestroyed()) {
			refreshPayState();
		}
	}

	/**
	 * Restores the in-flight order fields under the keys onSaveInstanceState writes, then renders
	 * again, because onCreate already ran refreshPayState with the defaults.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		orderId = savedInstanceState.getString("orderId", "");
		payChannel = savedInstanceState.getString("payChannel", payChannel);
		payType = savedInstanceState.getInt("payLevel", payType);
		refreshPayState();
	}

	/**
	 * These keys match the ones used when a pending order is saved to preferences.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("orderId", orderId);
		outState.putString("payChannel", payChannel);
		outState.putInt("payLevel", payType);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	/**
	 * No thread mode is given, so EventBus delivers on the posting thread. errCode -2 (user
	 * cancelled) and -1 (error) re-enable the plan buttons and clear orderId. Any other code,
	 * including 0 for success, takes the success branch.
	 */
	@Subscribe
	public void onWXPayEvent(WxPayEvent event) {
		BaseResp resp = event.resp;
		String message;
		if (resp.errCode == -2) {
			binding.foreverButton.setEnabled(true);
			binding.yearButton.setEnabled(true);
			binding.superButton.setEnabled(true);
			binding.monthButton.setEnabled(true);
			binding.cheapButton.setEnabled(true);
			binding.offButton.setEnabled(true);
			binding.forever2Button.setEnabled(true);
			binding.jgUpgradeButton.setEnabled(true);
			binding.offUpgrade1Button.setEnabled(true);
			orderId = "";
			message = "";
		} else if (resp.errCode == -1) {
			binding.foreverButton.setEnabled(true);
			binding.yearButton.setEnabled(true);
			binding.superButton.setEnabled(true);
			binding.monthButton.setEnabled(true);
			binding.cheapButton.setEnabled(true);
			binding.offButton.setEnabled(true);
			binding.forever2Button.setEnabled(true);
			binding.jgUpgradeButton.setEnabled(true);
			binding.offUpgrade1Button.setEnabled(true);
			orderId = "";
			message = "" + StringUtils.defaultIfNull(resp.errStr, "");
		} else {
			// The order is written to preferences before the server submit. If the submit fails or
			// the app stops, refreshPayState shows it as pending for this user.
			Toast.makeText(this, "\u5fae\u4fe1\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
			App.getInstance().getPreferences().edit().putString("orderId", orderId).putString("payChannel", payChannel).putInt("payLevel", payType).putString("userId", SessionManager.getUserId()).apply();
			binding.foreverButton.setEnabled(false);
			binding.yearButton.setEnabled(false);
			binding.superButton.setEnabled(false);
			binding.monthButton.setEnabled(false);
			binding.cheapButton.setEnabled(false);
			binding.offButton.setEnabled(false);
			binding.forever2Button.setEnabled(false);
			binding.jgUpgradeButton.setEnabled(false);
			binding.offUpgrade1Button.setEnabled(false);
			// The buttons stay disabled until the server replies. The return skips the shared
			// toast at the end.
			showProgressAndSubmit();
			return;
		}
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Queries the single pro product and launches the purchase flow for each returned detail. The
	 * outcome arrives in purchaseListener, not here, and a failed launch shows its response code
	 * in a toast.
	 */
	private void launchGooglePurchase() {
		Log.d("PayActivity", "playBuy");
		List<QueryProductDetailsParams.Product> products = new ArrayList<>();
		products.add(QueryProductDetailsParams.Product.newBuilder()
				.setProductId("com.example.money.pro")
				.setProductType("inapp")
				.build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
						.setProductList(products)
                        .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
			@Override
			public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
				LogUtil.info("PayActivity", "" + result.getResponseCode() + ", " + ListUtils.size(productDetailsList));
				if (result.getResponseCode() == 0) {
					if (ListUtils.size(productDetailsList) > 0) {
						for (ProductDetails productDetails : productDetailsList) {
							List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
							productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams
									.newBuilder()
									.setProductDetails(productDetails)
									.build()
							);
							Log.d("PayActivity","onProductDetails: " + productDetails);

							BillingFlowParams paramsLimitRewardAds = BillingFlowParams.newBuilder()
									.setProductDetailsParamsList(productDetailsParamsList)
									.build();
							final BillingResult license = billingClient.launchBillingFlow(PayActivity.this, paramsLimitRewardAds);
							if (license.getResponseCode() == 0) {
								LogUtil.info("PayActivity", "" + license + ", " + productDetails);
							} else {
								LogUtil.info("PayActivity", "lb fail: " + license);
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(PayActivity.this, "Pay failed: " + license.getResponseCode(), Toast.LENGTH_LONG).show();
									}
								});
							}
						}
					} else {
						Log.i("PayActivity", "");
					}
				} else {
					String error = "";
					error += result.getDebugMessage();
					Log.i("PayActivity", error);
				}
			}
		});
	}

	/**
	 * Requires a signed-in user; otherwise a dialog offers the login screen and no order is made.
	 * The config string fetched from the server is used to sign the Alipay order.
	 */
	public void payWithAlipay() {
		if (!SessionManager.isLoggedIn()) {
			new AlertDialog.Builder(this)
					.setMessage("\u767b\u5f55\u8bb0\u8d26\u52a9\u624b\uff0c\u60a8\u7684\u8ba2\u5355\u5c06\u4e0e\u8bb0\u8d26\u52a9\u624b\u8d26\u53f7\u7ed1\u5b9a\u3002")
					.setPositiveButton("", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							LoginActivity.launch(PayActivity.this);
						}
					})
					.setNegativeButton("", null)
					.show();
		} else {
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			App.getInstance().getRemoteRepository().getAlipayConfig().observeOn(SchedulerProvider.mainThread()).subscribe(new Observer<String>() {
				@Override
				public void onCompleted() {
				}

				@Override
				public void onNext(final String s) {
					// PayTask.payV2 blocks until the Alipay flow returns, so this work is
					// subscribed on the io scheduler and its result observed on the main thread.
					Observable.create(new Action1<Emitter<Map<String, String>>>() {
						@Override
						public void call(Emitter<Map<String, String>> emitter) {
							String title = "";
							payChannel = "";
							// Starts from forever3Amount, which is what a plan code matched by
							// none of the branches below is charged. The branches are separate
							// ifs, but the codes exclude one another, so at most one applies.
							double amount = forever3Amount;
							if (payType == 3002) {
								amount = forever2Amount - payView.getScore();
							}
							if (payType == 3001) {
								amount -= payView.getScore();
							}
							// The yearly, monthly and both upgrade plans ignore the PayView score;
							// the other plans subtract it.
							if (payType == 32) {
								amount = yearAmount;
								title = "\u8bb0\u8d26\u52a9\u624b\u8ba2\u9605\u4e00\u5e74\u9ad8\u7ea7\u7248";
							}
							if (payType == 37) {
								amount = superAmount - payView.getScore();
								title = "\u8bb0\u8d26\u52a9\u624b + \u4e00\u672c\u65e5\u8bb0 + \u65e5\u5b50";
							}
							if (payType == 36) {
								amount = monthAmount;
								title = "\u8bb0\u8d26\u52a9\u624b\u8ba2\u9605\u4e00\u6708\u9ad8\u7ea7\u7248";
							}
							if (payType == 38) {
								amount = cheapAmount - payView.getScore();
								title = "";
							}
							if (payType == 130) {
								amount = offAmount - payView.getScore();
								title = "\u8bb0\u8d26\u52a9\u624b\u6c38\u4e45\u7248(\u65e0\u4e91\u540c\u6b65)";
							}
							if (payType == 131) {
								amount = jgUpgradeAmount;
								title = "";
							}
							if (payType == 3011) {
								amount = offUpgrade1Amount;
								title = "";
							}
							// A positive aliCheapAmount from the config is an extra discount on
							// this path only, and the total is then floored at 0.1. Example:
							// cheapAmount 29, score 3 and aliCheapAmount 5 give 21, while
							// offAmount 24, score 20 and aliCheapAmount 5 give -1, which becomes
							// 0.1.
							if (App.cloudClient != null && App.cloudClient.aliCheapAmount > 0) {
								amount -= App.cloudClient.aliCheapAmount;
								title += "";
							}
							amount = Math.max(0.1, amount);
							try {
								Map<String, String> params = AliOrderBuilder.build(
										"",
										true,
										amount,
										title
								);
								String orderParam = AliOrderBuilder.toQueryString(params);
								String privateKey = s; // Signing key fetched from the server.
								String sign = AliOrderBuilder.sign(params, privateKey, true);
								final String orderInfo = orderParam + "&" + sign;
								PayTask alipay = new PayTask(PayActivity.this);
								Map<String, String> result = alipay.payV2(orderInfo, true);
								emitter.onNext(result);
							} catch (Exception e) {
								e.printStackTrace();
								// Any exception while building, signing or paying, including one
								// from the signing step, is sent to onError below.
								emitter.onError(e);
							}
							emitter.onCompleted();
						}
					}, Emitter.BackpressureMode.DROP)
							.subscribeOn(Schedulers.io())
							.observeOn(SchedulerProvider.mainThread())
							.subscribe(new Observer<Map<String, String>>() {
								@Override
								public void onCompleted() {
								}

								@Override
								public void onNext(final Map<String, String> result) {
									// The result field is parsed as JSON into PayResultBody.
									// Output that cannot be parsed ends here, with only the status
									// code shown.
									AliPayResult payResult = new AliPayResult(result);

									PayResultBody body = null;
									try {
										body = new Gson().fromJson(payResult.getResult(), PayResultBody.class);
									} catch (Exception e) {
										e.printStackTrace();
										Log.e("PayActivity", "gson error", e);
										Toast.makeText(PayActivity.this, "" + payResult.getResultStatus(), Toast.LENGTH_SHORT).show();
										return;
									}

									String resultInfo = payResult.getResultStatus();

									// "9000" means paid, "6001" means cancelled by the user.
									if (TextUtils.equals(resultInfo, "9000")) {
										Toast.makeText(PayActivity.this, "", Toast.LENGTH_SHORT).show();
										// The Alipay trade number becomes orderId, and the order
										// is saved as pending before the server call. A failed
										// submit therefore leaves it visible through
										// showPendingOrder.
										orderId = body.resp.tradeNo;
										preferences.edit().putString("orderId", orderId).putString("payChannel", payChannel).putInt("payLevel", payType).putString("userId", SessionManager.getUserId()).apply();
										progressDialog = new ProgressDialog(PayActivity.this);
										progressDialog.setMessage("");
										progressDialog.setCanceledOnTouchOutside(false);
										progressDialog.setCancelable(false);
										progressDialog.show();
										requestPayment();
									} else {
										// Cancellation (6001) and any other status both re-enable
										// the plan buttons. Only the message differs: the other
										// case shows the code from the parsed response.
										if (TextUtils.equals(resultInfo, "6001")) {
											binding.foreverButton.setEnabled(true);
											binding.yearButton.setEnabled(true);
											binding.superButton.setEnabled(true);
											binding.monthButton.setEnabled(true);
											binding.cheapButton.setEnabled(true);
											binding.offButton.setEnabled(true);
											binding.forever2Button.setEnabled(true);
											binding.jgUpgradeButton.setEnabled(true);
											binding.offUpgrade1Button.setEnabled(true);
											Toast.makeText(PayActivity.this, "", Toast.LENGTH_SHORT).show();
										} else {
											binding.foreverButton.setEnabled(true);
											binding.yearButton.setEnabled(true);
											binding.superButton.setEnabled(true);
											binding.monthButton.setEnabled(true);
											binding.cheapButton.setEnabled(true);
											binding.offButton.setEnabled(true);
											binding.forever2Button.setEnabled(true);
											binding.jgUpgradeButton.setEnabled(true);
											binding.offUpgrade1Button.setEnabled(true);
											Toast.makeText(PayActivity.this, "" + body.resp.code, Toast.LENGTH_SHORT).show();
										}
									}
								}

								@Override
								public void onError(Throwable throwable) {
									binding.foreverButton.setEnabled(true);
									binding.yearButton.setEnabled(true);
									binding.superButton.setEnabled(true);
									binding.monthButton.setEnabled(true);
									binding.cheapButton.setEnabled(true);
									binding.offButton.setEnabled(true);
									binding.forever2Button.setEnabled(true);
									binding.jgUpgradeButton.setEnabled(true);
									binding.offUpgrade1Button.setEnabled(true);
									Toast.makeText(PayActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
								}
							});
				}

				@Override
				public void onError(Throwable throwable) {
					// The signing config could not be fetched. isDestroyed is checked first
					// because the reply can arrive after the activity is destroyed.
					String message = throwable.getMessage();
					Log.e("PayActivity", "asdwed fail: " + message);
					if (isDestroyed()) {
						return;
					}
					binding.foreverButton.setEnabled(true);
					binding.yearButton.setEnabled(true);
					binding.superButton.setEnabled(true);
					binding.monthButton.setEnabled(true);
					binding.cheapButton.setEnabled(true);
					binding.offButton.setEnabled(true);
					binding.forever2Button.setEnabled(true);
					binding.jgUpgradeButton.setEnabled(true);
					binding.offUpgrade1Button.setEnabled(true);
					Toast.makeText(PayActivity.this, "" + message, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Creates a WeChat Pay unified order directly from the app, then hands the returned prepay id
	 * to the WeChat app. The payment result comes back asynchronously as a WxPayEvent handled by
	 * onWXPayEvent.
	 */
	public void payWithWeChat() {
		if (!SessionManager.isLoggedIn()) {
			new AlertDialog.Builder(this)
					.setMessage("\u767b\u5f55\u8bb0\u8d26\u52a9\u624b\uff0c\u60a8\u7684\u8ba2\u5355\u5c06\u4e0e\u8bb0\u8d26\u52a9\u624b\u8d26\u53f7\u7ed1\u5b9a\u3002")
					.setPositiveButton("", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							LoginActivity.launch(PayActivity.this);
						}
					})
					.setNegativeButton("", null)
					.show();
		} else {
			Toast.makeText(this, "\u6b63\u5728\u8df3\u8f6c\u5fae\u4fe1\u652f\u4ed8", Toast.LENGTH_SHORT).show();
			App.getInstance()
					.getRemoteRepository()
					.getWxPayConfig()
					.map(new Func1<String, String>() {
						@Override
						public String call(String s) {
							// The config string is passed through CipherUtil.encrypt, and its
							// checked exception is rethrown unchecked so it reaches onError.
							try {
								return CipherUtil.encrypt("", s);
							} catch (Exception e) {
								throw RuntimeExceptions.propagate(e);
							}
						}
					})
					.observeOn(SchedulerProvider.mainThread())
					.subscribe(new Observer<String>() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onNext(final String s) {
							if (isDestroyed()) {
								return;
							}
							String title = "";
							payChannel = "";
							// Amounts are in integer cents: the plan price times 100, cast to int,
							// minus the score times 100. For example, forever2Amount 88.0 with
							// score 5 gives 8800 - 500 = 8300. The yearly, monthly and upgrade
							// plans ignore the score, and an unmatched code falls back to
							// forever3Amount.
							int c2 = (int) (forever3Amount * 100);
							if (payType == 3002) {
								c2 = (int) (forever2Amount * 100) - payView.getScore() * 100;
							}
							if (payType == 3001) {
								c2 = (int) (forever3Amount * 100) - payView.getScore() * 100;
							}
							if (payType == 32) {
								c2 = (int) (yearAmount * 100);
								title = "\u8bb0\u8d26\u52a9\u624b\u8ba2\u9605\u4e00\u5e74\u9ad8\u7ea7\u7248";
							}
							if (payType == 37) {
								c2 = (int) (superAmount * 100) - payView.getScore() * 100;
								title = "\u8bb0\u8d26\u52a9\u624b + \u4e00\u672c\u65e5\u8bb0 + \u65e5\u5b50";
							}
							if (payType == 36) {
								c2 = (int) (monthAmount * 100);
								title = "\u8bb0\u8d26\u52a9\u624b\u8ba2\u9605\u4e00\u6708\u9ad8\u7ea7\u7248";
							}
							if (payType == 38) {
								c2 = (int) (cheapAmount * 100) - payView.getScore() * 100;
								title = "";
							}
							if (payType == 130) {
								c2 = (int) (offAmount * 100) - payView.getScore() * 100;
								title = "\u8bb0\u8d26\u52a9\u624b\u6c38\u4e45\u7248(\u65e0\u4e91\u540c\u6b65)";
							}
							if (payType == 131) {
								c2 = (int) (jgUpgradeAmount * 100);
								title = "";
							}
							if (payType == 3011) {
								c2 = (int) (offUpgrade1Amount * 100);
								title = "";
							}
							// Order id: a random hex string whose tail is replaced by the user id.
							String userId = SessionManager.getUserId();
							// UUID text without dashes is 32 hex characters. Its last
							// userId.length() characters are replaced by the user id, so the
							// length stays 32. For user id 1234, the first 28 hex characters are
							// kept and 1234 appended. A user id longer than 32 characters makes
							// the end index negative, and substring throws.
							String uidStr = UUID.randomUUID().toString().replace(
									"-",
									""
							);
							orderId = uidStr.substring(
									0,
									uidStr.length() - userId.length()
							) + userId;
							// The transformed config string goes into the order XML together with
							// the title, the cent amount and the order id.
							final String xml = WxPayUtils.buildOrderXml(
									title,
									c2,
									s,
									orderId
							);

							// A new client with 30-second connect, read and write timeouts is
							// built for this single request.
							OkHttpClient client = new OkHttpClient.Builder()
									.connectTimeout(30, TimeUnit.SECONDS)
									.readTimeout(30, TimeUnit.SECONDS)
									.writeTimeout(30, TimeUnit.SECONDS)
									.build();

							RequestBody body = RequestBody.create(
									MediaType.parse("text"),
									xml
							);

							Request request = new Request.Builder()
									.url("https://api.mch.weixin.qq.com/pay/unifiedorder")
									.post(body)
									.build();

							// enqueue runs the call on OkHttp's own threads, so both callbacks
							// switch to the UI thread before touching views or showing toasts.
							client.newCall(request)
									.enqueue(new Callback() {
										@Override
										public void onResponse(Call call, final Response response) throws IOException {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													try {
														DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
														// Entity references in the reply are left unexpanded
														// while parsing.
														factory.setExpandEntityReferences(false);
														DocumentBuilder builder = factory.newDocumentBuilder();
														Document doc = builder.parse(response.body().byteStream());

														Element root = doc.getDocumentElement();
														// Each code is read from the text child of the first
														// matching element. An element with no child makes
														// item(0) null, and the resulting
														// NullPointerException is caught below.
														NodeList rnp_r = root.getElementsByTagName("return_code");
														String return_code = "";
														if (rnp_r.getLength() > 0) {
															return_code = rnp_r.item(0).getChildNodes().item(0).getNodeValue();
														}

														NodeList rnp = root.getElementsByTagName("result_code");
														String result_code = "";
														if (rnp.getLength() > 0) {
															result_code = rnp.item(0).getChildNodes().item(0).getNodeValue();
														}

														// The prepay id is used only when both return_code
														// and result_code equal SUCCESS. Otherwise both
														// codes are shown in a toast.
														if (StringUtils.isSameValue(return_code, "SUCCESS") && StringUtils.isSameValue(result_code, "SUCCESS")) {
															NodeList prepay = root.getElementsByTagName("prepay_id");

															String prepay_id = "";
															if (prepay.getLength() > 0) {
																prepay_id = prepay.item(0).getChildNodes().item(0).getNodeValue();
															}

															final IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, "", true);
															api.registerApp("");

															// WxPayUtils supplies the partner id, package,
															// nonce, timestamp and signature for the request,
															// built from the prepay id and the same config
															// string.
															Map<String, Object> map = WxPayUtils.buildPayParams(prepay_id, s);

															LogUtil.info("PayActivity", "" + orderId);
															PayReq req = new PayReq();
															req.appId = "";
															req.partnerId = String.valueOf(map.get("partnerid"));
															req.prepayId = prepay_id;
															req.packageValue = String.valueOf(map.get("package"));
															req.nonceStr = String.valueOf(map.get("noncestr"));
															req.timeStamp = String.valueOf(map.get("timestamp"));
															req.sign = String.valueOf(map.get("sign"));

															api.sendReq(req);
														} else {
															Toast.makeText(PayActivity.this, "" + return_code + ", " + result_code, Toast.LENGTH_SHORT).show();
														}
													} catch (ParserConfigurationException | SAXException | IOException | NullPointerException e) {
														e.printStackTrace();
														Toast.makeText(PayActivity.this, "\u652f\u4ed8\u53d1\u751f\u9519\u8bef: " + e.getMessage(), Toast.LENGTH_SHORT).show();
														LogUtil.errorWithThrowable("PayActivity", "wx pay error", e);
													}
												}
											});
										}

										@Override
										public void onFailure(Call call, IOException e) {
											Log.d("PayActivity", "onFailure: " + e.getMessage());
											// A network failure re-enables the plan buttons,
											// unless the activity is already destroyed, in which
											// case nothing is touched.
											if (isDestroyed()) {
												return;
											}
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													binding.foreverButton.setEnabled(true);
													binding.yearButton.setEnabled(true);
													binding.superButton.setEnabled(true);
													binding.monthButton.setEnabled(true);
													binding.cheapButton.setEnabled(true);
													binding.offButton.setEnabled(true);
													binding.forever2Button.setEnabled(true);
													binding.jgUpgradeButton.setEnabled(true);
													binding.offUpgrade1Button.setEnabled(true);
													Toast.makeText(PayActivity.this, "", Toast.LENGTH_SHORT).show();
												}
											});
										}
									});
						}

						@Override
						public void onError(Throwable throwable) {
							// Errors from the config request and from the encrypt step both end
							// here.
							String message = AppHelper.getErrorMessageFor(throwable);
							Log.e("PayActivity", "getWXOrder fail: " + message);
							if (isDestroyed()) {
								return;
							}
							binding.foreverButton.setEnabled(true);
							binding.yearButton.setEnabled(true);
							binding.superButton.setEnabled(true);
							binding.monthButton.setEnabled(true);
							binding.cheapButton.setEnabled(true);
							binding.offButton.setEnabled(true);
							binding.forever2Button.setEnabled(true);
							binding.jgUpgradeButton.setEnabled(true);
							binding.offUpgrade1Button.setEnabled(true);
							Toast.makeText(PayActivity.this, "" + message, Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	/**
	 * Runs after billing setup and issues two independent history queries: one through
	 * QueryPurchaseHistoryParams and one through the string product-type overload. Either may call
	 * queryProductDetails. The first acknowledges any unacknowledged PURCHASED record, and its
	 * unlocked view follows only from a successful acknowledgement. The second matches the pro
	 * product id and unlocks directly.
	 */
	private void queryPurchases() {
		billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType("inapp").build(),
				new PurchaseHistoryResponseListener() {
			@Override
			public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> list) {
				LogUtil.info("PayActivity", "" + result.getResponseCode() + ", " + ListUtils.size(list));
				if (result.getResponseCode() == 0) {
					if (!ListUtils.isEmpty(list)) {
						for (PurchaseHistoryRecord record : list) {
							try {
								// Each history record is rebuilt into a Purchase from its JSON and
								// signature. A record whose JSON fails to parse is skipped, and
								// the loop continues with the next one.
								Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
								purchase.getOriginalJson();
								LogUtil.info("PayActivity", "" + purchase.toString() + ", " + purchase.getPurchaseState());
								if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
									acknowledgePurchase(purchase);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						// Once the account is marked paid, the product price is not loaded.
						// Otherwise, including when the history is empty, queryProductDetails
						// prepares the Google button.
						if (PayStatePrefs.isMoneyPayed()) {
							return;
						}
					}
					queryProductDetails();
				} else {
					LogUtil.info("PayActivity", "queryAndConsumePurchase error:" + result);
				}
			}
		});

		// This second query has no error branch; a non-OK result simply ends here.
		billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryResponseListener() {
					@Override
					public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> list) {
						LogUtil.info("PayActivity", "" + result.getResponseCode() + ", " + ListUtils.size(list));
						if (result.getResponseCode() == 0) {
							if (!ListUtils.isEmpty(list)) {
								for (PurchaseHistoryRecord record : list) {
									try {
										final Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
										purchase.getOriginalJson();
										LogUtil.info("PayActivity", "" + purchase.toString());
										if (purchase.getPurchaseState() == 1) {
											// A purchase can list several products. Only the pro
											// product id triggers acknowledgement and unlock, and
											// the unlock does not wait for the acknowledgement.
											for (String sku : purchase.getProducts()) {
												if (StringUtils.isSameText(sku, "com.example.money.pro")) {
													if (!purchase.isAcknowledged()) {
														acknowledgePurchase(purchase);
													}
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															PayStatePrefs.savePurchase(purchase);
															showProUnlocked();
														}
													});
												}
											}
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
								if (PayStatePrefs.isMoneyPayed()) {
									return;
								}
							}
							queryProductDetails();
						}
					}
				});
	}

	/**
	 * Loads the pro product's price to label and enable the Google button. The purchase itself
	 * starts later, on click.
	 */
	private void queryProductDetails() {
		List<QueryProductDetailsParams.Product> products = new ArrayList<>();
		products.add(QueryProductDetailsParams.Product.newBuilder()
				.setProductId("com.example.money.pro")
				.setProductType("inapp")
				.build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
						.setProductList(products)
                        .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
			@Override
			public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
				LogUtil.info("PayActivity", "" + result.getResponseCode() + ", " + ListUtils.size(productDetailsList));
				if (result.getResponseCode() == 0) {
					if (ListUtils.size(productDetailsList) > 0) {
						for (ProductDetails productDetails : productDetailsList) {
							// The one-time offer can be null. The button then keeps its old text
							// but is still enabled.
							final ProductDetails.OneTimePurchaseOfferDetails pricingPhase = productDetails.getOneTimePurchaseOfferDetails();
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (pricingPhase != null) {
										String formattedPrice = pricingPhase.getFormattedPrice();
										binding.googlePayButton.setText(formattedPrice);
									}
									binding.googlePayButton.setEnabled(true);
									// A click queries the product details again in
									// launchGooglePurchase instead of reusing the ones loaded
									// here.
									binding.googlePayButton.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											Toast.makeText(PayActivity.this, "\u6b63\u5728\u8df3\u8f6c\u652f\u4ed8", Toast.LENGTH_LONG).show();
											launchGooglePurchase();
										}
									});
								}
							});
						}
					} else {
						Log.i("PayActivity", "");
					}
				} else {
					String error = "";
					error += result.getDebugMessage();
					Log.i("PayActivity", error);
				}
			}
		});
	}

	/**
	 * Fills the PayView with price text for the current payType: the plan price in bold at size
	 * 28, preceded by the cloud cheap hint for plans 37, 130, 3011 and the forever plans. An index
	 * of 0 adds nothing; a positive index is appended at size 16 for plans 38, 37, 130 and the
	 * forever plans. Example: payType 38, cheapAmount 29 and index 2 show the formatted 29
	 * followed by 2.
	 */
	public void updatePayView(int index) {
		// Set for plans 38, 37, 130 and the forever plans, and passed to PayView.bind along with
		// the config and the plan code.
		boolean needAliOff = false;
		double activeAmount;
		String activeTitle = "";
		SpannableStringBuilder builder = new SpannableStringBuilder();
		if (payType == 32) {
			activeAmount = yearAmount;
			builder.append("");
			builder.append(SpanUtil.sized(28, SpanUtil.bold(NumberFormatter.formatDouble(activeAmount))));
		} else if (payType == 36) {
			activeAmount = monthAmount;
			builder.append("");
			builder.append(SpanUtil.sized(28, SpanUtil.bold(NumberFormatter.formatDouble(activeAmount))));
		} else if (payType == 38) {
			needAliOff = true;
			activeAmount = cheapAmount;
			builder.append("");
			builder.append(SpanUtil.sized(28, SpanUtil.bold(NumberFormatter.formatDouble(activeAmount))));
			if (index > 0) {
				builder.append(SpanUtil.sized(16, "" + index));
			}
		} else if (payType == 37) {
			appendCheapHint(builder);
			needAliOff = true;
			activeAmount = superAmount;
			builder.append("");
			builder.append(SpanUtil.sized(28, SpanUtil.bold(NumberFormatter.formatDouble(activeAmount))));
			if (index > 0) {
				builder.append(SpanUtil.sized(16, "" + index));
			}
		} else if (payType == 130) {
			appendCheapHint(builder);
			needAliOff = true;
			activeAmount = offAmount;
			builder.append("");
			builder.append(SpanUtil.sized(28, SpanUtil.bold(NumberFormatter.formatDouble(activeAmount))));
			if (index > 0) {
				builder.append(SpanUtil.sized(16, "" + index));
			}
		} else if (payType == 131) {
			activeAmount = jgUpgradeAmount;
			builder.append("");
			builder.append(SpanUtil.sized(28, SpanUtil.bold(NumberFormatter.formatDouble(activeAmount))));
		} else if (payType == 3011) {
			appendCheapHint(builder);
			activeAmount = offUpgrade1Amount;
			builder.append("");
			builder.append(SpanUtil.sized(28, SpanUtil.bold(NumberFormatter.formatDouble(activeAmount))));
		} else {
			// Every code not matched above, 3001 and 3002 included, lands here. Only 3001 uses
			// forever3Amount; every other code shows forever2Amount.
			appendCheapHint(builder);
			needAliOff = true;
			if (payType == 3001) {
				activeAmount = forever3Amount;
				builder.append("");
				builder.append(SpanUtil.sized(28, SpanUtil.bold(NumberFormatter.formatDouble(activeAmount))));
				if (index > 0) {
					builder.append(SpanUtil.sized(16, "" + index));
				}
			} else {
				activeAmount = forever2Amount;
				builder.append("");
				builder.append(SpanUtil.sized(28, SpanUtil.bold(NumberFormatter.formatDouble(activeAmount))));
				if (index > 0) {
					builder.append(SpanUtil.sized(16, "" + index));
				}
			}
		}
		// Requires payView to exist; showPayDialog creates it just before its first call here.
		payView.bind(builder, activeTitle, App.cloudClient, needAliOff, payType);
	}

	/**
	 * Requires showPayDialog to have run, since bottomSheetDialog is assigned only there.
	 */
	public void dismissPayDialog() {
		bottomSheetDialog.dismiss();
	}
}
