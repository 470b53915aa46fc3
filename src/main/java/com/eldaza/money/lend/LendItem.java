/*
 * Binds one Lend to a list card and forwards card taps to a callback stored on the item's data
 * under "callback". The card shows the title with a small type suffix, the remark, a date range
 * built from the action and return times, and the amount prefixed by AppHelper.appendSign. Settled
 * lends (status 1) are drawn at 30% opacity, and the type picks the colour of the divider and
 * amount text.
 */
package com.eldaza.money.lend;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Lend;

import app.databinding.LendItemBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;
import app.util.ViewUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class LendItem extends BaseViewHolder<Lend> {

    private LendItemBinding binding;

    @Override
    public int getLayoutRes() {
        return R.layout.vh_lend;
    }

    @Override
    public void initViews() {
        binding = LendItemBinding.inflate(getItemView());
        binding.tvTitle.setTypeface(FontLoader.getTypeface());
        binding.tvNote.setTypeface(FontLoader.getTypeface());
        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up on each tap from the holder's current data, so a recycled card reports
                // the lend bound to it at that moment. The tag view is passed on as the anchor.
                LendItemCallback callback = data.getAttribute("callback", LendItemCallback.class);
                callback.onLendClick(binding.tvTag, data.getContent());
            }
        });
    }

    @Override
    public void onBindData(ItemData<Lend> data) {
        Lend lend = data.getContent();

        SpannableStringBuilder tagSpan = new SpannableStringBuilder();
        tagSpan.append(lend.getTitle());
        // Type 0 gets one suffix and every other type the other, both in size-12 text.
        tagSpan.append(SpanUtil.sized(12, lend.getType() == 0 ? " (借入)" : " (借出)"));
        binding.tvTag.setText(tagSpan);

        binding.tvDate.setText(lend.getRemark());

        SpannableStringBuilder dateSpan = new SpannableStringBuilder();
        // Times of 0 or less count as unset. With both times set the text reads "start -> return";
        // with one set, just that date; with neither, it is empty.
        if (lend.getActionTime() > 0) {
            dateSpan.append(DateFormatUtils.format(lend.getActionTime(), "yyyy / MM / dd"));
        }
        if (lend.getActionTime() > 0 && lend.getReturnTime() > 0) {
            dateSpan.append(" -> ");
        }
        if (lend.getReturnTime() > 0) {
            dateSpan.append(DateFormatUtils.format(lend.getReturnTime(), "yyyy / MM / dd"));
        }
        binding.tvNote.setText(dateSpan);

        SpannableStringBuilder titleSpan = new SpannableStringBuilder();
        AppHelper.appendSign(titleSpan, 14);
        AppHelper.appendText(titleSpan, AppHelper.formatAmount(lend.getAmount()));
        binding.tvTitle.setText(titleSpan);

        binding.rootLayout.setAlpha(lend.getStatus() == 1 ? 0.3F : 1F);
        ViewUtils.setVisible(binding.tvAmount, lend.getStatus() == 0);
        ViewUtils.setVisible(binding.tvDate, StringUtils.isEmpty(lend.getRemark()));
        ViewUtils.setVisible(binding.tvNote, StringUtils.isEmpty(dateSpan));

        // Type 0 uses color62 for the divider and amount text; any other type uses color70.
        if (lend.getType() == 0) {
            binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.color62));
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color62));

        } else {
            binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.color70));
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color70));
        }
    }

    public interface LendItemCallback {
        void onLendClick(View anchor, Lend lend);
    }
}
