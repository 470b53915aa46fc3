/*
 * Drives the balance card at the top of a trade list, showing one headline amount chosen by an
 * "amount_mode" preference and, for the month, separate income and expense totals. Each mode has
 * its own Refresher wrapping a loader method, and showAmountMode decides which loader is refreshed
 * or given a mode. Trade loaders query the local database reactively, keep only trades of the book
 * named by the "cb" preference, and sum amounts into shared BigDecimal fields off the main thread.
 * The totals are then formatted on the main thread into tvLabel6 (headline), tvLabel2 (income) and
 * tvLabel4 (expense). Click handlers route to statistics, the fund list, settings or a mode menu.
 */
package com.eldaza.money.list;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.list.BaseViewHolder;
import app.list.ItemData;
import app.databinding.TradeInOutCardBinding;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.SpanUtil;
import app.util.ViewUtils;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.fund.FundActivity;
import com.eldaza.money.setting.SettingActivity;
import com.eldaza.money.statistics.StatisticsActivity;

import rx.Subscriber;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

import rx.android.schedulers.AndroidSchedulers;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import tradelist.Refresher;

import org.apache.commons.lang3.StringUtils;
import rx.Observable;
import rx.functions.Func1;

/**
 * View holder for the list's header card; it reads the attributes "localDate", "showSyncToast",
 * "showBook" and "callback" from the bound item's data.
 */
public class TradeInOutCard extends BaseViewHolder<String> {

  private TradeInOutCardBinding binding;
  private LocalDate today;
  /**
   * Month-range sums, filled only by loadMonthBalance and shown in the income and expense labels.
   */
  private BigDecimal incomeTotal;
  private BigDecimal expenseTotal;
  /**
   * Sums shared by the day, total and year loaders; each of those resets them before querying, so
   * only the last-started load's result should be read.
   */
  private BigDecimal incomeTotalAll;
  private BigDecimal expenseTotalAll;
  private BigDecimal unusedTotal;

  /**
   * One Refresher per balance source; each runs the matching load method below.
   */
  private Refresher monthLoader;
  private Refresher totalLoader;
  private Refresher yearLoader;
  private Refresher dayLoader;
  private Refresher fundLoader;

  /**
   * Running sums of non-ignored fund amounts, split by sign; zero counts as positive.
   */
  private double positiveFundTotal = 0;
  private double negativeFundTotal = 0;

  @Override
  public int getLayoutRes() {
    return R.layout.vh_trade_in_out_card;
  }

  @Override
  public void initViews() {
    binding = TradeInOutCardBinding.bind(getItemView());

    // Captured once per holder, so the custom month range in loadMonthBalance compares against the
    // day the views were created.
    today = new LocalDate();

    Typeface tf = FontLoader.getTypeface();
    binding.tvLabel2.setTypeface(tf);
    binding.tvLabel4.setTypeface(tf);
    binding.tvLabel6.setTypeface(tf);

    binding.tvLabel1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The callback is optional; without one, tapping the book label does nothing.
        Callback callback = data.getAttribute("callback", Callback.class);
        if (callback != null) {
          callback.onCallback();
        }
      }
    });

    binding.cardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Mode 0 (total), 4 (month) and 5 (year) open statistics; modes 1, 2, 3 and 6 open the
        // fund list.
        int amountMode = App.getInstance().getPreferences().getInt("amount_mode", 0);
        // 总结余、月结余、年结余打开统计图表，其余打开资金列表
        if (amountMode == 0 || amountMode == 4 || amountMode == 5) {
          LocalDate date = data.getAttribute("localDate", LocalDate.class);
          String chartRange = App.getInstance().getPreferences().getString("chart_range", "month");
          if (StringUtils.equals(chartRange, "month")) {
            // 按月显示
            StatisticsActivity.startWithDate(context, date);
          } else {
            // 按年显示
            StatisticsActivity.start(context);
          }
        } else {
          FundActivity.start(context);
        }
      }
    });

    binding.btnAction.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        // Hides the sync button, clears the global passwordSet flag, then opens settings.
        binding.btnAction.setVisibility(View.GONE);
        App.passwordSet = false;
        SettingActivity.start(context);
      }
    });

    binding.llCenter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showAmountModeMenu();
      }
    });

    binding.llLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LocalDate date = data.getAttribute("localDate", LocalDate.class);
        StatisticsActivity.startWithDateAndIncome(context, date, true);
      }
    });

    binding.llRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LocalDate date = data.getAttribute("localDate", LocalDate.class);
        StatisticsActivity.startWithDateAndIncome(context, date, false);
      }
    });

    dayLoader = new Refresher(new Runnable() {
      @Override
      public void run() {
        loadDayBalance();
      }
    });

    yearLoader = new Refresher(new Runnable() {
      @Override
      public void run() {
        loadYearBalance();
      }
    });

    monthLoader = new Refresher(new Runnable() {
      @Override
      public void run() {
        // The month loader reads its mode from the Refresher when it runs, so setMode must be
        // called before it runs.
        loadMonthBalance(monthLoader.mode);
      }
    });

    totalLoader = new Refresher(new Runnable() {
      @Override
      public void run() {
        loadTotalBalance();
      }
    });

    fundLoader = new Refresher(new Runnable() {
      @Override
      public void run() {
        // The fund loader likewise uses the mode stored by showAmountMode for modes 1 to 3.
        loadFundBalance(fundLoader.mode);
      }
    });
  }

  @Override
  public void onBindData(ItemData<String> item) {
    // Falls back to mode 0 (total balance) when no mode has been saved; only the month loader
    // receives the mode here.
    int amountMode = App.getInstance().getPreferences().getInt("amount_mode", 0);
    monthLoader.setMode(amountMode);

    applyCardColors();

    // The animation is started in a posted runnable so it plays after the view has been attached
    // and laid out.
    if (binding.animView.getVisibility() == View.VISIBLE) {
      binding.animView.post(new Runnable() {
        @Override
        public void run() {
          binding.animView.playAnimation();
        }
      });
    }

    // Large mode enlarges the label texts and hides the two small icons; nothing here restores
    // them when large mode is off.
    if (AppHelper.isLargeMode()) {
      binding.tvLabel7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      binding.tvLabel6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
      binding.tvLabel3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      binding.tvLabel2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
      binding.tvLabel5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      binding.tvLabel4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
      binding.tvLabel1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      binding.ivIcon2.setVisibility(View.GONE);
      binding.ivIcon3.setVisibility(View.GONE);
    }
  }

  /**
   * Sums today's income minus expense for the current book and shows it as the headline.
   */
  private void loadDayBalance() {
    final LocalDate date = data.getAttribute("localDate", LocalDate.class);
    // Unboxing the attribute requires it to be present as a Boolean.
    boolean showSyncToast = data.getAttribute("showSyncToast", Boolean.class);
    ViewUtils.setGone(binding.btnAction, !showSyncToast);
    // Totals are reset before the query so repeated refreshes start from zero.
    incomeTotalAll = expenseTotalAll = unusedTotal = BigDecimal.ZERO;

    // The book filter uses the "cb" preference; a null name is passed straight to
    // AppHelper.isSameName.
    final String bookName = App.getInstance().getPreferences().getString("cb", null);

    // The query uses the current date at call time rather than the item's "localDate".
    Observable<Trade> flowable = App.getInstance().getLocalDatabase().observeTradesOfDay(new LocalDate())
        .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
          @Override
          public Observable<Trade> call(List<Trade> trades) {
            return Observable.from(trades);
          }
        });

    flowable.filter(new Func1<Trade, Boolean>() {
      @Override
      public Boolean call(Trade trade) {
        if (AppHelper.isSameName(trade.getB(), bookName)) {
          return true;
        }
        return false;
      }
    }).toList().doOnNext(new Action1<List<Trade>>() {
      @Override
      public void call(List<Trade> trades) {
        // Type 0 adds to expense and type 1 adds to income; any other type is skipped.
        for (Trade trade : trades) {
          if (trade.getType() == 0) {
            expenseTotalAll = expenseTotalAll.add(new BigDecimal(trade.getAmount()));
          } else if (trade.getType() == 1) {
            incomeTotalAll = incomeTotalAll.add(new BigDecimal(trade.getAmount()));
          }
        }
      }
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Trade>>() {
      @Override
      public void onNext(List<Trade> trades) {
        // For example, income 300 and expense 450 give -150, shown as a small "-", the currency
        // sign, then "150".
        double total = incomeTotalAll.subtract(expenseTotalAll).doubleValue();

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (total < 0) {
          ssb.append(SpanUtil.sized(16, "-"));
        }
        AppHelper.appendSign(ssb, 20);
        AppHelper.appendText(ssb, AppHelper.formatAmount(Math.abs(total)));
        binding.tvLabel6.setText(ssb);
        // finish is called on both success and error so the Refresher is released either way.
        dayLoader.finish();
      }

      @Override
      public void onError(Throwable t) {
        dayLoader.finish();
      }

      @Override
      public void onCompleted() {
      }
    });
  }

  /**
   * Same pipeline as the day balance, but over every undeleted trade of the current book, giving
   * the all-time balance for mode 0.
   */
  private void loadTotalBalance() {
    final LocalDate date = data.getAttribute("localDate", LocalDate.class);
    boolean showSyncToast = data.getAttribute("showSyncToast", Boolean.class);
    ViewUtils.setGone(binding.btnAction, !showSyncToast);

    incomeTotalAll = expenseTotalAll = unusedTotal = BigDecimal.ZERO;

    final String bookName = App.getInstance().getPreferences().getString("cb", null);

    Observable<Trade> flowable = App.getInstance().getLocalDatabase().observeUndeletedTrades()
        .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
          @Override
          public Observable<Trade> call(List<Trade> trades) {
            return Observable.from(trades);
          }
        });

    flowable.filter(new Func1<Trade, Boolean>() {
      @Override
      public Boolean call(Trade trade) {
        if (AppHelper.isSameName(trade.getB(), bookName)) {
          return true;
        }
        return false;
      }
    }).toList().doOnNext(new Action1<List<Trade>>() {
      @Override
      public void call(List<Trade> trades) {
        for (Trade trade : trades) {
          if (trade.getType() == 0) {
            expenseTotalAll = expenseTotalAll.add(new BigDecimal(trade.getAmount()));
          } else if (trade.getType() == 1) {
            incomeTotalAll = incomeTotalAll.add(new BigDecimal(trade.getAmount()));
          }
        }
      }
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Trade>>() {
      @Override
      public void onNext(List<Trade> trades) {
        double total = incomeTotalAll.subtract(expenseTotalAll).doubleValue();

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (total < 0) {
          ssb.append(SpanUtil.sized(16, "-"));
        }
        AppHelper.appendSign(ssb, 20);
        AppHelper.appendText(ssb, AppHelper.formatAmount(Math.abs(total)));
        binding.tvLabel6.setText(ssb);
        totalLoader.finish();
      }

      @Override
      public void onError(Throwable t) {
        totalLoader.finish();
      }

      @Override
      public void onCompleted() {

      }
    });
  }

  /**
   * Same pipeline, restricted to trades in the year of the item's "localDate", for mode 5.
   */
  private void loadYearBalance() {
    final LocalDate date = data.getAttribute("localDate", LocalDate.class);
    boolean showSyncToast = data.getAttribute("showSyncToast", Boolean.class);
    ViewUtils.setGone(binding.btnAction, !showSyncToast);
    incomeTotalAll = expenseTotalAll = unusedTotal = BigDecimal.ZERO;

    final String bookName = App.getInstance().getPreferences().getString("cb", null);

    Observable<Trade> flowable = App.getInstance().getLocalDatabase().observeTradesOfYear(date)
        .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
          @Override
          public Observable<Trade> call(List<Trade> trades) {
            return Observable.from(trades);
          }
        });

    flowable.filter(new Func1<Trade, Boolean>() {
      @Override
      public Boolean call(Trade trade) {
        if (AppHelper.isSameName(trade.getB(), bookName)) {
          return true;
        }
        return false;
      }
    }).toList().doOnNext(new Action1<List<Trade>>() {
      @Override
      public void call(List<Trade> trades) {
        for (Trade trade : trades) {
          if (trade.getType() == 0) {
            expenseTotalAll = expenseTotalAll.add(new BigDecimal(trade.getAmount()));
          } else if (trade.getType() == 1) {
            incomeTotalAll = incomeTotalAll.add(new BigDecimal(trade.getAmount()));
          }
        }
      }
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Trade>>() {

      @Override
      public void onNext(List<Trade> trades) {
        double total = incomeTotalAll.subtract(expenseTotalAll).doubleValue();

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (total < 0) {
          ssb.append(SpanUtil.sized(16, "-"));
        }
        AppHelper.appendSign(ssb, 20);
        AppHelper.appendText(ssb, AppHelper.formatAmount(Math.abs(total)));
        binding.tvLabel6.setText(ssb);
        yearLoader.finish();
      }

      @Override
      public void onError(Throwable t) {
        yearLoader.finish();
      }

      @Override
      public void onCompleted() {
      }
    });
  }

  /**
   * Sums visible funds by sign and shows one figure chosen by the mode passed from fundLoader.
   */
  private void loadFundBalance(final int mode) {

    positiveFundTotal = 0;
    negativeFundTotal = 0;

    App.getInstance().getLocalDatabase().observeVisibleFunds()
        .doOnNext(new Action1<List<Fund>>() {
          @Override
          public void call(List<Fund> funds) {
            for (Fund fund : funds) {
              // Funds flagged as ignored add to neither sum.
              if (!fund.getIgnore()) {
                if (fund.getAmount() < 0) {
                  negativeFundTotal += fund.getAmount();
                } else {
                  positiveFundTotal += fund.getAmount();
                }
              }
            }
          }
        })
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Fund>>() {
      @Override
      public void onNext(List<Fund> funds) {
        double totalFund = 0;
        // Mode 1 is net (positive plus negative), 2 is positive only, 3 is negative only; any
        // other mode shows 0.
        switch (mode) {
          case 1:
            totalFund = positiveFundTotal + negativeFundTotal;
            break;
          case 2:
            totalFund = positiveFundTotal;
            break;
          case 3:
            totalFund = negativeFundTotal;
            break;
          default:
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String fund = AppHelper.formatAmount(Math.abs(totalFund));
        // No minus is added when the formatted magnitude is exactly "0", so a small negative that
        // formats as zero shows unsigned.
        if (!StringUtils.equals("0", fund)) {
          if (totalFund < 0) {
            ssb.append(SpanUtil.sized(16, "-"));
          }
        }

        AppHelper.appendSign(ssb, 20);
        AppHelper.appendText(ssb, fund);
        binding.tvLabel6.setText(ssb);
        fundLoader.finish();
      }

      @Override
      public void onError(Throwable t) {
        fundLoader.finish();
      }

      @Override
      public void onCompleted() {
      }
    });
  }

  /**
   * Sums income and expense for the statistics month around the item's date; in mode 4 it also
   * writes the headline.
   */
  private void loadMonthBalance(final int mode) {
    LocalDate date = data.getAttribute("localDate", LocalDate.class);
    boolean showSyncToast = data.getAttribute("showSyncToast", Boolean.class);
    ViewUtils.setGone(binding.btnAction, !showSyncToast);

    // Updating the mode label first may also refresh another loader for modes 0, 5 and 6.
    showAmountMode(mode);
    incomeTotal = expenseTotal = BigDecimal.ZERO;

    final String bookName = App.getInstance().getPreferences().getString("cb", null);

    long start, end;
    // 开始日期
    int startDay = App.getInstance().getPreferences().getInt("start_day", 1);
    DateTime dateTime = date.toDateTimeAtCurrentTime();
    // With start day 1 the range is the whole calendar month of the date, from 00:00:00.000 on the
    // first day to 23:59:59.999 on the last.
    if (startDay == 1) {
      start = dateTime.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
      end = dateTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
    } else {
      // 今天的日期小于统计开始日期，本月范围为前月-本月
      // 今天的日期大于等于统计开始日期，本月范围为本月-次月
      boolean ok;
      // Example with start day 10 and a March date: if today is the 5th, the range is Feb 10 00:00
      // to Mar 10 00:00; if today is the 15th, it is Mar 10 00:00 to Apr 10 00:00.
      if (today.getDayOfMonth() < startDay) {
        ok = true;
      } else {
        ok = false;
      }
      // Both bounds fall at midnight on the start day, one month apart; the end bound is the next
      // period's start.
      start = dateTime.plusMonths(ok ? -1 : 0).withDayOfMonth(startDay).millisOfDay().withMinimumValue().getMillis();
      end = dateTime.plusMonths(ok ? 0 : 1).withDayOfMonth(startDay).millisOfDay().withMinimumValue().getMillis();
    }

    Observable<Trade> flowable = App.getInstance().getLocalDatabase().observeTradesBetween(start, end)
        .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
          @Override
          public Observable<Trade> call(List<Trade> trades) {
            return Observable.from(trades);
          }
        });

    flowable.filter(new Func1<Trade, Boolean>() {
      @Override
      public Boolean call(Trade trade) {
        if (AppHelper.isSameName(trade.getB(), bookName)) {
          return true;
        }
        return false;
      }
    }).toList().doOnNext(new Action1<List<Trade>>() {
      @Override
      public void call(List<Trade> trades) {
        for (Trade trade : trades) {
          if (trade.getType() == 0) {
            expenseTotal = expenseTotal.add(new BigDecimal(trade.getAmount()));
          } else if (trade.getType() == 1) {
            incomeTotal = incomeTotal.add(new BigDecimal(trade.getAmount()));
          }
        }
      }
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Trade>>() {

      @Override
      public void onNext(List<Trade> trades) {
        double total = incomeTotal.subtract(expenseTotal).doubleValue();

        // The headline is written only in month mode; other modes leave tvLabel6 to their own
        // loaders.
        if (mode == 4) {
          SpannableStringBuilder ssb = new SpannableStringBuilder();
          if (total < 0) {
            ssb.append(SpanUtil.sized(16, "-"));
          }
          AppHelper.appendSign(ssb, 20);
          AppHelper.appendText(ssb, AppHelper.formatAmount(Math.abs(total)));
          binding.tvLabel6.setText(ssb);
        }

        // Income and expense are always shown unsigned with a smaller currency sign, whatever the
        // mode.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        AppHelper.appendSign(ssb, 14);
        AppHelper.appendText(ssb, AppHelper.formatAmount(incomeTotal.doubleValue()));
        binding.tvLabel2.setText(ssb);

        ssb = new SpannableStringBuilder();
        AppHelper.appendSign(ssb, 14);
        AppHelper.appendText(ssb, AppHelper.formatAmount(expenseTotal.doubleValue()));
        binding.tvLabel4.setText(ssb);
        monthLoader.finish();
      }

      @Override
      public void onError(Throwable t) {
        monthLoader.finish();
      }

      @Override
      public void onCompleted() {

      }
    });
  }

  /**
   * Lets the user pick a balance mode; the choice is saved to preferences and applied at once.
   */
  private void showAmountModeMenu() {
    PopupMenu popupMenu = new PopupMenu(context, binding.tvLabel7);
    popupMenu.inflate(R.menu.menu_amount_mode);
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        // An unrecognised item falls back to mode 0, the total balance.
        int newMode = 0;
        switch (menuItem.getItemId()) {
          case R.id.action_amount_clear:
            newMode = 1;
            break;
          case R.id.action_amount_all:
            newMode = 2;
            break;
          case R.id.action_amount_debt:
            newMode = 3;
            break;
          case R.id.action_amount_day:
            newMode = 6;
            break;
          case R.id.action_amount_year:
            newMode = 5;
            break;
          case R.id.action_amount_month:
            newMode = 4;
            // Only month mode updates monthLoader here; the other modes are started from
            // showAmountMode.
            monthLoader.setMode(newMode);
            break;
          default:
        }

        // 设置新的金额模式
        App.getInstance().getPreferences().edit().putInt("amount_mode", newMode).apply();
        showAmountMode(newMode);

        return true;
      }
    });
    popupMenu.show();
  }

  /**
   * Sets the mode label and starts the matching loader: fund modes get setMode, year, day and
   * total get refresh, and month only builds its label.
   */
  private void showAmountMode(int mode) {
    SpannableStringBuilder builder = new SpannableStringBuilder();

    switch (mode) {
      case 2:
        builder.append("总资产");
        fundLoader.setMode(mode);
        break;
      case 1:
        builder.append("净资产");
        fundLoader.setMode(mode);
        break;
      case 3:
        builder.append("总负债");
        fundLoader.setMode(mode);
        break;
      case 4:
        LocalDate date = data.getAttribute("localDate", LocalDate.class);
        // The month label indexes MonthNames.NAMES by month of year minus one, so January uses
        // index 0.
        builder.append(String.format(Locale.getDefault(), "%s结余", MonthNames.NAMES[date.getMonthOfYear() - 1]));
        break;
      case 5:
        builder.append("年结余");
        yearLoader.refresh();
        break;
      case 6:
        builder.append("当日结余");
        dayLoader.refresh();
        break;
      case 0:
        builder.append("总结余");
        totalLoader.refresh();
        break;
      default:
    }
    binding.tvLabel7.setText(builder);

    // The current book's name is shown only when the item's "showBook" attribute is true;
    // otherwise the label is cleared.
    boolean isBookList = data.getAttribute("showBook", Boolean.class);
    binding.tvLabel1.setText(isBookList ? App.currentBook.getN() : "");
  }

  /**
   * Applies the current book's background and text colour to every label and tints both icons to
   * match.
   */
  private void applyCardColors() {
    Book book = App.currentBook;
    AppHelper.applyBackground(binding.ivIcon1, binding.animView, AppHelper.getBookBgName(book));
    int textColor = Color.parseColor(AppHelper.getBookTextColor(book));
    binding.tvLabel7.setTextColor(textColor);
    binding.tvLabel6.setTextColor(textColor);
    binding.tvLabel5.setTextColor(textColor);
    binding.tvLabel4.setTextColor(textColor);
    binding.tvLabel3.setTextColor(textColor);
    binding.tvLabel2.setTextColor(textColor);
    binding.tvLabel1.setTextColor(textColor);
    binding.ivIcon2.setImageTintList(ColorStateList.valueOf(textColor));
    binding.ivIcon3.setImageTintList(ColorStateList.valueOf(textColor));
  }

  /**
   * Stored in the item's "callback" attribute and called when the book label is tapped.
   */
  interface Callback {
    void onCallback();
  }
}
