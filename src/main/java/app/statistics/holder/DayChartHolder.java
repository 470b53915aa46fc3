/*
 * Turns a map of daily amounts into one chart point per day and draws them as a line chart.
 * onBindData builds maxDays points starting on the first of startTime's month, then finds the
 * lowest amount, the largest amount and the largest balance and hands them to BarChartController.
 * initViews must run first, since it sets binding and prepares the chart once.
 */
package app.statistics.holder;

import com.eldaza.money.R;
import com.eldaza.money.list.BarChartController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import app.databinding.LineChartBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

import tradelist.TradeSummary;

/**
 * Line chart of the daily amounts over maxDays days, starting on the first of startTime's month.
 */
public class DayChartHolder extends BaseViewHolder<String> {

  private LineChartBinding binding;

  @Override
  public void onBindData(ItemData<String> data) {
    boolean isIncome = data.getAttribute("isIncome", Boolean.class);
    long startTime = data.getAttribute("startTime", Long.class);
    int maxDays = data.getAttribute("maxDays", Integer.class);
    Map<Date, BigDecimal> dayAmountMap = data.getAttribute("dayAmountMap", Map.class);

    // For example, a startTime in mid-March gives March 1. With maxDays 31 the points run from
    // March 1 to 31, and a larger maxDays runs on into April.
    LocalDate firstDay = new LocalDate(startTime).dayOfMonth().withMinimumValue();
    List<TradeSummary> summaries = new ArrayList<>();
    for (int i = 0; i < maxDays; i++) {
      LocalDate day = firstDay.plusDays(i);
      // Keys must be the Date of each day's start in the default time zone, as LocalDate.toDate
      // gives; a missing key counts as 0.
      BigDecimal amount = dayAmountMap.get(day.toDate());
      TradeSummary summary = new TradeSummary();
      summary.label = day.toString("MM / dd");
      summary.amount = amount == null ? 0 : amount.doubleValue();
      summary.balance = summary.amount;
      summaries.add(summary);
    }

    // maxDays must be at least 1, else get(0) throws. max starts at 1, so days that are all zero
    // give min 0 and max 1.
    double min = summaries.get(0).amount;
    double max = 1;
    double maxBalance = summaries.get(0).balance;
    for (TradeSummary summary : summaries) {
      min = Math.min(min, summary.amount);
      max = Math.max(max, summary.amount);
      maxBalance = Math.max(maxBalance, summary.balance);
    }
    BarChartController.showLineChart(binding.lineChart, summaries, min, max, maxBalance, isIncome ? 1 : 0);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_day_line_chart;
  }

  @Override
  public void initViews() {
    binding = LineChartBinding.bind(getItemView());
    BarChartController.setupLineChart(binding.lineChart, true, true, null);
  }
}
