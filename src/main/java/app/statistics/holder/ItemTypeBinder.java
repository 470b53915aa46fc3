/*
 * Builds pie slices from a list of categories and two maps keyed by category UUID, one of trade
 * counts and one of amounts, then draws them with BarChartController. Slices keep the list's
 * order. initViews must have bound and set up the pie chart before onBindData runs.
 */
package app.statistics.holder;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.list.BarChartController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.CategoryPieBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;

import tradelist.TradeTotals;

/**
 * Pie chart of the categories' shares, one slice per category with at least one trade, in the
 * category's colour.
 */
public class ItemTypeBinder extends BaseViewHolder<List<Category>> {

  private CategoryPieBinding binding;

  @Override
  public void onBindData(ItemData<List<Category>> data) {
    Map<String, BigDecimal> categoryAmountMap = data.getAttribute("categoryAmountMap", Map.class);
    Map<String, Integer> categoryCountMap = data.getAttribute("categoryCountMap", Map.class);

    List<TradeTotals> totals = new ArrayList<>();
    for (Category category : data.getContent()) {
      Integer count = categoryCountMap.get(category.getUuid());
      // A category with no count entry, or with a count of 0 or less, gets no slice, so an empty
      // list or counts that are all zero draw an empty pie.
      if (count == null || count <= 0) {
        continue;
      }
      TradeTotals total = new TradeTotals();
      // showPieChart reads type as the slice colour and income as its value.
      total.type = AppHelper.getCategoryColor(context, category);
      // Every category that passes the count check needs an amount entry, or doubleValue is called
      // on null.
      total.income = categoryAmountMap.get(category.getUuid()).doubleValue();
      total.category = category.getName();
      totals.add(total);
    }
    BarChartController.showPieChart(binding.pieChart, totals);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_category_pie;
  }

  @Override
  public void initViews() {
    binding = CategoryPieBinding.bind(getItemView());
    BarChartController.setupPieChart(binding.pieChart, null);
  }
}
