/*
 * Shows a card with one month's income and expense totals, counting only trades whose getB value
 * matches the stored cb preference. Each bind cancels the previous subscription, reads the row's
 * localDate attribute and subscribes to that month's trades. The totals are computed before
 * observeOn into the income and expense fields, then written to the views on the main thread.
 * Tapping the content panel opens statistics for that date with true, and the footer does so with
 * false.
 */
package tradelist;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import app.databinding.TradeCardBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.statistics.StatisticsActivity;

import java.math.BigDecimal;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import schedulers.SchedulerProvider;
import rx.functions.Action1;
import rx.functions.Func1;

import org.joda.time.LocalDate;

public class SimpleCardHolder extends BaseViewHolder<String> {

    private TradeCardBinding binding;

    /**
     * Set by the pipeline's doOnNext and read in onNext; both stay null until the first load
     * emits.
     */
    private BigDecimal income;

    private BigDecimal expense;

    /**
     * Kept so a rebind can cancel the earlier month's query before starting a new one.
     */
    private Subscription subscription;

    @Override
    public void onBindData(ItemData<String> data) {
        loadSimpleTotals();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.vh_trade_simple_card;
    }

    @Override
    public void initViews() {
        binding = TradeCardBinding.bind(getItemView());

        Typeface typeface = FontLoader.getTypeface();
        binding.amountText.setTypeface(typeface);
        binding.titleText.setTypeface(typeface);

        // data is read at click time, so a tap uses the item bound then, not the one bound when
        // the listener was set.
        binding.contentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate date = data.getAttribute("localDate", LocalDate.class);
                StatisticsActivity.startWithDateAndIncome(context, date, true);
            }
        });

        binding.footerPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate date = data.getAttribute("localDate", LocalDate.class);
                StatisticsActivity.startWithDateAndIncome(context, date, false);
            }
        });
    }

    private void loadSimpleTotals() {
        LocalDate current = data.getAttribute("localDate", LocalDate.class);
        // Cancelling first keeps a recycled holder from still receiving updates for the month it
        // showed before.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        // A missing cb preference yields null, which is passed to isSameName unchanged.
        final String cbName = App.getInstance().getPreferences().getString("cb", null);

        subscription = App.getInstance().getLocalDatabase().observeTradesOfMonth(current)
                .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
                    @Override
                    public Observable<Trade> call(List<Trade> trades) {
                        return Observable.from(trades);
                    }
                })
                .filter(new Func1<Trade, Boolean>() {
                    @Override
                    public Boolean call(Trade trade) {
                        return AppHelper.isSameName(trade.getB(), cbName) ? Boolean.TRUE : Boolean.FALSE;
                    }
                })
                .toList().doOnNext(new Action1<List<Trade>>() {
            @Override
            public void call(List<Trade> trades) {
                // Type 0 adds to expense and type 1 to income. Trades of any other type count
                // toward neither.
                BigDecimal ex = BigDecimal.ZERO;
                BigDecimal in = BigDecimal.ZERO;
                // For example, type 0 trades of 20 and 5, a type 1 trade of 100 and a type 2 trade
                // of 7 end with ex at 25 and in at 100.
                for (Trade trade : trades) {
                    if (trade.getType() == 0) {
                        ex = ex.add(new BigDecimal(trade.getAmount()));
                    } else if (trade.getType() == 1) {
                        in = in.add(new BigDecimal(trade.getAmount()));
                    }
                }
                // The fields are assigned before the list passes observeOn, so onNext reads the
                // values from this same emission.
                expense = ex;
                income = in;
            }
        }).observeOn(SchedulerProvider.mainThread()).subscribe(new Observer<List<Trade>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<Trade> trades) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // Income goes to titleText and expense to amountText, each placed after whatever
                // appendSign adds at 14.
                AppHelper.appendSign(sb, 14);
                sb.append(AppHelper.formatAmount(income.doubleValue()));
                binding.titleText.setText(sb);

                sb = new SpannableStringBuilder();
                AppHelper.appendSign(sb, 14);
                sb.append(AppHelper.formatAmount(expense.doubleValue()));
                binding.amountText.setText(sb);

            }

            @Override
            public void onError(Throwable t) {
                Log.e("SimpleCardHolder", "Failed to load monthly totals", t);
            }
        });
    }
}
