/*
 * Binds the statistics summary card. It shows the trade count and the average per averageCount
 * unit, plus a monthly average in mode 1. It also shows income, expense and net totals, which
 * arrive asynchronously. onBindData fills the labels it can compute at once and then calls
 * calculateTotals. That method subscribes to the period's trades in the database and filters them
 * by book, selected categories and ignored funds. It sums them in doOnNext and writes the labels
 * on the main thread. incomeTotal and expenseTotal carry the sums from doOnNext to onNext. The
 * subscription field keeps the running query so a later bind can cancel it. Two panels switch
 * between income and expense and report the choice through a ToggleCallback passed as the
 * "callback" attribute.
 */
package app.statistics.holder;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.detail.DetailMsgActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.util.SpanUtil;

import app.databinding.StatisticsBinding;

import app.list.BaseViewHolder;
import app.list.ItemData;
import app.util.AppHelper;
import app.util.FontLoader;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SummaryViewHolder extends BaseViewHolder<String> {

  private StatisticsBinding binding;
  private BigDecimal incomeTotal;

  private BigDecimal expenseTotal;
  private Subscription subscription;

  /**
   * Receives the clicked view and true for panelOne (income) or false for panelTwo (expense). The
   * holder marks the selected panel itself before it calls.
   */
  interface ToggleCallback {

    void onToggle(View v, boolean isIncome);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.vh_statistics;
  }

  @Override
  public void initViews() {
    binding = StatisticsBinding.bind(getItemView());
    binding.labelFour.setTypeface(FontLoader.getTypeface());
    binding.labelSeven.setTypeface(FontLoader.getTypeface());
    binding.labelThree.setTypeface(FontLoader.getTypeface());
    binding.labelOne.setTypeface(FontLoader.getTypeface());
    binding.labelFive.setTypeface(FontLoader.getTypeface());
    binding.labelTwo.setTypeface(FontLoader.getTypeface());

    binding.panelOne.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.panelOne.setSelected(true);
        binding.panelTwo.setSelected(false);
        // Looked up at click time from the current data. When it is null, only the panel selection
        // changes.
        ToggleCallback callback = data.getAttribute("callback", ToggleCallback.class);
        if (callback != null) {
          callback.onToggle(v, true);
        }
      }
    });

    binding.panelTwo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.panelOne.setSelected(false);
        binding.panelTwo.setSelected(true);
        ToggleCallback callback = data.getAttribute("callback", ToggleCallback.class);
        if (callback != null) {
          callback.onToggle(v, false);
        }
      }
    });
  }

  @Override
  public void onBindData(ItemData<String> data) {

    // Unboxed before the empty check because both paths need mode.
    int mode = data.getAttribute("mode", Integer.class);

    // For an empty item, every label shows a dash and panelFour appears only in mode 1. The method
    // returns before calculateTotals, so no new query starts.
    if (data.isEmpty()) {
      binding.labelThree.setText("-");
      binding.labelOne.setText("-");
      binding.labelFive.setText("-");
      binding.labelTwo.setText("-");
      binding.labelFour.setText("-");
      binding.labelSeven.setText("-");

      if (mode == 1) {
        binding.labelTwo.setText("-");
        binding.panelFour.setVisibility(View.VISIBLE);
      } else {
        binding.panelFour.setVisibility(View.GONE);
      }

      return;
    }

    // Both counts are clamped to at least 1, so the divisions below never divide by zero.
    final int averageCount = Math.max(
        1, data.getAttribute("averageCount", Integer.class));
    final int averageCountMonth = Math.max(
        1, data.getAttribute("averageCountMonth", Integer.class));
    Trade maxAmountTrade = data.getAttribute("maxAmountTrade", Trade.class);
    BigDecimal allAmount = data.getAttribute("allAmount", BigDecimal.class);
    final int allCount = data.getAttribute("allCount", Integer.class);
    boolean isIncome = data.getAttribute("isIncome", Boolean.class);

    binding.labelThree.setText(String.valueOf(allCount));
    binding.panelFive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DetailMsgActivity.start3((Activity) context,
            binding.panelFive, "", String.valueOf(allCount));
      }
    });

    SpannableStringBuilder builder = new SpannableStringBuilder();
    AppHelper.appendSign(builder, 12);
    // Rounds to two places, half up. For example, 1000 over 3 gives 333.33 and 1000 over 6 gives
    // 166.67.
    builder.append(AppHelper.formatAmount(allAmount.divide(new BigDecimal(averageCount), 2, BigDecimal.ROUND_HALF_UP)
        .doubleValue()));
    binding.labelOne.setText(builder);
    binding.panelThree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Captures builder, which is never reassigned, so the detail screen shows the same text as
        // labelOne.
        DetailMsgActivity.start3((Activity) context,
            binding.panelThree, "", builder);
      }
    });

    // Mode 1 adds a per-month average from averageCountMonth, so 1200 over 4 gives 300.00.
    if (mode == 1) {
      final SpannableStringBuilder builder2 = new SpannableStringBuilder();
      AppHelper.appendSign(builder2, 12);
      builder2.append(AppHelper.formatAmount(allAmount.divide(new BigDecimal(averageCountMonth), 2, BigDecimal.ROUND_HALF_UP)
          .doubleValue()));
      binding.labelTwo.setText(builder2);
      binding.panelFour.setVisibility(View.VISIBLE);
      binding.panelFour.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          DetailMsgActivity.start3((Activity) context,
              binding.panelFour, "", builder2);
        }
      });
    } else {
      binding.panelFour.setVisibility(View.GONE);
    }

    // The selection is reset from isIncome on every bind, replacing any earlier click state.
    if (isIncome) {
      binding.panelTwo.setSelected(false);
      binding.panelOne.setSelected(true);
    } else {
      binding.panelTwo.setSelected(true);
      binding.panelOne.setSelected(false);
    }


    calculateTotals();
  }

  // Sums the period's trades, filtered by book, selected categories and ignored funds
  private void calculateTotals() {
    long startTime = data.getAttribute("startTime", Long.class);
    long endTime = data.getAttribute("endTime", Long.class);
    final Fund fund = data.getAttribute("fund", Fund.class);
    final HashSet<String> categories = data.getAttribute("categorySelected", HashSet.class);
    final Map<Long, Fund> fundMap = data.getAttribute("fundMap", HashMap.class);
    // Cancelling the previous query keeps a result from an earlier bind from overwriting this
    // item's labels.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    // The totals are blanked while the new query runs.
    binding.labelFour.setText("");
    binding.labelSeven.setText("");
    // Funds are skipped only when the preference is on and no specific fund is being viewed. The
    // preference defaults to false.
    final boolean ignoreFund = App.getInstance().getPreferences().getBoolean("sta_ignore_fund", false) && fund == null;

    // currentBook defaults to null and is used only when no book filter is set.
    final String currentBook =
          App.getInstance().getPreferences().getString("", null);
      // StringUtils.split drops empty tokens, so "a|b" gives two items and an empty preference
      // gives an empty array.
      final String[] bookFilters = StringUtils.split(
          App.getInstance().getPreferences().getString("book_filter", ""),
          "|");

      // Each emitted list is flattened into single trades and filtered. toList then gathers them
      // and emits one list when the source completes.
      subscription = App.getInstance().getLocalDatabase()
          .observeTradesBetweenByFund(startTime, endTime, fund)
            .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
              @Override
              public Observable<Trade> call(List<Trade> trades) {
                return Observable.from(trades);
              }
            }).filter(new Func1<Trade, Boolean>() {
              @Override
              public Boolean call(Trade trade) {
                // With no book filter, a trade is kept when its book matches the current book.
                // Otherwise it is kept when its book matches any filter item.
                if (bookFilters.length == 0) {
                  return AppHelper.isSameName(trade.getB(), currentBook);
                } else {
                  for (String item : bookFilters) {
                    if (AppHelper.isSameName(item, trade.getB())) {
                      return true;
                    }
                  }

                  return false;
                }

              }
            }).toList()
            .doOnNext(new Action1<List<Trade>>() {
              @Override
              public void call(List<Trade> trades) {
                BigDecimal expense = BigDecimal.ZERO;
                BigDecimal income = BigDecimal.ZERO;
                for (Trade t : trades) {

                  // An empty category set means all categories. Type 2 trades are kept only if
                  // "m_transfer" is selected, and other types are kept only if their category key
                  // is selected.
                  if (categories.size() > 0) {
                    if (t.getType() == 2) {
                      if (!categories.contains("m_transfer")) {
                        continue;
                      }
                    } else if (!categories.contains(t.getCategory())) {
                      continue;
                    }
                  }

                  // A trade is skipped only when its fund is in fundMap and is marked ignore.
                  // Funds missing from the map still count.
                  if (ignoreFund) {
                    Fund fund = fundMap.get(t.getFund());
                    if (fund != null && fund.getIgnore()) {
                      continue;
                    }
                  }

                  // Type 0 adds to expense and type 1 adds to income. Other types are counted by
                  // neither total.
                  if (t.getType() == 0) {
                    expense = expense.add(new BigDecimal(t.getAmount()));
                  } else if (t.getType() == 1) {
                    income = income.add(new BigDecimal(t.getAmount()));
                  }
                }
                // These are written before observeOn hands the list to onNext, so onNext reads the
                // sums of the same list.
                expenseTotal = expense;
                incomeTotal = income;
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<Trade>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onNext(List<Trade> trades) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                AppHelper.appendSign(builder, 14);
                builder.append(AppHelper.formatAmount(incomeTotal.doubleValue()));
                binding.labelFour.setText(builder);

                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                AppHelper.appendSign(builder2, 14);
                builder2.append(AppHelper.formatAmount(expenseTotal.doubleValue()));
                binding.labelSeven.setText(builder2);

                // The net is shown as a separate minus and an absolute value. For example, income
                // 500 and expense 800 give -300, which appears as "-" followed by 300.
                final double result = incomeTotal.subtract(expenseTotal).doubleValue();

                final SpannableStringBuilder builder4 = new SpannableStringBuilder();
                if (result < 0) {
                  builder4.append(SpanUtil.sized(14, "-"));
                }
                AppHelper.appendSign(builder4, 12);
                builder4.append(AppHelper.formatAmount(Math.abs(result)));
                binding.labelFive.setText(builder4);

                // The listener is set again on each result, so the detail screen shows the latest
                // net.
                binding.panelSix.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    DetailMsgActivity.start3((Activity) context,
                        binding.panelSix, "", builder4);
                  }
                });
              }

              @Override
              public void onError(Throwable e) {

              }
            });
  }

}
