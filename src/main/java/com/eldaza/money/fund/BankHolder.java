/*
 * Shows one selectable bank entry in a list, chosen by the integer item content. A value of -1 is
 * a prompt row with no icon, 0 is a generic bank shown with a tinted icon, and any other value is
 * looked up through FundIconHelper.getBankInfo for its icon and name. initViews binds the views
 * once and installs a click handler. Each click reads the current item's callback attribute: it
 * reports the value to that listener when one is set, and otherwise opens the feedback screen.
 */
package com.eldaza.money.fund;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.eldaza.money.R;
import com.eldaza.money.login.FeedbackActivity;

import app.databinding.BankItemBinding;
import app.fund.FundIconHelper;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.AppUtils;

public class BankHolder extends BaseViewHolder<Integer> {

    private BankItemBinding binding;

    /**
     * Receives the tapped row's view and its integer content, which can be -1, 0 or a bank value.
     */
    interface BankListener {
        void onBankSelected(View view, int type);
    }

    @Override
    public void onBindData(ItemData<Integer> data) {
        // Reset on every bind because holders are recycled: a holder that last showed the -1 row
        // would otherwise keep an invisible image.
        binding.image.setVisibility(View.VISIBLE);
        // The -1 row has no icon; clicking it reaches the callback with -1, or the feedback screen
        // when there is no callback.
        if (data.getContent() == -1) {
            binding.text.setText("向我们推荐新增银行卡类型");

            binding.image.setVisibility(View.INVISIBLE);
        } else if (data.getContent() == 0) {
            // other type icon
            binding.image.setImageDrawable(AppUtils.getTintedDrawable(context, R.drawable.ic_svg_fund_bank, R.color.color5));
            // The generic icon is drawn centered inside a white circle tinted with color26, unlike
            // real bank logos, which are scaled to fit.
            binding.image.setScaleType(ImageView.ScaleType.CENTER);
            binding.image.setBackgroundResource(R.drawable.bg_circle_white);
            binding.image.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color26)));
            binding.text.setText("其他银行");
        } else {
            // From the casts below, info[0] holds a drawable resource id and info[1] the display
            // name.
            Object[] info = FundIconHelper.getBankInfo(data.getContent());
            binding.image.setImageResource((int) info[0]);
            binding.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            binding.image.setBackgroundResource(R.drawable.bg_circle_white);
            // A transparent tint clears the color26 tint that a recycled holder may still carry
            // from the generic-bank row.
            binding.image.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent)));
            binding.text.setText((String) info[1]);
        }

        // Only raises the size; nothing sets it back, so the size depends on large mode being
        // fixed while the holder lives.
        if (AppHelper.isLargeMode()) {
            binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_bank;
    }

    @Override
    public void initViews() {
        binding = BankItemBinding.bindWithComponent(getItemView());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read from the bound item at click time, so rebinding the holder
                // changes where the click goes.
                BankListener listener = data.getAttribute("callback", BankListener.class);
                if (listener != null) {
                    listener.onBankSelected(view, data.getContent());
                } else {
                    // Without a callback, the tap opens feedback prefilled with a fixed prompt for
                    // the user to complete.
                    FeedbackActivity.startWithContent(context, "希望后续版本可以添加的银行卡类型: ");
                }
            }
        });
    }
}
