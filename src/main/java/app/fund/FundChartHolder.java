/*
 * Draws a twelve-month bar chart of one fund's balance for the current year. initViews binds the
 * layout and configures the chart once. Each onBindData then reads a map of per-month amounts and
 * the current fund amount from the item's attributes. It turns them into twelve TradeSummary bars
 * and passes them to BarChartController. It also highlights the bar for the current month.
 */
package app.fund;

import com.eldaza.money.R;
import com.eldaza.money.list.BarChartController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import app.databinding.FundChartBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import tradelist.TradeSummary;

public class FundChartHolder extends BaseViewHolder<String> {

    private FundChartBinding binding;

    @Override
    public void onBindData(ItemData<String> data) {
        // Keys are year-and-month strings in yyyyMM form for the current year, matching the format
        // used in the loop below.
        Map<String, BigDecimal> monthAmountMap = data.getAttribute("monthAmountMap", Map.class);
        BigDecimal amount = data.getAttribute("fundAmount", BigDecimal.class);
        List<TradeSummary> tradeSummaryList = new ArrayList<>();
        LocalDate localDate = new LocalDate();
        // The bar index is zero-based, so in April this is 3.
        int highlightIndex = localDate.getMonthOfYear() - 1;
        // The last value assigned in the loop, carried into months that have no entry in the map.
        BigDecimal amountData = BigDecimal.ZERO;
        // Future months show zero, the current month shows the fund amount,
        // past months without data carry the last known value forward.
        for (int i = 0; i < 12; i++) {
            BigDecimal originData = monthAmountMap.get(localDate.withMonthOfYear(i + 1).toString("yyyyMM"));
            BigDecimal currentData = null;
            if(i + 1 > localDate.getMonthOfYear()) {
                currentData = BigDecimal.ZERO;
            }else if(i + 1 == localDate.getMonthOfYear()){
                currentData = amount;
            }else {
                if(originData == null) {
                    currentData = amountData;
                }else {
                    currentData = originData;
                }

            }

            // Example in April: January 200 from the map, February and March missing, so both show
            // 200. April shows the fund amount and May to December show 0.
            amountData = currentData;

            TradeSummary tradeSummary = new TradeSummary();
            tradeSummary.label = (i + 1) + "月";
            // Bars show magnitude only, so a negative balance is drawn as a positive bar.
            double amountDisplay = Math.abs(currentData.doubleValue());
            // The drawn height is at least 0.1, while balance keeps the true absolute value.
            tradeSummary.amount = Math.max(amountDisplay, 0.1);
            tradeSummary.balance = amountDisplay;
            tradeSummaryList.add(tradeSummary);
        }
        double minValue = tradeSummaryList.get(0).amount;
        // Starting at 5 keeps the axis top at 15 or more, even when every bar is near zero.
        double maxValue = 5;
        double maxSummary = tradeSummaryList.get(0).balance;
        for(TradeSummary summary: tradeSummaryList) {
            minValue = Math.min(minValue, summary.amount);
            maxValue = Math.max(maxValue, summary.amount);
            maxSummary = Math.max(maxSummary, summary.balance);
        }

        // The y-axis runs from 0 to the tallest bar plus 10.
        BarChartController.showBarChart(binding.barChart, tradeSummaryList, 0, maxValue + 10, 0);
        binding.barChart.highlightValue(highlightIndex, 0);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_fund_chart;
    }

    @Override
    public void initViews() {
        binding = FundChartBinding.bind(getItemView());
        BarChartController.setupBarChart(binding.barChart);
    }
}
