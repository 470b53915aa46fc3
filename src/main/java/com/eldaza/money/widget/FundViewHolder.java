/*
 * Renders one account row: name, signed amount, an optional description line and a block icon for
 * ignored accounts. initViews wires the click handlers once per holder, and they read the bound
 * item's "callback" attribute when the click happens. So the same holder serves the widget picker,
 * which supplies a listener, and lists without one, where a tap opens the account's detail screen.
 */
package com.eldaza.money.widget;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.fund.FundDetailActivity;

import app.databinding.FundWidgetBinding;
import app.fund.FundIconHelper;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;

import org.apache.commons.lang3.StringUtils;

public class FundViewHolder extends BaseViewHolder<Fund> {

    private FundWidgetBinding binding;

    @Override
    public void onBindData(ItemData<Fund> data) {
        Fund fund = data.getContent();

        binding.tvTitle.setText(fund.getName());

        // The minus is its own 18-sized span, then the span from appendSign at size 14, then the
        // absolute value; for -12.5 the text is "-", the sign span, then formatAmount(12.5).
        SpannableStringBuilder amountSpan = new SpannableStringBuilder();
        if (fund.getAmount() < 0) {
            amountSpan.append(SpanUtil.sized(18, "-"));
        }
        AppHelper.appendSign(amountSpan, 14);
        AppHelper.appendText(amountSpan, AppHelper.formatAmount(Math.abs(fund.getAmount())));
        binding.tvAmount.setText(amountSpan);
        binding.tvAmount.setVisibility(View.VISIBLE);
        // The description is hidden only for funds without a bank type whose remark passes StringUtils.isEmpty.
        if (!FundIconHelper.hasBankType(fund) && StringUtils.isEmpty(fund.getRemark())) {
            // hide remark
            binding.tvDesc.setVisibility(View.GONE);
        } else {
            // A bank-type fund with an empty remark shows "信用卡". Otherwise the remark itself is
            // shown, with defaultString turning null into an empty string.
            SpannableStringBuilder remarkText = new SpannableStringBuilder();
            if (StringUtils.isEmpty(fund.getRemark())) {
                // is credit card
                if (FundIconHelper.hasBankType(fund)) {
                    remarkText.append("信用卡");
                }
            }
            remarkText.append(StringUtils.defaultString(fund.getRemark()));
            binding.tvDesc.setText(remarkText);

            binding.tvDesc.setVisibility(View.VISIBLE);
        }

        // Both branches set the drawable, so a recycled holder never keeps the block icon from an
        // earlier ignored fund.
        if (fund.getIgnore()) {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_block, 0);
        } else {
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_fund_widget;
    }

    /**
     * Implemented by screens that attach it as the "callback" item attribute; pos comes from the
     * item's int param 1.
     */
    public interface FundItemListener {
        void onItemClick(View view, Fund fund, int pos);

        void onItemLongClick(View view, Fund fund);
    }

    @Override
    public void initViews() {
        binding = FundWidgetBinding.bindView(getItemView());
        binding.tvAmount.setTypeface(FontLoader.getTypeface());
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback attribute, the tap falls back to opening FundDetailActivity for
                // the bound fund.
                FundViewHolder.FundItemListener fundItemListener = data.getAttribute("callback", FundViewHolder.FundItemListener.class);
                if (fundItemListener != null) {
                    fundItemListener.onItemClick(view, data.getContent(), data.getIntParam1());
                } else {
                    FundDetailActivity.start(context, data.getContent());
                }
            }
        });
        binding.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                FundViewHolder.FundItemListener fundItemListener = data.getAttribute("callback", FundViewHolder.FundItemListener.class);
                if (fundItemListener != null) {
                    fundItemListener.onItemLongClick(view, data.getContent());
                }
                // Returning true consumes the long press even when there is no listener, so no
                // click follows it.
                return true;
            }
        });
    }

}
