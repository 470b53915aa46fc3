/*
 * Renders one budget row: a name, a text line built from the remainder and the budget value, a
 * category icon and a progress bar. onBindData reads the bound Budget and the "outcome" and
 * "category" attributes and builds the text as spans. It animates the bar only when the computed
 * percentage differs from the one this holder showed last. initViews binds the views once and
 * installs click handlers that look up the "callback" attribute only when an event fires.
 */
package com.eldaza.money.list;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;

import java.math.BigDecimal;

import app.databinding.BudgetItemBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import res.ColorRes;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.LogUtil;
import app.util.SpanUtil;

public class BudgetHolder extends BaseViewHolder<Budget> {

    private BudgetItemBinding binding;

    @Override
    public void onBindData(ItemData<Budget> data) {
        // Any failure, such as a missing "outcome" attribute making subtract throw on null, is
        // printed and logged, and the rest of the row keeps its earlier content.
        try {
            Budget budget = data.getContent();
            binding.name.setText(data.getStringParam1() + (budget.getH() ? " ∅" : ""));

            BigDecimal outcome = data.getAttribute("outcome", BigDecimal.class);
            BigDecimal b = BigDecimal.valueOf(budget.getA());
            // The remainder is the getA value minus outcome. For example, 500 − 320 = 180 takes
            // the first branch, while 500 − 600 = −100 takes the second, which shows 100 after
            // Math.abs behind the label coloured color60.
            double remainder = b.subtract(outcome).doubleValue();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (remainder >= 0) {
                sb.append("剩余: ");
                AppHelper.appendSign(sb, 10);
                AppHelper.appendText(sb, AppHelper.formatAmount(remainder));
            } else {
                sb.append(SpanUtil.colored(ColorRes.getColor(context, R.color.color60), "已超支: "));
                AppHelper.appendSign(sb, 10);
                AppHelper.appendText(sb, AppHelper.formatAmount(Math.abs(remainder)));
            }
            sb.append(", 预算: ");
            AppHelper.appendSign(sb, 10);
            AppHelper.appendText(sb, AppHelper.formatAmount(budget.getA()));
            binding.text.setText(sb);

            Category category = data.getAttribute("category", Category.class);
            int colorInt = AppHelper.getCategoryColor(context, category);
            binding.icon.setImageResource(AppHelper.getCategoryIconRes(context, category));
            binding.icon.setBackgroundTintList(ColorStateList.valueOf(colorInt));

            String bgName = AppHelper.getBookBgName(App.currentBook);
            AppHelper.setProgressBarColor(binding.progressBar, bgName);
            // This is the share of the getA value still left, from the same remainder: 180 of 500
            // gives 36, and −100 of 500 gives −20.
            float progress = (float) (remainder * 100 / budget.getA());
            // lastProgress starts at -1, so the first bind animates; a rebind that computes an
            // equal value leaves the bar where it is.
            if (lastProgress != progress) {
                lastProgress = progress;
                animateProgress(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.errorWithThrowable("budget", "eee", e);
        }
    }

    private void animateProgress(float targetValue) {
        // Every run starts the bar at 100 and moves it to the target over one second.
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(100f, targetValue);
        progressAnimator.setDuration(1000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                binding.progressBar.setProgress((float) animator.getAnimatedValue());
            }
        });
        progressAnimator.start();
    }

    private float lastProgress = -1f;

    @Override
    public int getLayoutRes() {
        return R.layout.vh_budget;
    }

    @Override
    public void initViews() {
        binding = BudgetItemBinding.bind(getItemView());
        binding.text.setTypeface(FontLoader.getTypeface());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is read when the click happens, so the callback is the one on whichever
                // item is bound at that moment; with no callback set, the click does nothing.
                BudgetCallback callback = data.getAttribute("callback", BudgetCallback.class);
                if (callback != null) {
                    callback.onItemClick(v, data);
                }
            }
        });
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BudgetCallback callback = data.getAttribute("callback", BudgetCallback.class);
                if (callback != null) {
                    callback.onItemLongClick(v, data.getContent());
                }
                // The long click is consumed even when no callback is set.
                return true;
            }
        });
    }

    /**
     * A click passes the whole ItemData, while a long click passes only the Budget.
     */
    public interface BudgetCallback {

        void onItemClick(View view, ItemData<?> data);

        void onItemLongClick(View view, Budget budget);
    }
}
