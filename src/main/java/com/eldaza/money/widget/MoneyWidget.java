/*
 * Draws the summary widget with today's spending, this month's income and this month's spending
 * for the current book. For each widget id, onUpdate loads this month's trades and keeps those
 * whose book matches the "cb" preference. It sums them into per-widget totals, then builds a
 * RemoteViews whose three figures and three tap targets are pushed to the host. Unpaid users see
 * "高级版" in place of every figure. Subclasses change only the layout, through getLayoutId.
 */
package com.eldaza.money.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.widget.RemoteViews;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.record.RecordActivity;
import com.eldaza.money.splash.SplashActivity;

import app.util.AppHelper;
import app.util.SpanUtil;

import rx.Subscriber;

import java.math.BigDecimal;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import rx.Observable;

public class MoneyWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Taken once per onUpdate call and shared by every widget id, so the month queried and the
        // "today" comparison use the same date for all of them.
        final LocalDate today = new LocalDate();
        for (final int appWidgetId : appWidgetIds) {

            // One-element arrays act as mutable totals that the anonymous classes below can
            // update, since captured locals must be effectively final. They are created per widget
            // id, so totals never mix between widgets.
            final BigDecimal[] monthIncome = {BigDecimal.ZERO};
            final BigDecimal[] monthOutcome = {BigDecimal.ZERO};
            final BigDecimal[] dayAmount = {BigDecimal.ZERO};

            // Book name from the "cb" preference, null when unset; isSameName decides how a null
            // compares.
            final String bookName = App.getInstance().getPreferences().getString("cb", null);

            // Each emitted list is flattened to single trades so filter can drop other books.
            // toList then gathers the remaining trades into one list, emitted when the upstream
            // completes.
            App.getInstance().getLocalDatabase().observeTradesOfMonth(today)
                    .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
                        @Override
                        public Observable<Trade> call(List<Trade> trades) {
                            return Observable.from(trades);
                        }
                    }).filter(new Func1<Trade, Boolean>() {
                @Override
                public Boolean call(Trade trade) {
                    return AppHelper.isSameName(trade.getB(), bookName);
                }
            })
                    .toList()
                    .doOnNext(new Action1<List<Trade>>() {
                        @Override
                        public void call(List<Trade> trades) {

                            // Type 0 adds to the month's spending, and also to today's spending
                            // when its record date is today; type 1 adds to income; other types
                            // are skipped. For example, spending of 20 today and 30 earlier this
                            // month plus income of 100 give dayAmount 20, monthOutcome 50 and
                            // monthIncome 100.
                            for (Trade trade : trades) {

                                switch (trade.getType()) {
                                    case 0:
                                        // 支出
                                        monthOutcome[0] = monthOutcome[0].add(new BigDecimal(trade.getAmount()));
                                        // A daysBetween of zero means the record's local date
                                        // equals today; LocalDate drops the time of day.
                                        if (Days.daysBetween(today, new LocalDate(trade.getRecordTime())).getDays() == 0) {
                                            dayAmount[0] = dayAmount[0].add(new BigDecimal(trade.getAmount()));
                                        }
                                        break;

                                    case 1:
                                        // 收入
                                        monthIncome[0] = monthIncome[0].add(new BigDecimal(trade.getAmount()));
                                        break;
                                }
                            }
                        }
                    })
                    .subscribe(new Subscriber<List<Trade>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(List<Trade> list) {

                            // getLayoutId is called here on each update, so a subclass's layout
                            // takes effect with no other changes.
                            final RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());

                            // today amount
                            SpannableStringBuilder todaySpan = new SpannableStringBuilder();
                            // When unpaid, each figure is replaced by "高级版" at size 18; the paid
                            // check is repeated for each of the three figures.
                            if (!PayStatePrefs.isMoneyPayed()) {
                                todaySpan.append(SpanUtil.sized(18, "高级版"));
                            } else {
                                // When paid, the sign span comes first at size 16, then the
                                // formatted total at a size getTitleSize picks from the string's
                                // length, so longer amounts can get a different size.
                                String todayAmountStr = AppHelper.formatAmount(dayAmount[0].doubleValue());
                                AppHelper.appendSign(todaySpan, 16);
                                todaySpan.append(SpanUtil.sized(AppHelper.getTitleSize(todayAmountStr.length()), todayAmountStr));
                            }

                            // month income
                            SpannableStringBuilder incomeSpan = new SpannableStringBuilder();
                            if (!PayStatePrefs.isMoneyPayed()) {
                                incomeSpan.append(SpanUtil.sized(18, "高级版"));
                            } else {
                                String monthIncomeStr = AppHelper.formatAmount(monthIncome[0].doubleValue());
                                AppHelper.appendSign(incomeSpan, 16);
                                incomeSpan.append(SpanUtil.sized(AppHelper.getTitleSize(monthIncomeStr.length()), monthIncomeStr));
                            }

                            // month outcome
                            SpannableStringBuilder outcomeSpan = new SpannableStringBuilder();
                            if (!PayStatePrefs.isMoneyPayed()) {
                                outcomeSpan.append(SpanUtil.sized(18, "高级版"));
                            } else {
                                String monthOutcomeStr = AppHelper.formatAmount(monthOutcome[0].doubleValue());
                                AppHelper.appendSign(outcomeSpan, 16);
                                outcomeSpan.append(SpanUtil.sized(AppHelper.getTitleSize(monthOutcomeStr.length()), monthOutcomeStr));
                            }

                            views.setTextViewText(R.id.tvDayAmount, todaySpan);
                            views.setTextViewText(R.id.tvMonthIncome, incomeSpan);
                            views.setTextViewText(R.id.tvMonthOutcome, outcomeSpan);

                            // FLAG_IMMUTABLE exists only from API 23, so older versions pass
                            // FLAG_UPDATE_CURRENT alone.
                            int pdFlag;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                pdFlag = PendingIntent.FLAG_UPDATE_CURRENT;
                            } else {
                                pdFlag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                            }

                            Intent pendingIntent;
                            PendingIntent pd;
                            // Tapping the main content opens SplashActivity with the
                            // "MONEY_WIDGET" action and the widget id.
                            pendingIntent = new Intent(context, SplashActivity.class);
                            pendingIntent.setAction("MONEY_WIDGET");
                            pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            pendingIntent.putExtra("appWidgetId", appWidgetId);
                            // Request codes appWidgetId * 3 plus 0, 1 and 2 keep this widget's three
                            // PendingIntents apart from each other and from other widgets'. The two
                            // RecordActivity intents differ only by extras, so with equal codes
                            // FLAG_UPDATE_CURRENT would merge them.
                            views.setOnClickPendingIntent(R.id.tvContent, PendingIntent.getActivity(context, appWidgetId * 3, pendingIntent, pdFlag));

                            // The income and outcome areas both open RecordActivity and differ
                            // only in the INCOME extra: true for llIncome, false for llOutcome.
                            pendingIntent = new Intent(context, RecordActivity.class);
                            pendingIntent.setAction("MONEY_WIDGET");
                            pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            pendingIntent.putExtra("appWidgetId", appWidgetId);
                            pendingIntent.putExtra("INCOME", true);
                            pd = PendingIntent.getActivity(context, appWidgetId * 3 + 1, pendingIntent, pdFlag);
                            views.setOnClickPendingIntent(R.id.llIncome, pd);

                            pendingIntent = new Intent(context, RecordActivity.class);
                            pendingIntent.setAction("MONEY_WIDGET");
                            pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            pendingIntent.putExtra("appWidgetId", appWidgetId);
                            pendingIntent.putExtra("INCOME", false);
                            pd = PendingIntent.getActivity(context, appWidgetId * 3 + 2, pendingIntent, pdFlag);
                            views.setOnClickPendingIntent(R.id.llOutcome, pd);

                            // Tell the AppWidgetManager to perform an update on the current app widget
                            appWidgetManager.updateAppWidget(appWidgetId, views);
                        }

                        // Failures are swallowed with nothing logged, so a failed query leaves the
                        // widget with its previous content.
                        @Override
                        public void onError(Throwable t) {

                        }
                    });
        }
    }

    /**
     * Overridden by MoneyTransparentWidget. Any layout returned must contain tvDayAmount,
     * tvMonthIncome, tvMonthOutcome, tvContent, llIncome and llOutcome, because onNext sets all
     * six.
     */
    protected int getLayoutId() {
        return R.layout.widget_money;
    }
}
