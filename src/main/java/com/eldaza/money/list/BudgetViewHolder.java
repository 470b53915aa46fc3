/*
 * Shows one budget row: onBindData fills the title, a remaining or overspent amount plus the
 * budget total, and animates the progress bar to the percentage of the budget still left. binding
 * is assigned only in initViews, so initViews has to run before onBindData or any click. A click
 * looks up the "callback" attribute on the holder's current item and forwards the click only if
 * one is set. lastProgress is kept per holder, so rebinding with an unchanged percentage does not
 * replay the animation.
 */
package com.eldaza.money.list;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Budget;

import java.math.BigDecimal;

import app.databinding.BudgetMainBinding2;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;
import androidx.core.content.ContextCompat;

public class BudgetViewHolder extends BaseViewHolder<Budget> {
    private BudgetMainBinding2 binding;
    /**
     * Starts at -1 so that on the first bind any non-negative percentage differs from it and
     * animates.
     */
    private float lastProgress = -1;

    @Override
    public void onBindData(ItemData<Budget> data) {
        Budget budget = data.getContent();
        binding.titleView.setText(data.getStringParam1());
        BigDecimal outcome = data.getAttribute("outcome", BigDecimal.class);
        double budgetAmount = budget.getA();
        // Remaining is the budget minus the "outcome" attribute; for example, a budget of 500 with
        // an outcome of 620 gives -120, which takes the overspent branch and shows 120 after the
        // colored label.
        double remainAmount = BigDecimal.valueOf(budgetAmount).subtract(outcome).doubleValue();
        SpannableStringBuilder content = new SpannableStringBuilder();
        // Exactly zero left still counts as remaining, not overspent.
        if (remainAmount >= 0) {
            content.append("剩余: ");
            AppHelper.appendSign(content, 10);
            AppHelper.appendText(content, AppHelper.formatAmount(remainAmount));
        } else {
            content.append(SpanUtil.colored(ContextCompat.getColor(context, R.color.color60), "已超支: "));
            AppHelper.appendSign(content, 10);
            AppHelper.appendText(content, AppHelper.formatAmount(Math.abs(remainAmount)));
        }
        content.append(", 预算: ");
        AppHelper.appendSign(content, 10);
        AppHelper.appendText(content, AppHelper.formatAmount(budgetAmount));
        binding.contentView.setText(content);

        String themeKey = AppHelper.getBookBgName(App.currentBook);

        AppHelper.setProgressBarColor(binding.progressBar, themeKey);

        // This is the share of the budget left; for example, a budget of 500 and an outcome of 125
        // give 375 * 100 / 500 = 75, and overspending gives a negative value.
        float currentProgress = (float) (remainAmount * 100 / budgetAmount);
        if (lastProgress != currentProgress) {
            lastProgress = currentProgress;
            animateProgress(currentProgress);
        }
    }

    private void animateProgress(float currentProgress) {
        // Every run starts from a full bar at 100 and moves to the new value over one second.
        ValueAnimator animator = ValueAnimator.ofFloat(100, currentProgress);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.progressBar.setProgress((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_budget_main;
    }

    @Override
    public void initViews() {
        binding = BudgetMainBinding2.bind(getItemView());
        binding.contentView.setTypeface(FontLoader.getTypeface());
        // The listener reads the holder's item at click time, so a rebind needs no new listener.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BudgetHolder.BudgetCallback callback = data.getAttribute("callback",
                        BudgetHolder.BudgetCallback.class);
                if (callback != null) {
                    callback.onItemClick(view, data);
                }
            }
        });
    }
}
