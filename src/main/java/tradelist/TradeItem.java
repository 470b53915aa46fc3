/*
 * Fills the row's views from the trade and from the optional attributes of the item data on every
 * bind. Type 2 takes the transfer branch; any other type takes the category branch. initViews
 * binds the layout once and sets the tap handler, which reads the holder's data when the tap
 * happens.
 */
package tradelist;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractForegroundItemBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.detail.DetailActivity;

import org.joda.time.DateTime;

/**
 * One trade row: category (or "fund > target fund" for a transfer), time and remark, fund and
 * amount. A tap opens the trade's detail. With enableFundAmount the fund balance before and after
 * the trade (fundAmount1, fundAmount2) takes the fund's place.
 */
public class TradeItem extends BaseViewHolder<Trade> {

    private AbstractForegroundItemBinding binding;

    @Override
    public void onBindData(ItemData<Trade> data) {
        Trade trade = data.getContent();
        Category category = data.getAttribute("category", Category.class);
        Fund fund = data.getAttribute("fund", Fund.class);
        Fund tFund = data.getAttribute("tFund", Fund.class);

        if (trade.getType() == 2) {
            // Either side of the arrow may be empty; a transfer with no target fund shows only the
            // fund name followed by " > ".
            binding.footerText.setText((fund == null ? "" : fund.getName()) + " > " + (tFund == null ? "" : tFund.getName()));
            binding.iconView.setImageResource(R.drawable.ic_svg_category_transfer);
            binding.iconView.setBackgroundTintList(ColorStateList.valueOf(AppHelper.getPrimaryColor()));
            // The subtitle is cleared because rows are reused and may still show another trade's
            // fund name.
            binding.subtitleText.setText("");
        } else {
            binding.footerText.setText(category == null ? "" : category.getName());
            if (category != null) {
                binding.iconView.setImageResource(AppHelper.getCategoryIconRes(context, category));
                binding.iconView.setBackgroundTintList(ColorStateList.valueOf(AppHelper.getCategoryColor(context, category)));
            }
            binding.subtitleText.setText(fund == null ? "" : fund.getName());
        }

        // hasAttribute is checked first, so rows without the flag never unbox a missing Boolean.
        // When the flag is set, the balance text replaces the subtitle chosen above, and this
        // includes transfers.
        if (data.hasAttribute("enableFundAmount") && data.getAttribute("enableFundAmount", Boolean.class)) {
            binding.subtitleText.setText(AppHelper.formatAmount(data.getAttribute("fundAmount1", Double.class))
                    + " -> " + AppHelper.formatAmount(data.getAttribute("fundAmount2", Double.class)));
        }

        String time = new DateTime(trade.getRecordTime()).toString("MM / dd HH:mm");
        // Two spaces separate the time from the remark; a null or empty remark shows the time
        // alone.
        binding.detailText.setText(TextUtils.isEmpty(trade.getRemark()) ? time : time + "  " + trade.getRemark());
        // The badge is visible only when the images text is non-empty.
        binding.badgeView.setVisibility(TextUtils.isEmpty(trade.getImages()) ? View.GONE : View.VISIBLE);

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Every item must carry signEnable, because it is unboxed without a presence check.
        boolean signEnable = data.getAttribute("signEnable", Boolean.class);
        // Transfers never get a sign; type 1 gets "+" and every other non-transfer type gets "-".
        if (signEnable && trade.getType() != 2) {
            sb.append(trade.getType() == 1 ? "+" : "-");
        }
        // The currency sign goes after the +/- and before the formatted amount.
        AppHelper.appendSign(sb, 12);
        AppHelper.appendText(sb, AppHelper.formatAmount(trade.getAmount()));
        binding.titleText.setText(sb);
        // Same colours as the detail screen: expense in the text colour, income red, transfer blue.
        if (trade.getType() == 0) {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        } else if (trade.getType() == 1) {
            binding.titleText.setTextColor(Color.parseColor("#ED9186"));
        } else {
            binding.titleText.setTextColor(Color.parseColor("#1FB7EC"));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_trade;
    }

    @Override
    public void initViews() {
        // The generated binding is attached to the row view once here, and onBindData reuses it
        // for every bind.
        binding = DataBindingUtil.bind(getItemView());
        binding.titleText.setTypeface(FontLoader.getTypeface());
        binding.foreground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the data bound at tap time, so a recycled row opens the trade it currently
                // shows.
                DetailActivity.start2(context, data.getContent());
            }
        });
    }
}
