/*
 * Renders the budget summary header. It takes a Budget plus attributes for spending so far,
 * whether the period is the current month, and the days left. From these it derives the remaining
 * or overspent amount and a daily allowance, and shows the remaining share as an animated progress
 * bar. Views, fonts and the progress colour are set once in initViews, and onBindData fills them
 * on each bind. Click and long click go to a callback stored in the item's attributes.
 */
package app.budget.ui;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.list.BudgetHolder;

import java.math.BigDecimal;

import app.databinding.BudgetHeadBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;
import app.util.ViewUtils;

import androidx.core.content.ContextCompat;

public class BudgetHeadHolder extends BaseViewHolder<Budget> {

    private BudgetHeadBinding binding;
    /**
     * -1 is a sentinel no real bind matches, so the first bind always animates.
     */
    private float lastPercent = -1;

    @Override
    public void onBindData(ItemData<Budget> itemData) {
        Budget budget = itemData.getContent();
        binding.tvName.setText(itemData.getStringParam1());
        BigDecimal outcomeAmount = itemData.getAttribute("outcome", BigDecimal.class);
        // Unboxed straight to a primitive, so the "isCurrentMonth" and "restDays" attributes must
        // be present or the unboxing throws.
        boolean isThisMonth = itemData.getAttribute("isCurrentMonth", Boolean.class);
        int restDays = itemData.getAttribute("restDays", Integer.class);

        // The statistics block is shown only when the budget is not for the current month.
        ViewUtils.setVisibility(binding.llStatistics, !isThisMonth);

        double budgetAmount = budget.getA();

        // BigDecimal subtraction, for example budget 1000 and outcome 1200 gives -200, which
        // selects the overspent branch below.
        double remainAmount = BigDecimal.valueOf(budgetAmount).subtract(outcomeAmount).doubleValue();


        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableStringBuilder remainBudget = new SpannableStringBuilder();
        SpannableStringBuilder average = new SpannableStringBuilder();

        double perDiff = 0;

        if (remainAmount >= 0) {
            sb.append("剩余: ");
            AppHelper.appendSign(sb, 10);
            AppHelper.appendText(sb, AppHelper.formatAmount(remainAmount));
            binding.tvRestTitle.setText("本月剩余");
            AppHelper.appendSign(remainBudget, 14);
            AppHelper.appendText(remainBudget, AppHelper.formatAmount(Math.abs(remainAmount)));
            binding.tvRest.setText(remainBudget);
            AppHelper.appendSign(average, 14);

            // Daily allowance is the remainder spread over the days left, for example 300 over 10
            // days gives 30.
            perDiff = Math.abs(remainAmount / restDays);
        } else {
            //超额
            int failColor = ContextCompat.getColor(context, R.color.color60);

            sb.append(SpanUtil.colored(failColor, "已超支: "));
            AppHelper.appendSign(sb, 10);
            AppHelper.appendText(sb, AppHelper.formatAmount(Math.abs(remainAmount)));

            binding.tvRestTitle.setText(SpanUtil.colored(failColor, "已超支"));
            AppHelper.appendSign(remainBudget, 14);
            AppHelper.appendText(remainBudget, AppHelper.formatAmount(Math.abs(remainAmount)));
            binding.tvRest.setText(remainBudget);
            AppHelper.appendSign(average, 14);
        }

        AppHelper.appendText(average, AppHelper.formatAmount(perDiff));
        binding.tvAverage.setText(average);

        // Appended after either branch, so the summary reads as the remaining or overspent part
        // followed by the budget total.
        sb.append(", 预算: ");
        AppHelper.appendSign(sb, 10);
        AppHelper.appendText(sb, AppHelper.formatAmount(budgetAmount));

        binding.tvText.setText(sb);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(String.valueOf(restDays));
        stringBuilder.append(SpanUtil.sized(12, " 天"));
        binding.tvDays.setText(stringBuilder);

        // Share of the budget left, for example 250 of 1000 gives 25; overspending gives a
        // negative value.
        float percent = (float) (remainAmount * 100 / budgetAmount);
        // Rebinding with an unchanged percentage skips the animation, so scrolling does not replay
        // it.
        if (lastPercent != percent) {
            lastPercent = percent;
            animateProgress(percent);
        }

    }

    private void animateProgress(float targetPercent) {
        // The bar always sweeps down from 100 to the target over one second, whatever it showed
        // before.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(100, targetPercent);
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
        return R.layout.vh_budget_head;
    }

    @Override
    public void initViews() {
        binding = BudgetHeadBinding.bind(getItemView());
        binding.tvRest.setTypeface(FontLoader.getTypeface());
        binding.tvAverage.setTypeface(FontLoader.getTypeface());
        binding.tvDays.setTypeface(FontLoader.getTypeface());
        binding.tvText.setTypeface(FontLoader.getTypeface());
        // The progress colour comes from the current book's background and is set only when the
        // views are created.
        String bgName = AppHelper.getBookBgName(App.currentBook);
        AppHelper.setProgressBarColor(binding.progressBar, bgName);


        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BudgetHolder.BudgetCallback callback = data.getAttribute("callback", BudgetHolder.BudgetCallback.class);
                if (callback != null) {
                    callback.onItemClick(v, data);
                }
            }
        });

        // Returning true consumes the long press, so the ordinary click does not also fire. The
        // callback receives the Budget itself rather than the item wrapper.
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BudgetHolder.BudgetCallback callback = data.getAttribute("callback", BudgetHolder.BudgetCallback.class);
                if (callback != null) {
                    callback.onItemLongClick(v, data.getContent());
                }
                return true;
            }
        });
    }

}
