/*
 * Fills one statistics row for a category with its name and percentage, its amount, its count, a
 * colored icon and a progress bar. Whoever builds the ItemData must set these attributes: percent,
 * amount, count, startTime, endTime, mode, fund and bookFilter. initViews runs once per holder: it
 * binds the views, sets the font and installs a click listener. onBindData then refills the views
 * for each item, and the listener opens TradeListActivity with the category and the bound filters.
 */
package app.statistics.holder;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.list.TradeListActivity;

import java.math.BigDecimal;
import java.util.Locale;

import app.util.SpanUtil;

import app.databinding.ProgressItemBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;

public class CategoryPercentHolder extends BaseViewHolder<Category> {

  /**
   * Assigned only in initViews, and every view access in onBindData goes through it.
   */
  private ProgressItemBinding binding;

  @Override
  public int getLayoutRes() {
    return R.layout.vh_category_percent;
  }

  @Override
  public void initViews() {
    binding = (ProgressItemBinding) androidx.databinding.DataBindingUtil.bind(getItemView());
    Typeface typeface = FontLoader.getTypeface();
    binding.tvTitle.setTypeface(typeface);
    binding.tvAmount.setTypeface(typeface);
    binding.tvSubtitle.setTypeface(typeface);

    binding.rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener reads the holder's data field when the click happens, so a recycled row
        // opens the trades of the item it shows now.
        Category category = data.getContent();
        // startTime, endTime and mode are unboxed into primitives, so those attributes must be
        // present and non-null.
        long startTime = data.getAttribute("startTime", Long.class);
        long endTime = data.getAttribute("endTime", Long.class);
        int mode = data.getAttribute("mode", Integer.class);
        Fund fund = data.getAttribute("fund", Fund.class);
        String bookFilter = data.getAttribute("bookFilter", String.class);
        TradeListActivity.start(context, startTime, endTime, category, mode, fund, bookFilter);
      }
    });
  }

  @Override
  public void onBindData(ItemData<Category> itemData) {
    Category category = itemData.getContent();
    // intValue drops the fraction: 0.7 becomes 0 and 12.9 becomes 12.
    int percent = itemData.getAttribute("percent", BigDecimal.class).intValue();

    // Percentages below 1 are shown as 1
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(category.getName());
    builder.append("  ");
    builder.append(SpanUtil.colored(
        androidx.core.content.ContextCompat.getColor(context, R.color.colorDesc),
        percent < 1 ? String.format(Locale.getDefault(), "", 1)
            : String.format(Locale.getDefault(), "", percent)
    ));

    binding.tvSubtitle.setText(builder);

    SpannableStringBuilder amountBuilder = new SpannableStringBuilder();
    AppHelper.appendSign(amountBuilder, 10);
    amountBuilder.append(AppHelper.formatAmount(itemData.getAttribute("amount", BigDecimal.class).doubleValue()));
    binding.tvTitle.setText(amountBuilder);
    binding.tvAmount.setText(String.valueOf(itemData.getAttribute("count", Integer.class) + ""));


    int color = AppHelper.getCategoryColor(context, category);
    binding.ivIcon.setImageResource(AppHelper.getCategoryIconRes(context, category));
    binding.ivIcon.setBackgroundTintList(ColorStateList.valueOf(color));
    binding.progressBar.setProgressColor(color);
    // The percent is scaled by 100 and floored at 2, so small shares still draw a sliver: 0 or 1
    // gives 200, and 37 gives 3700.
    binding.progressBar.setProgress(Math.max(percent, 2) * 100);

    // Large mode enlarges the three texts and hides the icon.
    if (AppHelper.isLargeMode()) {
      binding.tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
      binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
      binding.tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      binding.ivIcon.setVisibility(View.GONE);
    }

  }
}
