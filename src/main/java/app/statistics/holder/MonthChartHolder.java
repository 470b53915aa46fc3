/*
 * Builds twelve bars, one per month key 1 to 12, draws them with BarChartController and highlights
 * the tallest. Each bar height is floored at 0.1 while balance keeps the real value. The y range
 * runs from 0 to the tallest bar plus 10, and maxValue starting at 5 keeps that top at 15 or more.
 */
package app.statistics.holder;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;
import com.eldaza.money.list.BarChartController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.BarChartBinding3;
import app.list.BaseViewHolder;
import app.list.ItemData;

import tradelist.TradeSummary;

/**
 * Bar chart of the twelve monthly amounts, keyed 1 to 12. The largest month is highlighted.
 */
public class MonthChartHolder extends BaseViewHolder<String> {

  private BarChartBinding3 binding;

  @Override
  public void onBindData(ItemData<String> data) {
    boolean isIncome = data.getAttribute("isIncome", Boolean.class);
    Map<Integer, BigDecimal> monthAmountMap = data.getAttribute("monthAmountMap", Map.class);

    List<TradeSummary> summaries = new ArrayList<>();
    int maxIndex = 0;
    double maxValue = 5;
    for (int i = 0; i < 12; i++) {
      BigDecimal amount = monthAmountMap.get(i + 1);
      double value = amount == null ? 0 : amount.doubleValue();
      TradeSummary summary = new TradeSummary();
      summary.label = (i + 1) + "月";
      // Empty months keep a sliver of a bar, as in the other bar charts.
      summary.amount = Math.max(value, 0.1);
      summary.balance = value;
      summaries.add(summary);
      // The test is strictly greater, so ties keep the earliest month. For example, only month 3
      // at 200 gives maxIndex 2, maxValue 200 and a top of 210; with all months empty, maxIndex
      // stays 0.
      if (summary.amount > summaries.get(maxIndex).amount) {
        maxIndex = i;
      }
      maxValue = Math.max(maxValue, summary.amount);
    }

    BarChartController.showBarChart(binding.barChart, summaries, 0, maxValue + 10, isIncome ? 1 : 0);
    // Highlights position maxIndex in data set 0 of the chart just filled.
    binding.barChart.highlightValue(maxIndex, 0);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_chart;
  }

  @Override
  public void initViews() {
    binding = DataBindingUtil.bind(getItemView());
    BarChartController.setupBarChart(binding.barChart);
  }
}
