/*
 * Fills one row of the in/out table: a period label, then income, expense and income minus
 * expense. initViews binds the row and sets the same typeface on the three amount views once;
 * onBindData then writes the texts on each bind.
 */
package app.statistics.holder;

import com.eldaza.money.R;

import java.math.BigDecimal;
import java.util.Date;

import org.joda.time.LocalDate;

import app.databinding.DayInOutBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;

/**
 * One period of the in/out table: the month, year or date attribute (whichever is set), then
 * income, expense and their difference.
 */
public class InOutHolder extends BaseViewHolder<Integer> {

  private DayInOutBinding binding;

  @Override
  public void onBindData(ItemData<Integer> data) {
    // month wins over year, and date is used only when neither is set; for example, month 3 shows
    // "3月".
    if (data.hasAttribute("month")) {
      binding.dateView.setText(data.getAttribute("month", Integer.class) + "月");
    } else if (data.hasAttribute("year")) {
      binding.dateView.setText(data.getAttribute("year", Integer.class) + "年");
    } else {
      binding.dateView.setText(new LocalDate(data.getAttribute("date", Date.class)).toString("yyyy / MM / dd"));
    }
    BigDecimal in = data.getAttribute("in", BigDecimal.class);
    BigDecimal out = data.getAttribute("out", BigDecimal.class);
    binding.inView.setText(AppHelper.formatAmount(in.doubleValue()));
    binding.outView.setText(AppHelper.formatAmount(out.doubleValue()));
    // The difference is taken on the BigDecimals before conversion, so 100.10 minus 30.05 gives
    // exactly 70.05 before formatting.
    binding.resultView.setText(AppHelper.formatAmount(in.subtract(out).doubleValue()));
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_day_in_out;
  }

  @Override
  public void initViews() {
    binding = DayInOutBinding.bind(getItemView());
    binding.inView.setTypeface(FontLoader.getTypeface());
    binding.outView.setTypeface(FontLoader.getTypeface());
    binding.resultView.setTypeface(FontLoader.getTypeface());
  }
}
