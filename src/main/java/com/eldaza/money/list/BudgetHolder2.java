/*
 * Binds one budget row. It shows the name, the amount left and the budget total as one styled
 * line, and animates a progress bar to the share of the budget still unspent. The amount left is
 * the budget total minus an outcome figure that the list item carries as an attribute. Taps go to
 * a callback read from the item's attributes at tap time, so the currently bound item is used.
 */
package com.eldaza.money.list;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Budget;

import java.math.BigDecimal;

import androidx.core.content.ContextCompat;

import app.list.BaseViewHolder;
import app.list.ItemData;
import app.databinding.BudgetMainBinding;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;

public class BudgetHolder2 extends BaseViewHolder<Budget> {

    private BudgetMainBinding binding;
    /**
     * Percent last animated; a rebind that yields the same percent skips the animation, so an
     * unchanged row does not replay it.
     */
    private float lastPercent = -1;

    @Override
    public void onBindData(ItemData<Budget> data) {
        Budget budget = data.getContent();
        binding.tvName.setText(data.getStringParam1());
        
        BigDecimal outcome = data.getAttribute("outcome", BigDecimal.class);
        double total = budget.getA();
        // The subtraction is done in BigDecimal; e.g. total 500 and outcome 120 give remain 380.
        double remain = BigDecimal.valueOf(total).subtract(outcome).doubleValue();

        SpannableStringBuilder sb = new SpannableStringBuilder();
        String remainText = "";
        if (remain >= 0) {
            sb.append(remainText);
            AppHelper.appendSign(sb, 10);
            remainText = AppHelper.formatAmount(remain);
        } else {
            // An overspent budget shows the overrun as a positive number after a coloured span,
            // e.g. remain -30 displays 30.
            sb.append(SpanUtil.colored(ContextCompat.getColor(context, R.color.color60), ""));
            AppHelper.appendSign(sb, 10);
            remainText = AppHelper.formatAmount(Math.abs(remain));
        }
        AppHelper.appendText(sb, remainText);
        sb.append("");
        AppHelper.appendSign(sb, 10);
        AppHelper.appendText(sb, AppHelper.formatAmount(total));
        binding.tvText.setText(sb);

        String bookBg = AppHelper.getBookBgName(App.currentBook);
        AppHelper.setProgressBarColor(binding.progressBar, bookBg);
        // This is the share left, not the share spent: total 500 and remain 380 give 76, and an
        // overspent budget goes below zero.
        float percent = (float) (remain * 100 / total);
        if (lastPercent != percent) {
            lastPercent = percent;
            animateProgress(percent);
        }
    }

    private void animateProgress(float percent) {
        // The bar always starts full at 100 and drains to the new percent over one second.
        ValueAnimator animator = ValueAnimator.ofFloat(100, percent);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.progressBar.setProgress(value);
            }
        });
        animator.start();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_budget_main_2;
    }

    @Override
    public void initViews() {
        binding = BudgetMainBinding.bindView(getItemView());
        binding.tvText.setTypeface(FontLoader.getTypeface());

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BudgetHolder.BudgetCallback callback = data.getAttribute("callback", BudgetHolder.BudgetCallback.class);
                if (callback != null) {
                    callback.onItemClick(v, data);
                }
            }
        });
    }
}
