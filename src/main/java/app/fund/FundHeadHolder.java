/*
 * Shows the overview header of the fund list: total assets, total debt and their net sum.
 * onBindData reads allAmount, allDebt and hasDebtFund from the item's attributes. When both totals
 * are zero, it shows placeholder text in the subtitle color in all three views. Otherwise it
 * builds sized, currency-signed text for each value. initViews applies the custom typeface once,
 * and large mode enlarges the text on every bind.
 */
package app.fund;

import android.text.SpannableStringBuilder;
import android.util.TypedValue;

import com.eldaza.money.R;

import app.databinding.FundHeadBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;
import app.util.ViewUtils;
import res.ColorRes;
import text.StringUtils;

public class FundHeadHolder extends BaseViewHolder<String> {

    private FundHeadBinding binding;

    @Override
    public void onBindData(ItemData<String> data) {
        double allAmount = data.getAttribute("allAmount", Double.class);
        double allDebt = data.getAttribute("allDebt", Double.class);
        boolean hasDebtFund = data.getAttribute("hasDebtFund", Boolean.class);

        // Exact zero for both totals selects the placeholder; any nonzero value, however small,
        // shows numbers.
        if(allAmount == 0 && allDebt == 0) {
            binding.titleText.setText(SpanUtil.colored(ColorRes.getColor(context, R.color.colorSubTitle), "暂无资产"));
            binding.subtitleText.setText(SpanUtil.colored(ColorRes.getColor(context, R.color.colorSubTitle), "暂无负债"));
            binding.amountText.setText(SpanUtil.colored(ColorRes.getColor(context, R.color.colorSubTitle), "暂无资产"));

        }else {
            SpannableStringBuilder amountBuilder = new SpannableStringBuilder();
            AppHelper.appendSign(amountBuilder, 14);

            // Assets get no minus sign, unlike debt and total.
            AppHelper.appendText(amountBuilder, AppHelper.formatAmount(allAmount));
            binding.titleText.setText(amountBuilder);

            SpannableStringBuilder debtBuilder = new SpannableStringBuilder();
            String amountString = AppHelper.formatAmount(Math.abs(allDebt));
            // As in the detail header, no minus is shown when the formatted magnitude is "0".
            if(!StringUtils.equals("0", amountString)) {
                if (allDebt < 0) {
                    debtBuilder.append(SpanUtil.sized(18, "-"));
                }
            }
            AppHelper.appendSign(debtBuilder, 14);
            AppHelper.appendText(debtBuilder, amountString);
            binding.subtitleText.setText(debtBuilder);

            SpannableStringBuilder totalBuilder = new SpannableStringBuilder();

            // Debt is added, so a negative allDebt lowers the net total. Assets 1000 and debt -300
            // give 700; debt -1300 gives -300, shown with a minus and magnitude 300.
            double total = allAmount + allDebt;
            if (total < 0) {
                totalBuilder.append(SpanUtil.sized(18, "-"));
            }
            AppHelper.appendSign(totalBuilder, 18);
            AppHelper.appendText(totalBuilder, AppHelper.formatAmount(Math.abs(total)));
            binding.amountText.setText(totalBuilder);
        }


        // The right-hand header part is shown only when some fund carries debt.
        ViewUtils.setHidden(binding.headerRight, !hasDebtFund);
        // Sizes are set only in large mode, so other binds keep whatever size the layout defines.
        if(AppHelper.isLargeMode()) {
            binding.amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_fund_head_2;
    }

    @Override
    public void initViews() {
        binding = FundHeadBinding.bind(getItemView());
        binding.titleText.setTypeface(FontLoader.getTypeface());
        binding.subtitleText.setTypeface(FontLoader.getTypeface());
        binding.amountText.setTypeface(FontLoader.getTypeface());
    }
}
