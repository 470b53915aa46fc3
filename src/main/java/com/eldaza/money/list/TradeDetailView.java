/*
 * Shows a single trade: setData writes the amount and date at once, then subscribes to the trade's
 * category and fills the badge, icon and category name on the main thread each time the category
 * emits. At most one subscription is held. setData cancels the previous one, and detaching from
 * the window cancels and clears it. Reattaching calls setData again with the last trade, so
 * updates resume.
 */
package com.eldaza.money.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Trade;

import app.databinding.IconTextBinding;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;
import org.apache.commons.lang3.time.DateFormatUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

public class TradeDetailView extends FrameLayout {

    private IconTextBinding binding;
    private Subscription subscription;
    private Trade boundTrade;

    public TradeDetailView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Passing true adds the inflated layout directly into this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_trade_detail, this, true);
        binding.titleText.setTypeface(FontLoader.getTypeface());
        binding.actionText.setTypeface(FontLoader.getTypeface());
    }

    /**
     * The edit action is wired to the layout's closeButton view.
     */
    public ImageButton getEditButton() {
        return binding.closeButton;
    }

    public void setData(Trade trade){
        SpannableStringBuilder titleText = new SpannableStringBuilder();
        // Only the currency sign and the trailing space are sized at 18; the amount keeps the
        // view's own text size.
        titleText.append(SpanUtil.sized(18, "￥"));
        titleText.append(AppHelper.formatAmount(trade.getAmount()));
        titleText.append(SpanUtil.sized(18, " "));
        binding.titleText.setText(titleText);
        binding.actionText.setText(DateFormatUtils.format(trade.getRecordTime(), "yyyy / MM / dd"));

        // Cancelling first stops an earlier trade's category from overwriting this trade's views.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Kept so that onAttachedToWindow can resubscribe after a detach.
        boundTrade = trade;
        subscription = App.getInstance().getLocalDatabase().observeCategoryByUuid(trade.getCategory())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Category>() {
                    @Override
                    public void call(Category category) {
                        // The same category color tints both the badge background and the icon.
                        int color = AppHelper.getCategoryColor(getContext(), category);
                        binding.badgeView.setImageResource(AppHelper.getCategoryIconRes(getContext(),
                                category));
                        binding.badgeView.setBackgroundTintList(ColorStateList.valueOf(color));
                        binding.messageText.setText(category.getName());
                        binding.iconView.setImageResource(AppHelper.getCategorySvgRes(getContext(),
                                category));
                        binding.iconView.setImageTintList(ColorStateList.valueOf(color));
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null subscription here means a detach cleared it; a view bound before its first attach
        // already holds one and is not subscribed twice.
        if (subscription == null && boundTrade != null) {
            setData(boundTrade);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
