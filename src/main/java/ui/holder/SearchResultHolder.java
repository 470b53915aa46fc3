/*
 * View holder that shows search totals: income, outcome and transfer amounts, plus a record count,
 * all read from named item attributes. Each figure gets a click listener that opens
 * DetailMsgActivity.start3 with the tapped layout, a title label and the same text. initViews
 * binds the views and sets the FontLoader typeface once, and onBindData fills the values and
 * listeners on every bind.
 */
package ui.holder;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.detail.DetailMsgActivity;

import java.math.BigDecimal;

import app.databinding.SearchResultBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;

public class SearchResultHolder extends BaseViewHolder<String> {

    private SearchResultBinding binding;

    @Override
    public int getLayoutRes() {
        return R.layout.vh_search_result;
    }

    @Override
    public void onBindData(ItemData<String> itemData) {
        BigDecimal allIncome = itemData.getAttribute("allIncome", BigDecimal.class);
        BigDecimal allOutcome = itemData.getAttribute("allOutcome", BigDecimal.class);
        BigDecimal allTrans = itemData.getAttribute("allTrans", BigDecimal.class);
        int count = itemData.getAttribute("count", Integer.class);

        // Each amount is built the same way: a sign added by appendSign with 12, then the
        // formatted double value. The final builder is shown in the view and also captured by the
        // listener.
        final SpannableStringBuilder incomeStr = new SpannableStringBuilder();
        AppHelper.appendSign(incomeStr, 12);
        incomeStr.append(AppHelper.formatAmount(allIncome.doubleValue()));
        binding.incomeText.setText(incomeStr);
        // setOnClickListener replaces the previous listener, so after rebinding a tap uses the
        // values of the item now bound.
        binding.incomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so clicking throws a ClassCastException if the
                // holder was created with a non-Activity context.
                DetailMsgActivity.start3((Activity) context, binding.incomeLayout, "总收入", incomeStr);
            }
        });


        // The count is shown as plain text with no sign, and the listener passes the same string.
        binding.countText.setText(String.valueOf(count));
        binding.countLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailMsgActivity.start3((Activity) context, binding.countLayout, "总笔数", String.valueOf(count));
            }
        });

        final SpannableStringBuilder outcomeStr = new SpannableStringBuilder();
        AppHelper.appendSign(outcomeStr, 12);
        outcomeStr.append(AppHelper.formatAmount(allOutcome.doubleValue()));
        binding.outcomeText.setText(outcomeStr);
        binding.outcomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailMsgActivity.start3((Activity) context, binding.outcomeLayout, "总支出", outcomeStr);
            }
        });

        final SpannableStringBuilder transStr = new SpannableStringBuilder();
        AppHelper.appendSign(transStr, 12);
        transStr.append(AppHelper.formatAmount(allTrans.doubleValue()));
        binding.transText.setText(transStr);
        binding.transLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailMsgActivity.start3((Activity) context, binding.transLayout, "总转账", transStr);
            }
        });
    }

    @Override
    public void initViews() {
        binding = SearchResultBinding.bind(getItemView());
        // The typeface is set once here rather than in onBindData because the bound views are kept
        // across binds.
        binding.incomeText.setTypeface(FontLoader.getTypeface());
        binding.countText.setTypeface(FontLoader.getTypeface());
        binding.outcomeText.setTypeface(FontLoader.getTypeface());
        binding.transText.setTypeface(FontLoader.getTypeface());
        binding.maxText.setTypeface(FontLoader.getTypeface());
    }
}
