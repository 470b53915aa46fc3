/*
 * Drives a monthly chart card in a list: a line chart with one point per day of the bound month,
 * plus income and outcome totals for a configurable accounting period. Each bind rebuilds the
 * chart on an IO thread from the day-to-amount maps in the item's attributes and reloads the
 * totals from the local database, filtered to the current user's trades. The mode button's
 * selected state decides whether the chart plots income or outcome, so it must be set before the
 * chart is rebuilt. Taps on the income and outcome areas open statistics for the bound date, and
 * other taps and point selections go to a callback stored in the item.
 */
package com.eldaza.money.list;

import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.statistics.StatisticsActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import rx.Emitter;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import app.list.BaseViewHolder;
import app.list.ItemData;
import androidx.databinding.DataBindingUtil;
import app.databinding.LineChartBinding3;
import common.CollectionUtils;
import time.DateUtils;
import tradelist.TradeSummary;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;
import app.util.ViewUtils;

public class TradeLineChartHolder extends BaseViewHolder<Map<Date, BigDecimal>> {
    public static final String[] placeholderLabels = {"", "", "", "", "", "",
            "", "", "", "", "", ""};

    /**
     * Taken from the item's "callback" attribute; onViewClick gets taps on the more button and
     * onValueSelected the index of the chart point the user picks.
     */
    public interface TradeChartCallback {
        void onViewClick(View v);

        void onValueSelected(int index);
    }

    private LineChartBinding3 binding;
    /**
     * True until the first chart build, so the Y animation plays at most once per holder.
     */
    private boolean firstLoad = true;

    /**
     * Written by the totals query before its results reach the main thread, where they are read
     * into the labels.
     */
    private BigDecimal totalIncome;
    private BigDecimal totalOutcome;
    /**
     * Kept so a new bind can cancel the previous totals query before starting another.
     */
    private Subscription subscription;

    @Override
    public void onBindData(ItemData<Map<Date, BigDecimal>> item) {
        // The attribute is unboxed, so every bound item must carry it or the bind fails with a
        // null pointer.
        boolean lineChartIncome = item.getAttribute("lineChartModeIncome", Boolean.class);
        // Set first because updateLineChart reads the selected state to pick income or outcome.
        binding.modeButton.setSelected(lineChartIncome);
        updateLineChart();
        loadTradeTotals();

        boolean showDayTrade = item.getAttribute("showDayTrade", Boolean.class);
        ViewUtils.setVisible(binding.moreButton, !showDayTrade);
        ViewUtils.setVisible(binding.modeButton, showDayTrade);
    }

    private void updateLineChart() {
        // A fresh list per call, filled on the IO thread and read on the main thread only after
        // the index is emitted.
        List<TradeSummary> summaries = new ArrayList<>();
        Observable.create(new Action1<Emitter<Integer>>() {

            @Override
            public void call(Emitter<Integer> e) {
                Map<Date, BigDecimal> outcomData = data.getAttribute("dayAmountMapOutcome", Map.class);
                Map<Date, BigDecimal> incomeData = data.getAttribute("dayAmountMapIncome", Map.class);
                LocalDate firstDayDate = data.getAttribute("localDate", LocalDate.class);
                LocalDate now = new LocalDate();


                // One point per day of the bound date's month, e.g. 30 for April or 29 for a leap
                // February.
                int times = firstDayDate.dayOfMonth().getMaximumValue();
                // Defaults to the last day; this stays when every amount is zero, since the max
                // test below uses a strict comparison against 0.
                int selectedIndex = times - 1;
                double highlightedValue = 0;
                for (int i = 0; i < times; i++) {
                    LocalDate currentDate = firstDayDate.plusDays(i);
                    Date currentDayDate = currentDate.toDate();

                    BigDecimal outcome = CollectionUtils.defaultIfNull(outcomData.get(currentDayDate), BigDecimal.ZERO);
                    BigDecimal income = CollectionUtils.defaultIfNull(incomeData.get(currentDayDate), BigDecimal.ZERO);

                    TradeSummary summary = new TradeSummary();
                    summary.label = DateUtils.format(currentDayDate, "");
                    summary.amount = binding.modeButton.isSelected() ? income.doubleValue() : outcome.doubleValue();
                    summary.balance = summary.amount;
                    summaries.add(summary);

                    // highlight max value
                    if (highlightedValue != -1 && highlightedValue < summary.amount) {
                        highlightedValue = summary.amount;
                        selectedIndex = i;
                    }
                    // highlight current day
                    if (now.isEqual(currentDate)) {
                        // The -1 marker stops further max tracking, so today wins over any larger
                        // value on a later day.
                        highlightedValue = -1;
                        selectedIndex = i;
                        summary.label = DateUtils.format(currentDayDate, "") + "";
                    }
                }
                e.onNext(selectedIndex);

            }
        }, Emitter.BackpressureMode.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer selectedIndex) {
                        double min = summaries.get(0).amount;
                        // Starting max at 1 keeps the Y range nonzero when every day is zero.
                        double max = 1;
                        double maxBalance = summaries.get(0).balance;
                        for (TradeSummary summary : summaries) {
                            min = Math.min(min, summary.amount);
                            max = Math.max(max, summary.amount);
                            maxBalance = Math.max(maxBalance, summary.balance);
                        }

                        // Animate only when the item asks for it and this is the holder's first
                        // build; later builds redraw at once.
                        boolean anima = data.getAttribute("anim", Boolean.class);
                        if (anima && firstLoad) {
                            binding.lineChart.animateY(1000);
                        } else {
                            binding.lineChart.animateY(0);
                        }
                        firstLoad = false;
                        BarChartController.showLineChart(binding.lineChart
                                , summaries, min, max, maxBalance, binding.modeButton.isSelected() ? 1 : 0);
                        updateModeButtonText();
                        // An explicit selection from the item overrides the computed one unless it
                        // is -1; like the other Boolean and Integer attributes here it is unboxed
                        // and must be present.
                        int index = data.getAttribute("selectedIndex", Integer.class);
                        if (index != -1) {
                            selectedIndex = index;
                        }
                        binding.lineChart.highlightValue(selectedIndex, 0);
                    }
                });
    }

    private void loadTradeTotals() {
        LocalDate date = data.getAttribute("localDate", LocalDate.class);
        // Drops the previous query so an older period's results cannot overwrite the labels.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        String currentUserName = App.getInstance().getPreferences().getString("", null);
        int firstDay = App.getInstance().getPreferences().getInt("start_day", 1);

        DateTime dateTime = date.toDateTimeAtStartOfDay();
        LocalDate today = new LocalDate();
        long start;
        long end;
        // With a start day of 1 the period is the whole calendar month of the bound date, from its
        // first millisecond to its last.
        if (firstDay == 1) {
            start = dateTime.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
            end = dateTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
        } else {
            // the period runs from the configured start day to the same day of the following month
            boolean backOneMonth = today.getDayOfMonth() < firstDay;
            // Joda's withDayOfMonth throws when the start day does not exist in the target month,
            // so the start day must fit both months.
            start = dateTime.plusMonths(backOneMonth ? -1 : 0).withDayOfMonth(firstDay).millisOfDay().withMinimumValue().getMillis();
            end = dateTime.plusMonths(backOneMonth ? 0 : 1).withDayOfMonth(firstDay).millisOfDay().withMinimumValue().getMillis();
        }
        subscription = App.getInstance().getLocalDatabase()
                .observeTradesBetween(start, end)
                .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
                    @Override
                    public Observable<Trade> call(List<Trade> trades) {
                        return Observable.from(trades);
                    }
                })
                .filter(new Func1<Trade, Boolean>() {
                    @Override
                    public Boolean call(Trade trade) {
                        // Only trades whose owner matches the stored user name count toward the
                        // totals.
                        if (AppHelper.isSameName(trade.getB(), currentUserName)) {
                            return true;
                        }
                        return false;
                    }
                })
                .toList()
                .doOnNext(new Action1<List<Trade>>() {
                    @Override
                    public void call(List<Trade> trades) {
                        // Type 0 adds to outcome and type 1 to income; any other type is left out
                        // of both totals.
                        BigDecimal outcome = BigDecimal.ZERO;
                        BigDecimal income = BigDecimal.ZERO;
                        for (Trade trade : trades) {
                            if (trade.getType() == 0) {
                                outcome = outcome.add(new BigDecimal(trade.getAmount()));
                            } else if (trade.getType() == 1) {
                                income = income.add(new BigDecimal(trade.getAmount()));
                            }
                        }
                        totalOutcome = outcome;
                        totalIncome = income;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Trade>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<Trade> trades) {
                        SpannableStringBuilder sb = new SpannableStringBuilder();
                        // Each label is a size-14 currency sign followed by the formatted total.
                        sb.append(SpanUtil.sized(14, AppHelper.getCurrencySign()));
                        sb.append(AppHelper.formatAmount(totalIncome.doubleValue()));
                        binding.tvName.setText(sb);

                        sb = new SpannableStringBuilder();
                        sb.append(SpanUtil.sized(14, AppHelper.getCurrencySign()));
                        sb.append(AppHelper.formatAmount(totalOutcome.doubleValue()));
                        binding.tvText.setText(sb);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    private void updateModeButtonText() {
        if (binding.modeButton.isSelected()) {
            binding.modeButton.setText("");
        } else {
            binding.modeButton.setText("");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_trade_line_chart;
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(getItemView());

        Typeface typeface = FontLoader.getTypeface();
        binding.tvText.setTypeface(typeface);
        binding.tvName.setTypeface(typeface);
        // The listener forwards the picked point index to the item's callback, which is not
        // null-checked here, so the item must supply one.
        BarChartController.setupLineChart(binding.lineChart, false, false, new BarChartController.OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int index) {
                TradeChartCallback callback = data.getAttribute("callback", TradeChartCallback.class);
                callback.onValueSelected(Math.round(index));
            }
        });

        binding.incomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate localDate = data.getAttribute("localDate", LocalDate.class);
                // Opens statistics for the bound date with the income flag set; the outcome area
                // passes false.
                StatisticsActivity.startWithDateAndIncome(context, localDate, true);
            }
        });

        binding.outcomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate localDate = data.getAttribute("localDate", LocalDate.class);
                StatisticsActivity.startWithDateAndIncome(context, localDate, false);
            }
        });

        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradeChartCallback callback = data.getAttribute("callback", TradeChartCallback.class);
                // Unlike the budget row, there is no null check, so tapping the more button needs
                // a callback on the item.
                callback.onViewClick(v);
            }
        });

        binding.modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling persists the new mode in default shared preferences, then relabels and
                // rebuilds the chart; the totals are not reloaded because they do not depend on
                // the mode.
                binding.modeButton.setSelected(!binding.modeButton.isSelected());
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("line_chart_mode_income", binding.modeButton.isSelected())
                        .apply();
                updateModeButtonText();
                updateLineChart();
            }
        });
    }
}
