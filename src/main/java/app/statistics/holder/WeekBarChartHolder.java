/*
 * Shows a bar chart of amounts for the seven days of the current week and highlights the day with
 * the largest amount. weekAmountMap is keyed by day of the week from 1 to 7. initViews sets
 * weekStart to today, and each bind moves it to the first day of that week before building the
 * labels. isIncome selects the style value passed to the chart.
 */
package app.statistics.holder;

import android.util.Log;

import com.eldaza.money.R;
import com.eldaza.money.list.BarChartController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import app.databinding.MonthBarChartBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;

import tradelist.TradeSummary;

public class WeekBarChartHolder extends BaseViewHolder<String> {

  /**
   * Joda weeks start on Monday, so snapping to the week's minimum lands on Monday, and repeated
   * binds stay in the same week.
   */
  private LocalDate weekStart;

  private MonthBarChartBinding binding;

  @Override
  public void onBindData(ItemData<String> itemData) {
    Map<Integer, BigDecimal> weekAmountMap = itemData.getAttribute("weekAmountMap", Map.class);
    boolean isIncome = itemData.getAttribute("isIncome", Boolean.class);

    List<TradeSummary> chartPoints = new ArrayList<>();
    weekStart = weekStart.dayOfWeek().withMinimumValue();
    int maxIndex = 7;
    double maxValue = 0;
    // Collect one point per weekday and remember the index of the largest amount for highlighting
    for (int i = 0; i < 7; i++) {
      // i + 1 matches Joda day numbers, where 1 is Monday and 7 is Sunday. Missing days count as
      // zero.
      BigDecimal amount = org.apache.commons.lang3.ObjectUtils.defaultIfNull(weekAmountMap.get(i + 1), BigDecimal.ZERO);
      TradeSummary chartPoint = new TradeSummary();
      chartPoint.label = weekStart.plusDays(i).toString("");
      Log.d("MonthBarChartVH", "LineChartPoint2: " + chartPoint.label);
      double value = amount.doubleValue();
      // Bar height is floored at 0.1 so empty days draw a stub, while balance keeps the raw value.
      // An amount of 0 gives 0.1, and 25 gives 25.
      chartPoint.amount = Math.max(value, 0.1);
      chartPoint.balance = value;
      chartPoints.add(chartPoint);
      // Because maxValue starts at 0, only positive amounts move maxIndex. If every day is zero,
      // it stays 7. The strict comparison lets the first of equal amounts win, so amounts 5, 9, 9
      // give index 1.
      if (maxValue != -1 && maxValue < value) {
        maxIndex = i;
        maxValue = value;
      }
    }

    double minValue = chartPoints.get(0).amount;
    // The axis top is at least 5, so small weeks are not stretched. A largest height of 120 gives
    // a top of 120.
    maxValue = 5;
    double maxBalance = chartPoints.get(0).balance;
    for (TradeSummary point : chartPoints) {
      Log.d("MonthBarChartVH", "LineChartPoint: " + point.label + ", " + chartPoints.size());
      minValue = Math.min(minValue, point.amount);
      maxValue = Math.max(maxValue, point.amount);
      maxBalance = Math.max(maxBalance, point.balance);
    }

    // The lower bound is 0, and isIncome is passed as 1 or 0.
    BarChartController.showAnimatedBarChart(binding.chart, chartPoints, 0, maxValue, isIncome ? 1 : 0);
    binding.chart.highlightValue(maxIndex, 0);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_month_bar_chart;
  }

  @Override
  public void initViews() {
    binding = MonthBarChartBinding.bind(getItemView());
    BarChartController.setupBarChart(binding.chart);
    weekStart = new LocalDate();
  }
}
