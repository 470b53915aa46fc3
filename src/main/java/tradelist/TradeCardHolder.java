/*
 * Shows one month's spending card: the sum of that month's trades, their count, a per-day average
 * and a month label. Each bind cancels the previous subscription, reads localDate and
 * showSyncToast from the row and subscribes to the month's trades. The map step sums and counts
 * them, and onNext writes the views on the main thread. Buttons toggle the list_mode preference
 * and post a refresh, open statistics for the date, or hide the action button and open settings.
 */
package tradelist;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.CardItemBinding4;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.ViewUtils;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.list.TradeLineChartHolder;
import com.eldaza.money.setting.SettingActivity;
import com.eldaza.money.statistics.StatisticsActivity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import rx.Observer;
import rx.Subscription;
import schedulers.SchedulerProvider;
import rx.functions.Func1;

import org.joda.time.LocalDate;

import sync.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class TradeCardHolder extends BaseViewHolder<String> {

    private CardItemBinding4 binding;

    /**
     * Number of trades in the latest emission; it is reset on each bind and each emission and then
     * read by onNext.
     */
    private int count;

    private Subscription subscription;

    /**
     * Captured once when the views are created, so later binds on this holder compare against that
     * same day.
     */
    private LocalDate today;

    @Override
    public void onBindData(ItemData<String> data) {
        loadMonthTotal();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.vh_trade_card;
    }


    @Override
    public void initViews() {

        binding = DataBindingUtil.bind(getItemView());

        today = new LocalDate();

        Typeface typeface = FontLoader.getTypeface();
        binding.tvTitle.setTypeface(typeface);
        binding.tvTime.setTypeface(typeface);
        binding.tvAmount.setTypeface(typeface);


        binding.ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor;
                // Swaps list_mode between 0 and 1; any other stored value is left unchanged,
                // though the refresh event is still posted.
                switch (preferences.getInt("list_mode", 0)) {
                    case 0:
                        editor = preferences.edit().putInt("list_mode", 1);
                        editor.apply();
                        break;
                    case 1:
                        editor = preferences.edit().putInt("list_mode", 0);
                        editor.apply();
                        break;
                }
                EventBus.getDefault().post(new RefreshEvent(true));
            }
        });

        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate date = data.getAttribute("localDate", LocalDate.class);
                StatisticsActivity.startWithDateAndIncome(context, date, false);
            }
        });

        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.btnAction.setVisibility(View.GONE);
                App.passwordSet = false;
                SettingActivity.start(context);
            }
        });
    }

    private void loadMonthTotal() {
        // Cancelling the earlier query stops a recycled holder from receiving the previous month's
        // totals.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        count = 0;
        LocalDate date = data.getAttribute("localDate", LocalDate.class);
        // The value is unboxed directly, so the row must carry showSyncToast or this line throws.
        boolean showSyncToast = data.getAttribute("showSyncToast", Boolean.class);

        binding.tvFund.setText(String.format(Locale.getDefault(),
                "%s总支出", TradeLineChartHolder.placeholderLabels[date.getMonthOfYear() - 1]));
        ViewUtils.setGone(binding.btnAction, !showSyncToast);

        subscription = App.getInstance().getLocalDatabase().observeTradesOfMonth(date).map(new Func1<List<Trade>, BigDecimal>() {
            @Override
            public BigDecimal call(List<Trade> trades) {
                // Every trade is summed regardless of type, and count ends equal to the list size.
                BigDecimal result = BigDecimal.ZERO;
                count = 0;
                for (Trade trade : trades) {
                    result = result.add(new BigDecimal(trade.getAmount()));
                    ++count;
                }
                return result;
            }
        }).observeOn(SchedulerProvider.mainThread()).subscribe(new Observer<BigDecimal>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BigDecimal o) {

                SpannableStringBuilder sb = new SpannableStringBuilder();
                AppHelper.appendSign(sb, 16);
                sb.append(AppHelper.formatAmount(o.doubleValue()));
                binding.tvAmount.setText(sb);

                // Average over the days passed in the current month, or over the whole month otherwise
                int days;
                // A matching month in a different year counts as past. Example: on the 10th of the
                // bound month, a total of 155 divides by 10 and shows 15.50.
                if (date.getYear() == today.getYear() && date.getMonthOfYear() == today.getMonthOfYear()) {
                    days = today.getDayOfMonth();
                } else {
                    // A past 30-day month divides by 30; February uses 28 or 29 depending on its
                    // year.
                    days = date.dayOfMonth().getMaximumValue();
                }
                sb = new SpannableStringBuilder();
                AppHelper.appendSign(sb, 10);
                // Rounds half-up to two decimals, so 100 over 3 gives 33.33; days is at least 1,
                // so the divisor is never zero.
                sb.append(AppHelper.formatAmount(o.divide(new BigDecimal(days), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                binding.tvTime.setText(sb);

                binding.tvTitle.setText(String.valueOf(count));
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
