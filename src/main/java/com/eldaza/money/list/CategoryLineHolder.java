/*
 * Draws a line chart of daily amounts over maxDays days from startTime and highlights one point.
 * The summaries are built on the io scheduler, which also picks the point to highlight. The list
 * is fully filled before that index is emitted, and the chart is drawn on the main thread once the
 * index arrives.
 */
package com.eldaza.money.list;

import com.eldaza.money.R;

import common.CollectionUtils;
import app.databinding.TradeLineChartBinding;
import rx.functions.Action1;
import app.list.BaseViewHolder;
import app.list.ItemData;
import schedulers.SchedulerProvider;
import rx.Emitter;
import rx.Observable;
import tradelist.TradeSummary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class CategoryLineHolder extends BaseViewHolder<String> {

    private TradeLineChartBinding binding;

    @Override
    public void onBindData(ItemData<String> data) {
        // The map is keyed by day of month only, so over a range that crosses a month end, two
        // days with the same day number read the same entry.
        Map<Integer, BigDecimal> dayAmountMap = data.getAttribute("dayAmountMap", Map.class);
        // maxDays must be at least 1, because the chart step reads summaries.get(0). These three
        // attributes throw on unboxing if they are absent.
        int maxDays = data.getAttribute("maxDays", Integer.class);
        long startTime = data.getAttribute("startTime", Long.class);
        boolean isIncome = data.getAttribute("isIncome", Boolean.class);

        final List<TradeSummary> summaries = new ArrayList<>();
        Observable.create(new Action1<Emitter<Integer>>() {
            @Override
            public void call(Emitter<Integer> emitter) {
                LocalDate today = new LocalDate();
                int maxIndex = maxDays - 1;
                LocalDate startLocalDate = new LocalDate(startTime);
                double maxAmount = 0;
                for (int i = 0; i < maxDays; i++) {
                    LocalDate day = startLocalDate.plusDays(i);
                    BigDecimal num = CollectionUtils.orDefault(dayAmountMap.get(day.getDayOfMonth()), BigDecimal.ZERO);
                    TradeSummary summary = new TradeSummary();
                    summary.label = day.toString("MM / dd");
                    double v = num.doubleValue();
                    summary.amount = v;
                    summary.balance = v;
                    summaries.add(summary);
                    // The highlight goes to the first day with the largest positive amount, but
                    // today wins whenever it falls in range. With no positive amount and no today,
                    // it stays on the last day. Once today is found, maxAmount becomes -1, so
                    // later days cannot take over. For example, amounts 0, 5, 3 with no today give
                    // index 1.
                    if (maxAmount != -1f) {
                        // 不是今天，判断最大值
                        if (maxAmount < v) {
                            maxAmount = v;
                            maxIndex = i;
                        }
                    }
                    if (today.isEqual(day)) {
                        summary.label = day.toString("MM / dd") + " (今)";
                        maxIndex = i;
                        maxAmount = -1f;
                    }
                }
                emitter.onNext(maxIndex);
                emitter.onCompleted();
            }
        }, Emitter.BackpressureMode.DROP)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer index) {
                        // min starts at the first amount, and max starts at 1, so max is never
                        // below 1. minBalance ends as the largest balance, because Math.max is
                        // applied to it.
                        double min = summaries.get(0).amount;
                        double minBalance = summaries.get(0).balance;
                        double max = 1;
                        for (TradeSummary summary : summaries) {
                            min = Math.min(min, summary.amount);
                            max = Math.max(max, summary.amount);
                            minBalance = Math.max(minBalance, summary.balance);
                        }
                        BarChartController.showLineChart(binding.lineChart, summaries, min, max, minBalance,
                                isIncome ? 1 : 0);
                        binding.lineChart.highlightValue(index, 0);
                    }
                });


    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_category_trade_line;
    }

    @Override
    public void initViews() {
        binding = TradeLineChartBinding.bind(getItemView());
        // The empty listener ignores touch selection, so only the highlight set in onBindData
        // marks a point.
        BarChartController.setupLineChart(binding.lineChart, false, false, new BarChartController.OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int index) {

            }
        });
    }

}
