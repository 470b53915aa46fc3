/*
 * Draws the single-account home screen widget and drops its stored link when the widget is
 * removed. For each widget id, onUpdate looks up the AppWidget rows saved by the picker screen and
 * resolves each row's fund by uuid. It then pushes a RemoteViews with the fund's name, signed
 * amount, description and a tap target that opens the fund's detail screen. All drawing happens
 * inside doOnNext, and the subscriber itself only logs errors. onDeleted removes the rows for
 * deleted ids, so later updates no longer find them.
 */
package com.eldaza.money.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.AppWidget;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.fund.FundDetailActivity;

import app.fund.FundIconHelper;
import app.util.AppHelper;
import app.util.SpanUtil;

import rx.Subscriber;

import java.util.List;

import rx.functions.Action1;

import org.apache.commons.lang3.StringUtils;
import rx.android.schedulers.AndroidSchedulers;

public class FundWidget extends AppWidgetProvider {

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // For each removed widget id, observeAndDeleteAppWidgets is subscribed, and the emitted
        // list is ignored.
        for (int appWidgetId : appWidgetIds) {
            App.getInstance().getLocalDatabase().observeAndDeleteAppWidgets(appWidgetId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<AppWidget>>() {
                        @Override
                        public void call(List<AppWidget> appWidgets) {

                        }
                    });
        }
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        final DataQueries dataQueries = App.getInstance().getLocalDatabase();
        for (final int appWidgetId : appWidgetIds) {

            // With no observeOn here, drawing runs in doOnNext on whatever thread
            // observeAppWidgets emits on; the Subscriber below receives the same list and ignores
            // it.
            dataQueries.observeAppWidgets(appWidgetId).doOnNext(new Action1<List<AppWidget>>() {
                @Override
                public void call(List<AppWidget> appWidgets) {
                    // An id with no stored rows gets no update and keeps what it showed before.
                    // With several rows, each pushes a full RemoteViews for the same id, and the
                    // last one pushed wins.
                    for (AppWidget appWidget : appWidgets) {

                        Fund fund = dataQueries.findFundByUuid(appWidget.getUuid());
                        // A fresh RemoteViews per row replaces the whole widget content, so
                        // anything not set here, such as a click target, is absent after the
                        // update.
                        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_fund);

                        if (fund != null) {
                            views.setTextViewText(R.id.tvTitle, fund.getName());
                            // Same amount text as FundViewHolder: an 18-sized minus for negative
                            // amounts, the sign span at 14, then the absolute value, so -8 gives
                            // "-", the sign span, then formatAmount(8).
                            SpannableStringBuilder amountText = new SpannableStringBuilder();
                            if (fund.getAmount() < 0) {
                                amountText.append(SpanUtil.sized(18, "-"));
                            }
                            AppHelper.appendSign(amountText, 14);
                            AppHelper.appendText(amountText, AppHelper.formatAmount(Math.abs(fund.getAmount())));
                            views.setTextViewText(R.id.tvAmount, amountText);

                            // The description is hidden only when the fund has no bank type and
                            // StringUtils.isEmpty holds for the remark. A bank-type fund always shows the line.
                            if (!FundIconHelper.hasBankType(fund) && StringUtils.isEmpty(fund.getRemark())) {
                                // hide remark
                                views.setViewVisibility(R.id.tvDesc, View.GONE);
                            } else {
                                SpannableStringBuilder remarkText = new SpannableStringBuilder();
                                // The "信用卡" prefix is added only for bank-type funds whose remark
                                // passes StringUtils.isEmpty.
                                if (StringUtils.isEmpty(fund.getRemark())) {
                                    // is credit card
                                    if (FundIconHelper.hasBankType(fund)) {
                                        remarkText.append("信用卡");
                                    }
                                }
                                remarkText.append(StringUtils.defaultString(fund.getRemark()));
                                views.setTextViewText(R.id.tvDesc, remarkText);

                                views.setViewVisibility(R.id.tvDesc, View.VISIBLE);
                            }

                            // The detail screen receives the fund and the widget id as extras,
                            // with the "MONEY_WIDGET" action and CLEAR_TOP set on the launch.
                            Intent intent = new Intent(context, FundDetailActivity.class);
                            intent.setAction("MONEY_WIDGET");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("FUND", fund);
                            intent.putExtra("appWidgetId", appWidgetId);
                            PendingIntent pendingIntent;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The request code is the widget id, so different widgets get
                                // distinct PendingIntents whenever they are updated. Without that,
                                // FLAG_UPDATE_CURRENT would overwrite one widget's fund with
                                // another's.
                                pendingIntent = PendingIntent.getActivity(context,
                                        appWidgetId,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            } else {
                                // FLAG_IMMUTABLE exists only from API 23, so older versions pass
                                // FLAG_UPDATE_CURRENT alone; the request code is still the widget
                                // id.
                                pendingIntent = PendingIntent.getActivity(context,
                                        appWidgetId,
                                        intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                            views.setOnClickPendingIntent(R.id.container, pendingIntent);
                        } else {
                            // The fund lookup returned null: the title shows "无账户" and the amount
                            // "-". The description keeps the layout's own visibility, and no tap
                            // target is set.
                            views.setTextViewText(R.id.tvTitle, "无账户");
                            views.setTextViewText(R.id.tvAmount, "-");
                        }

                        // Tell the AppWidgetManager to perform an update on the current app widget
                        appWidgetManager.updateAppWidget(appWidgetId, views);
                    }
                }
            }).subscribe(new Subscriber<List<AppWidget>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(List<AppWidget> appWidgets) {
                }

                @Override
                public void onError(Throwable t) {
                    // Errors end here and are only logged, including ones thrown while drawing in
                    // doOnNext; that widget keeps its previous content.
                    Log.d("FundWidget", "onError: " + t.getMessage());
                }
            });
        }
    }
}
