/*
 * Draws a chart of daily amounts for the calendar month of the device's current date and shows the
 * period total above it. Each day of that month becomes one point. Its amount comes from
 * dayAmountMap, and days with no entry count as zero. initViews binds the views and configures the
 * chart once, and onBindData rebuilds all the points on each bind.
 */
package app.statistics.holder;

import android.text.SpannableStringBuilder;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.list.BarChartController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util.SpanUtil;

import org.joda.time.LocalDate;

import app.databinding.ChartBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;

import tradelist.TradeSummary;

public class DayBarChartHolder extends BaseViewHolder<List<Trade>> {

  private ChartBinding binding;

  @Override
  public void onBindData(ItemData<List<Trade>> data) {
    List<Trade> tradeList = data.getContent();
    // Lookups hit only when the keys equal LocalDate.toDate() values, which are local midnight of
    // each day.
    Map<Date, BigDecimal> dayAmountMap = data.getAttribute("dayAmountMap", Map.class);
    Map<Date, List<Trade>> dayTradesMap = data.getAttribute("dayTradesMap", Map.class);
    BigDecimal allAmount = data.getAttribute("allAmount", BigDecimal.class);

    List<TradeSummary> chartPointList = new ArrayList<>();
    // This is the first day of the current month. days is that month's length, so a 30-day month
    // yields 30 points.
    LocalDate now = new LocalDate().dayOfMonth().withMinimumValue();
    int days = now.dayOfMonth().getMaximumValue();
    for (int i = 0; i < days; i++) {
      LocalDate localDate = now.plusDays(i);
      Date date = localDate.toDate();

      // Days missing from the map become zero.
      BigDecimal amount = org.apache.commons.lang3.ObjectUtils.defaultIfNull(dayAmountMap.get(date), BigDecimal.ZERO);
      TradeSummary chartPoint = new TradeSummary();
      chartPoint.label = org.apache.commons.lang3.time.DateFormatUtils.format(date, "");

      // Bar height is log-scaled for amounts of 1 or more; the raw amount is kept as balance
      double doubleAmount = amount.doubleValue();
      // Amounts of 1 or more become their natural log, so 100 gives about 4.61. Amounts below 1
      // stay linear, which keeps heights from going negative, so 0.5 stays 0.5.
      if (doubleAmount >= 1) {
        chartPoint.amount = Math.log(doubleAmount);
      } else {
        chartPoint.amount = doubleAmount;
      }
      chartPoint.balance = doubleAmount;
      chartPointList.add(chartPoint);
    }

    // days is at least 28, so the first point always exists.
    double minValue = chartPointList.get(0).amount;
    double maxValue = chartPointList.get(0).amount;
    double maxBalance = chartPointList.get(0).balance;
    for (TradeSummary point : chartPointList) {
      minValue = Math.min(minValue, point.amount);
      maxValue = Math.max(maxValue, point.amount);
      maxBalance = Math.max(maxBalance, point.balance);
    }

    // The lower bound is fixed at 0. The upper bound is the largest log-scaled height, and the raw
    // maximum goes along as maxBalance.
    BarChartController.showLineChart(binding.lineChart, chartPointList, 0, maxValue, maxBalance, 0);

    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(SpanUtil.sized(14, ""));
    // allAmount must be non-null.
    builder.append(AppHelper.formatAmount(allAmount.doubleValue()));
    binding.allAmountView.setText(builder);

  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_trade_bar_chart;
  }

  @Override
  public void initViews() {
    binding = (ChartBinding) androidx.databinding.DataBindingUtil.bind(getItemView());
    BarChartController.setupLineChart(binding.lineChart, true, true, null);
    binding.allAmountView.setTypeface(FontLoader.getTypeface());
  }
}
