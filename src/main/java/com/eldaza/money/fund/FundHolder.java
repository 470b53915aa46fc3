/*
 * Renders one fund row in a list: name, signed balance, description, default-fund marker, an
 * animated limit bar and an ignored-state marker, with large-mode sizing applied last. onBindData
 * reads the display options from the item's attributes and resets every view it touches, because
 * holders are recycled between funds. animateProgress keeps one animator per holder and cancels it
 * before starting another. Clicks go to a FundListener from the callback attribute. Without one, a
 * tap opens FundDetailActivity and a long press does nothing.
 */
package com.eldaza.money.fund;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Fund;

import app.databinding.FundBinding;
import app.fund.FundIconHelper;
import app.list.BaseViewHolder;
import app.list.ItemData;
import text.StringUtils;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;
import app.util.ViewUtils;

public class FundHolder extends BaseViewHolder<Fund> {

    private FundBinding binding;
    /**
     * Kept so a rebind can cancel the previous fund's animation before it goes on writing to the
     * shared progress bar.
     */
    private ValueAnimator progressAnimator;

    @Override
    public void onBindData(ItemData<Fund> data) {
        Fund fund = data.getContent();
        // A null fund is the choice of no account: it shows only a fixed title and returns before
        // any attribute is read.
        if (fund == null) {
            binding.title.setText("不选择账户");
            // Cleared here too, since a recycled holder may still show the ignored-fund marker.
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            binding.icon.setVisibility(View.INVISIBLE);
            binding.amount.setVisibility(View.GONE);
            binding.desc.setVisibility(View.GONE);
            binding.defaultIcon.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            return;
        }

        // Unboxed straight to boolean, so the item is expected to carry this attribute whenever
        // its content is non-null.
        boolean enableFundAmount = data.getAttribute("enableFundAmount", Boolean.class);
        String defaultFund0 = data.getAttribute("defaultFund0", String.class);
        String defaultFund1 = data.getAttribute("defaultFund1", String.class);

        binding.icon.setVisibility(View.VISIBLE);
        FundIconHelper.bindFundWithColor(context, binding.icon, binding.title, fund);

        binding.title.setText(fund.getName());
        SpannableStringBuilder amount = new SpannableStringBuilder();

        // The number is formatted from the absolute value, and the minus sign is added separately
        // at 18 sp ahead of the currency sign.
        String amountStr = AppHelper.formatAmount(Math.abs(fund.getAmount()));
        // A negative amount whose formatted absolute value is exactly "0" shows no minus, so a
        // tiny negative never appears as "-0".
        if (!StringUtils.isEqual("0", amountStr) && fund.getAmount() < 0 ) {
            amount.append(SpanUtil.sized(18, "-"));
        }

        AppHelper.appendSign(amount, 14);
        AppHelper.appendText(amount, amountStr);

        binding.amount.setText(amount);
        binding.amount.setVisibility(View.VISIBLE);

        // The description line appears when the fund has a bank type, a remark, or both.
        if (FundIconHelper.hasBankType(fund) || !StringUtils.isEmpty(fund.getRemark())) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // add a prefix
            if (StringUtils.isEmpty(fund.getRemark()) && FundIconHelper.hasBankType(fund)) {
                stringBuilder.append("信用卡");
            }
            stringBuilder.append(StringUtils.nullToEmpty(fund.getRemark()));
            binding.desc.setText(stringBuilder);
            binding.desc.setVisibility(View.VISIBLE);
        } else {
            binding.desc.setVisibility(View.GONE);
        }

        // defaultFund0 is checked first, so a fund matching both ids gets the first tint.
        if (StringUtils.isEqual(defaultFund0, fund.getUuid())) {
            binding.defaultIcon.setVisibility(View.VISIBLE);
            binding.defaultIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#6F757B")));
        } else if (StringUtils.isEqual(defaultFund1, fund.getUuid())) {
            binding.defaultIcon.setVisibility(View.VISIBLE);
            binding.defaultIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ED9186")));
        } else {
            binding.defaultIcon.setVisibility(View.GONE);
        }

        // The bar appears only when a positive limit is set; a zero limit would also make the
        // percentage computed in animateProgress divide by zero.
        if (fund.getLimit() > 0) {
            binding.progressBar.setVisibility(View.VISIBLE);
            animateProgress(fund);
            // Called after the bar is made visible, so the amount setting has the last say over
            // the bar.
            ViewUtils.setHidden(binding.progressBar, !enableFundAmount);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }

        // Both branches set the drawable, so a recycled holder never keeps another fund's ignored
        // marker.
        if (fund.getIgnore()) {
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_block, 0);
        } else {
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The amount is always shown above and then handed to setHidden with the setting inverted.
        ViewUtils.setHidden(binding.amount, !enableFundAmount);

        // Applied last, so in large mode the fund's icon ends up hidden whatever was set above.
        if (AppHelper.isLargeMode()) {
            binding.icon.setVisibility(View.GONE);
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            binding.desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }

    private void animateProgress(Fund fund) {
        // A previous animator can still be running when the holder is rebound, for example during
        // a fast scroll.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Animates from 100 down to the share of the limit still available: with limit 1000 and
        // amount -300 the end value is (1000 - 300) * 100 / 1000 = 70. A positive amount gives an
        // end value above 100.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(100, (float) ((fund.getLimit() + fund.getAmount()) * 100 / fund.getLimit()));
        progressAnimator = valueAnimator;
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Writes through the holder's binding, so any bar update comes from the animator
                // started most recently.
                binding.progressBar.setProgress(value);
            }
        });
        valueAnimator.start();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_fund;
    }

    @Override
    public void initViews() {
        binding = FundBinding.bind(getItemView());
        // The font is set once per holder, since binds change only the text and never the
        // typeface.
        binding.amount.setTypeface(FontLoader.getTypeface());

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FundListener listener = data.getAttribute("callback", FundListener.class);
                if (listener != null) {
                    // intParam1 is passed as the position; the item is expected to have filled it
                    // in.
                    listener.onItemClick(v, data.getContent(), data.getIntParam1());
                } else {
                    FundDetailActivity.start(context, data.getContent());
                }
            }
        });

        binding.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                FundListener listener = data.getAttribute("callback", FundListener.class);
                if (listener != null) {
                    listener.onItemLongClick(v, data.getContent());
                }
                // Returns true even with no listener, so the long press is consumed either way.
                return true;
            }
        });
    }

    /**
     * Set on an item as its callback attribute to replace the default tap behaviour of opening the
     * fund detail screen.
     */
    public interface FundListener {
        void onItemClick(View view, Fund fund, int position);

        void onItemLongClick(View view, Fund fund);
    }
}
