/*
 * Shows one Trade, passed in the launching intent, as a card over a dimmed background. It displays
 * the amount coloured by trade type, the date and optionally the time, the remark, and either the
 * category or, for type 2, the source and target funds. Any attached images show as thumbnails
 * that open the image viewer. The edit button hands the trade to RecordActivity unless a sync is
 * running and this trade is still unsynced. The activity stays registered with EventBus from
 * onCreate to onDestroy, and a RefreshEvent reloads the trade from the local database.
 */
package com.eldaza.money.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.image.ImageActivity;
import com.eldaza.money.record.RecordActivity;
import com.eldaza.money.view.ListImageView;

import app.databinding.DetailBinding;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.FontLoader;
import app.util.LogUtil;
import app.util.SpanUtil;
import app.util.ViewUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import sync.SyncStrategy;

import sync.RefreshEvent;

public class DetailActivity extends BaseActivity {

    private DetailBinding binding;
    private Trade trade;

    /**
     * The Trade travels as a Serializable extra under "TRADE", the key onCreate reads back.
     */
    public static void start2(Context context, Trade trade) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("TRADE", trade);
        context.startActivity(intent);
    }
    /**
     * Back uses the same fade-out as a background tap instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.eldaza.money.R.layout.activity_detail);
        ViewUtils.setupWindow(getWindow());

        // getSerializableExtra returns a deserialized copy, so later changes to it do not reach
        // the caller's object.
        trade = (Trade) getIntent().getSerializableExtra("TRADE");

        binding.amountText.setTypeface(FontLoader.getTypeface());
        binding.timeText.setTypeface(FontLoader.getTypeface());

        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trade != null) {
                    // An unsynced trade cannot be edited during a sync, so its local copy is not
                    // changed mid-upload. Synced trades, or any trade when no sync is running, go
                    // straight to the editor.
                    if (SyncStrategy.getStrategy().isSyncing() && !trade.getIsSync()) {
                        Toast.makeText(DetailActivity.this, "该笔账单正在同步中，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    RecordActivity.startEdit(DetailActivity.this, trade);
                    // Closes the detail card so that returning from the editor does not show the
                    // old values.
                    finish();
                }
            }
        });

        binding.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        bindTrade(trade);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Replaces only the field, using the current trade's uuid. The views are not rebound, but
        // the edit button uses the reloaded trade from then on.
        this.trade = App.getInstance().getLocalDatabase().findTradeByUuid(trade.getUuid());
    }


    /**
     * The 300 ms fades start while finishAfterTransition runs. The result is always
     * RESULT_CANCELED.
     */
    public void dismiss() {
        binding.card.animate().alpha(0f).setDuration(300).start();
        binding.backgroundView.animate().alpha(0f).setDuration(300).start();
        setResult(Activity.RESULT_CANCELED);
        finishAfterTransition();
    }

    /**
     * CollectionUtils.addAll copies every element of the array into the list that ImageActivity
     * takes. position is the tapped thumbnail's index.
     */
    private void openImage(String[] images, int position, View view) {
        ArrayList<String> imgs = new ArrayList<>();
        CollectionUtils.addAll(imgs, images);
        ImageActivity.start(DetailActivity.this, imgs, position, false);
    }

    public void bindTrade(final Trade trade) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        preferences.getBoolean("sign_enable", false);
        // The sign and the trailing space are both sized 20 to frame the formatted amount.
        AppHelper.appendSign(builder, 20);

        AppHelper.appendText(builder, AppHelper.formatAmount(trade.getAmount()));
        builder.append(SpanUtil.sized(20, " "));
        binding.amountText.setText(builder);
        // Type 0 uses the theme text colour, type 1 a red tone, and any other type, including
        // transfer type 2, a blue tone.
        if (trade.getType() == 0) {
            binding.amountText.setTextColor(ContextCompat.getColor(DetailActivity.this, com.eldaza.money.R.color.colorText));
        } else if (trade.getType() == 1) {
            binding.amountText.setTextColor(Color.parseColor("#ED9186"));
        } else {
            binding.amountText.setTextColor(Color.parseColor("#1FB7EC"));
        }

        // With "record_trade_time" unset or true, the time goes on a second line under the date.
        if (preferences.getBoolean("record_trade_time", true)) {
            binding.timeText.setText(DateFormatUtils.format(trade.getRecordTime(), "yyyy / MM / dd\nHH:mm"));
        } else {
            binding.timeText.setText(DateFormatUtils.format(trade.getRecordTime(), "yyyy / MM / dd"));
        }

        // The flag passed is true when the remark is empty, the same pattern used for the image
        // container below.
        ViewUtils.setVisible(binding.remarkText, StringUtils.isEmpty(trade.getRemark()));
        binding.remarkText.setText(trade.getRemark());

        binding.remarkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the remark copies the full text to the clipboard under the label
                // "m_remark".
                AppUtils.copyToClipboard(DetailActivity.this, "m_remark", trade.getRemark());
                Toast.makeText(DetailActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        DataQueries dataQueries = App.getInstance().getLocalDatabase();
        // Type 2 is handled as a transfer between two funds. zip waits until both fund lookups
        // have emitted, then pairs them into one array.
        if (trade.getType() == 2) {
            Observable.zip(dataQueries.observeFundByUuid(trade.getFund()),
                    dataQueries.observeFundByUuid(trade.getTFund()),
                    new Func2<Fund, Fund, Fund[]>() {
                        @Override
                        public Fund[] call(Fund fund, Fund fund2) {
                            return new Fund[]{fund, fund2};
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Fund[]>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Fund[] value) {
                            // value[0] comes from trade.getFund() and value[1] from
                            // trade.getTFund(), so the label reads source > target.
                            binding.categoryName.setText(value[0].getName() + " > " + value[1].getName());
                            binding.categorySvgIcon.setImageResource(com.eldaza.money.R.drawable.ic_svg_category_transfer);
                            binding.categorySvgIcon.setImageTintList(ColorStateList.valueOf(AppHelper.getPrimaryColor()));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed lookup is only logged, and the category row keeps whatever
                            // the layout showed before.
                            LogUtil.errorWithThrowable("DetailActivity", "t: " + throwable.getMessage(), throwable);
                        }
                    });

        } else {
            dataQueries.observeCategoryByUuid(trade.getCategory())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Action1<Category>) category -> {
                        int color = AppHelper.getCategoryColor(DetailActivity.this, category);
                        binding.categoryIcon.setImageResource(AppHelper.getCategoryIconRes(DetailActivity.this, category));
                        binding.categoryIcon.setBackgroundTintList(ColorStateList.valueOf(color));
                        // When getI() is true, a grey suffix is appended after the category name.
                        // Otherwise only the name is shown.
                        if (trade.getI()) {
                            SpannableStringBuilder builderLabel = new SpannableStringBuilder();
                            builderLabel.append(category.getName());
                            builderLabel.append(SpanUtil.colored(ContextCompat.getColor(DetailActivity.this, com.eldaza.money.R.color.colorSubTitle), " · (不计入预算)"));
                            binding.categoryName.setText(builderLabel);
                        } else {
                            binding.categoryName.setText(category.getName());
                        }
                        binding.categorySvgIcon.setImageResource(AppHelper.getCategorySvgRes(DetailActivity.this, category));
                        binding.categorySvgIcon.setImageTintList(ColorStateList.valueOf(color));
                    });
        }

        // Each pipe-separated entry in the images string becomes one ListImageView added in order.
        String[] images = AppHelper.splitPipeValues(trade.getImages());
        ViewUtils.setVisible(binding.imageContainer, ArrayUtils.isEmpty(images));

        for (int i = 0; i < images.length; i++) {
            String s = images[i];

            ListImageView imageView = new ListImageView(DetailActivity.this);
            binding.imageContainer.addView(imageView);
            // A copy of i is needed because the lambda may only capture an effectively final
            // variable.
            int finalI = i;
            View.OnClickListener onClickListener = v -> openImage(images, finalI, v);
            imageView.setData(s);
            imageView.setOnClickListener(onClickListener);
        }

        // Both views start fully transparent and fade in over 500 ms, which pairs with the 300 ms
        // fade-out in dismiss.
        binding.backgroundView.setAlpha(0f);
        binding.backgroundView.animate().alpha(1f).setDuration(500).start();
        binding.card.setAlpha(0f);
        binding.card.animate().alpha(1f).setDuration(500).start();

    }

}
