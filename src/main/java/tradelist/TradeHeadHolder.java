/*
 * Binds a day header with the date, the weekday and a line of transfer, income and expense amounts
 * taken from row attributes. flag1 chooses the long or short date form, and large mode enlarges
 * all three texts to 16sp.
 */
package tradelist;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProfileHeadBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;

import com.eldaza.money.R;

import java.math.BigDecimal;

import res.ColorRes;

import org.joda.time.LocalDate;

public class TradeHeadHolder extends BaseViewHolder<LocalDate> {

    private ProfileHeadBinding binding;

    private int subColor;

    @Override
    public void onBindData(ItemData<LocalDate> data) {

        // signEnable, outcome, income and trans must all be present: the boolean is unboxed and
        // the amounts are dereferenced.
        boolean signEnable = data.getAttribute("signEnable", Boolean.class);

        LocalDate localDate = data.getContent();
        SpannableStringBuilder sb = new SpannableStringBuilder();

        if (data.isFlag1()) {
            sb.append(SpanUtil.sized(15, localDate.toString("yyyy / MM / dd  ")));
            binding.tvHeadDesc.setText(sb);
            // The weekday is drawn at size 11 in subColor in both the long and short forms.
            binding.tvHeadSubTitle.setText(SpanUtil.colored(subColor, SpanUtil.sized(11, localDate.toString("E"))));
        } else {
            sb.append(localDate.toString("MM / dd "));
            binding.tvHeadSubTitle.setText(SpanUtil.colored(subColor, SpanUtil.sized(11, localDate.toString("E"))));
        }
        binding.tvHeadDesc.setText(sb);


        BigDecimal out = data.getAttribute("outcome", BigDecimal.class);
        BigDecimal in = data.getAttribute("income", BigDecimal.class);
        BigDecimal transAmount = data.getAttribute("trans", BigDecimal.class);
        sb = new SpannableStringBuilder();
        // The transfer segment appears only for a nonzero amount and shows its absolute value. An
        // explicit sign is added only when a targetFund attribute exists, so trans of -50 with
        // targetFund gives "-" then 50.
        if (transAmount.doubleValue() != 0) {
            int transColor = Color.parseColor("#1FB7EC");
            if (data.hasAttribute("targetFund")) {
                if (transAmount.doubleValue() < 0) {
                    sb.append(SpanUtil.colored(transColor, SpanUtil.sized(10, "-")));
                } else {
                    sb.append(SpanUtil.colored(transColor, SpanUtil.sized(10, "+")));
                }
            }
            AppHelper.appendSignedColored(sb, 10, transColor);
            AppHelper.appendColored(sb, AppHelper.formatAmount(Math.abs(transAmount.doubleValue())), transColor);
            sb.append("  ");
        }
        // Income is shown when it is positive, or when a positive transfer exists even if income
        // is zero; with trans -50 and income 0 it is skipped.
        if (in.doubleValue() > 0 || transAmount.doubleValue() > 0) {
            int incomeColor = Color.parseColor("#ED9186");
            if (signEnable) {
                sb.append(SpanUtil.sized(10, "+"));
            }
            AppHelper.appendSignedColored(sb, 10, incomeColor);
            AppHelper.appendColored(sb, AppHelper.formatAmount(in.doubleValue()), incomeColor);
            sb.append("  ");
        }
        // The expense segment is always appended, even when it is zero.
        if (signEnable) {
            sb.append(SpanUtil.sized(10, "-"));
        }
        AppHelper.appendSign(sb, 10);
        AppHelper.appendText(sb, AppHelper.formatAmount(out.doubleValue()));
        binding.tvHeadTitle.setText(sb);

        if (AppHelper.isLargeMode()) {
            binding.tvHeadDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tvHeadSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tvHeadTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_trade_head;
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(getItemView());

        Typeface typeface = FontLoader.getTypeface();
        binding.tvHeadDesc.setTypeface(typeface);
        binding.tvHeadTitle.setTypeface(typeface);

        // Read once here and used for the weekday on every bind.
        subColor = ColorRes.getColor(context, R.color.colorSubTitle);
    }
}
