/*
 * Fills the header of a single fund's detail screen. onBindData shows the signed balance, a remark
 * or credit-card label, and, when the fund has a positive limit, the remaining or overspent amount
 * with an animated progress bar. A preference can hide the amount views. initViews sets fonts once
 * and makes the header open statistics for whichever fund is bound when it is tapped.
 */
package app.fund;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.statistics.StatisticsActivity;

import app.databinding.FundDetailHeadBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;
import app.util.ViewUtils;
import res.ColorRes;
import text.StringUtils;

public class FundDetailHeadHolder extends BaseViewHolder<Fund> {

    private FundDetailHeadBinding binding;

    @Override
    public void onBindData(ItemData<Fund> data) {
        Fund fund = data.getContent();
        // Defaults to showing amounts when the preference was never set.
        boolean enableAmount = App.getInstance().getPreferences().getBoolean("enable_fund_amount", true);
        FundIconHelper.bindFund(context, binding.imageView, binding.detailView4, fund);

        SpannableStringBuilder amountBuilder = new SpannableStringBuilder();
        String amountString = AppHelper.formatAmount(Math.abs(fund.getAmount()));
        // When the formatted magnitude is "0", no minus is added, so a tiny negative balance is
        // not shown as "-0".
        if(!StringUtils.equals("0", amountString)) {
            if (fund.getAmount()  < 0) {
                amountBuilder.append(SpanUtil.sized(22, "-"));
            }
        }

        AppHelper.appendSign(amountBuilder, 18);
        AppHelper.appendText(amountBuilder, amountString);
        binding.titleView.setText(amountBuilder);

        // The detail line is hidden only when there is neither a bank type nor a remark.
        if (!FundIconHelper.hasBankType(fund) && StringUtils.isEmpty(fund.getRemark())) {
            binding.detailView1.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder detailText = new SpannableStringBuilder();
            // With a bank type and no remark, the credit-card label stands in for the remark;
            // defaultString then appends nothing.
            if( StringUtils.isEmpty(fund.getRemark()) && FundIconHelper.hasBankType(fund) ){
                detailText.append("信用卡");
            }
            detailText.append(StringUtils.defaultString(fund.getRemark()));
            binding.detailView1.setText(detailText);
            binding.detailView1.setVisibility(View.VISIBLE);
        }

        if (fund.getLimit() > 0) {
            // Example: limit 5000 and amount -1200 give 3800 still available. An amount of -6000
            // gives -1000, shown in color60 as overspent by 1000.
            double remain = Math.abs(fund.getLimit()) + fund.getAmount();
            SpannableStringBuilder limitText = new SpannableStringBuilder();
            limitText.append(remain >= 0 ? "剩余可用: " : SpanUtil.colored(ColorRes.getColor(context, R.color.color60), "已超支: "));
            limitText.append(AppHelper.getCurrencySign());
            limitText.append(AppHelper.formatAmount(Math.abs(remain)));
            limitText.append(", 额度: ");
            limitText.append(AppHelper.getCurrencySign());
            limitText.append(AppHelper.formatAmount(Math.abs(fund.getLimit())));
            binding.detailView3.setText(limitText);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.detailView3.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            animateLimitProgress(fund);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.detailView3.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }
        ViewUtils.setHidden(binding.titleView, !enableAmount);
        // The check stops the preference from acting on the layout when the no-limit branch has
        // already set it to GONE.
        if(binding.contentLayout.getVisibility() == View.VISIBLE) {
            ViewUtils.setHidden(binding.contentLayout, !enableAmount);
        }

    }

    // Animates the progress bar from 100% down to the remaining share of the limit.
    private void animateLimitProgress(final Fund fund) {
        // The bar animates from 100 down to the share of the limit still free. Limit 5000 and
        // amount -1200 give (5000 - 1200) * 100 / 5000 = 76. This is only called when the limit is
        // above 0, so the division is by a positive number.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(100,
                (float) ((fund.getLimit() + fund.getAmount()) * 100 / fund.getLimit()));
        // One second, in milliseconds.
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.progressBar.setProgress((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_fund_detail_head;
    }

    @Override
    public void initViews() {
        binding = FundDetailHeadBinding.bind(getItemView());
        binding.titleView.setTypeface(FontLoader.getTypeface());
        binding.detailView2.setTypeface(FontLoader.getTypeface());
        binding.detailView3.setTypeface(FontLoader.getTypeface());
        binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data field is read at click time, so the fund opened is the one currently
                // bound, not the one bound when the listener was set.
                StatisticsActivity.startWithFund(context, null, false, data.getContent());
            }
        });
    }


}
