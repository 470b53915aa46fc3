/*
 * Builds a statistics page for one time range as a single list of rows: a summary, a chart that
 * depends on the range mode, per-category shares, in/out totals per period, and a top-ten trade
 * ranking. The range, mode, income flag and fund come from fragment arguments, which
 * onActivityCreated reads before it creates the adapter and runs any load. loadData chains the
 * category stream, a fund lookup, the range's trades and a book filter into a list of ItemData
 * rows, then diffs that list into the adapter on the main thread. Loads are started by visibility,
 * refresh events and the summary's income toggle. pendingLoad and dataLoaded decide whether a
 * fragment that is already visible loads once its arguments have been read.
 */
package app.statistics.holder;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.statistics.RankActivity;
import com.eldaza.money.statistics.StatisticsActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.databinding.RecyclerBinding;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppHelper;
import app.util.LogUtil;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import schedulers.SchedulerProvider;
import base.BaseFragment;
import tradelist.TradeItem;
import org.apache.commons.lang3.ObjectUtils;
import text.StringUtils;
import sync.RefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class PieFragment extends BaseFragment {
  /**
   * Range bounds in epoch milliseconds, read from the arguments. startTime stays zero until
   * onActivityCreated, and setUserVisibleHint treats zero as arguments not yet read.
   */
  private long startTime;
  private long endTime;
  private ItemAdapter adapter;
  private RecyclerBinding binding;
  /**
   * The running load. Each new load and onDestroyView unsubscribe it, so only the latest chain
   * delivers rows.
   */
  private Subscription subscription;
  /**
   * Picks the trade type for the main query: 1 when true, 0 otherwise. toggleListener changes it
   * without touching the arguments.
   */
  private boolean isIncome;
  /**
   * Chooses the chart and the averaging rule. 0 uses the day chart and the start_day month logic,
   * 1 groups by month of year, 3 by day of week, and 2 and 4 average over the inclusive day span.
   * 4 also groups in/out totals by year.
   */
  private int mode;
  private List<Trade> trades = new ArrayList<>(5);

  private LocalDate today;
  /**
   * Set after the first list is delivered. Afterwards visibility changes no longer reload, but a
   * recreated view reloads in onActivityCreated.
   */
  private boolean dataLoaded;
  /**
   * Set when the fragment becomes visible before its arguments are read, so onActivityCreated
   * loads instead of showing the placeholder.
   */
  private boolean pendingLoad;
  private Fund fund;

  /**
   * The argument keys must match the ones read in onActivityCreated. fund may be null, and only
   * then does the sta_ignore_fund preference take effect.
   */
  public static PieFragment newInstance(
      long startTime, long endTime, int mode, boolean isIncome, Fund fund) {
    Bundle args = new Bundle();
    args.putLong("START", startTime);
    args.putLong("END", endTime);
    args.putInt("MODE", mode);
    args.putBoolean("IS_INCOME", isIncome);
    args.putSerializable("FUND", fund);
    PieFragment fragment = new PieFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    startTime = getArguments().getLong("START");
    endTime = getArguments().getLong("END");
    fund = (Fund) getArguments().getSerializable("FUND");
    mode = getArguments().getInt("MODE");
    isIncome = getArguments().getBoolean("IS_INCOME");

    // Captured once. Every "current period" check and average below compares against this date
    // until the activity is created again.
    today = new LocalDate();
    setupRecyclerView();
    // A load runs here only if visibility asked for one earlier or data was already shown before
    // the view was recreated. Otherwise a loading summary row waits for setUserVisibleHint.
    if (pendingLoad || dataLoaded) {
      loadData();
    } else {
      showPlaceholder();
    }

    // Registered after the adapter exists, because a refresh event calls loadData, which uses the
    // adapter. onDestroyView undoes this.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // setupRecyclerView reads binding, so this must run before onActivityCreated.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pie, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    // Stops a running load so its onNext does not update the adapter after the view is gone.
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshEvent(RefreshEvent event) {
    loadData();
  }

  private void loadData() {
    // Every aggregate is a fresh one, so totals are not added onto those of a previous load, and
    // a previous load that still runs keeps its own.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    final Map<String, Category> categoryMap = new HashMap<>();
    final Map<String, Fund> fundMap = new HashMap<>();
    final Map<String, BigDecimal> categoryAmounts = new HashMap<>();
    final Map<String, Integer> categoryCounts = new HashMap<>();
    final List<Category> categories = new ArrayList<>();
    final Map<Date, BigDecimal> dayAmounts = new HashMap<>();
    final Map<Date, List<Trade>> tradesByDate = new HashMap<>();
    final Map<Integer, BigDecimal> monthAmounts = new HashMap<>();
    final Map<Integer, BigDecimal> weekAmounts = new HashMap<>();
    final Map<Date, BigDecimal[]> dateAmounts = new LinkedHashMap<>();
    final Map<Integer, BigDecimal[]> monthInOut = new LinkedHashMap<>();
    final Map<Integer, BigDecimal[]> yearInOut = new LinkedHashMap<>();
    // Passed to each ranked trade row.
    boolean signEnable = preferences.getBoolean("sign_enable", false);
    // The fund-level ignore flag applies only when the page is not limited to one fund.
    boolean ignoreFund =
        preferences.getBoolean("sta_ignore_fund", false) && this.fund == null;
    // The host must be a StatisticsActivity. An empty set disables category filtering. When the
    // set is not empty, type 2 trades pass only if it holds m_transfer, and other trades pass only
    // if it holds their category.
    HashSet<String> selectedCategories = ((StatisticsActivity) getActivity()).selectedCategories;
    String cb = preferences.getString("cb", null);
    String bf = preferences.getString("book_filter", "");
    // With no book_filter, books is empty and only trades of the current book cb are kept.
    // Otherwise, trades of any listed book are kept.
    String[] books = StringUtils.split(bf, "|");

    // For each category emission, categories are recorded first, then funds, and then the chain
    // switches to the trade query for the range.
    subscription = App.getInstance()
        .getLocalDatabase()
        .observeCategories()
        .doOnNext(
            new Action1<List<Category>>() {
              @Override
              public void call(List<Category> categoryList) {
                // Every known category starts at zero amount and count. Only these categories
                // later receive totals and percent rows.
                for (Category category : categoryList) {
                  categoryMap.put(category.getUuid(), category);
                  categories.add(category);
                  categoryAmounts.put(category.getUuid(), BigDecimal.ZERO);
                  categoryCounts.put(category.getUuid(), 0);
                }
              }
            })
        .doOnNext(
            new Action1<List<Category>>() {
              @Override
              public void call(List<Category> categories) {
                // Funds are looked up by uuid for the ignore flag and for the fund names on ranked
                // trade rows.
                List<Fund> funds = App.getInstance().getLocalDatabase().listFundsByCreateTime();
                for (Fund fund : funds) {
                  fundMap.put(fund.getUuid(), fund);
                }
              }
            })
        .flatMap(
            new Func1<List<Category>, Observable<List<Trade>>>() {
              @Override
              public Observable<List<Trade>> call(List<Category> categories) {
                return App.getInstance()
                    .getLocalDatabase()
                    .observeTradesBetweenByTypeAndFund(startTime, endTime, isIncome ? 1 : 0, fund);
              }
            })
        .flatMap(
            new Func1<List<Trade>, Observable<Trade>>() {
              @Override
              public Observable<Trade> call(List<Trade> trades) {
                // Trades are flattened so each one passes the book filter on its own. toList then
                // gathers them and emits only when the trade stream completes.
                return Observable.from(trades);
              }
            })
        .filter(
            new Func1<Trade, Boolean>() {
              @Override
              public Boolean call(Trade trade) {
                // Example: with book_filter "A|B", books is {A, B}, and a trade of book C is
                // dropped.
                if (books.length == 0) {
                  return AppHelper.isSameName(trade.getB(), cb);
                } else {
                  for (String b : books) {
                    if (AppHelper.isSameName(b, trade.getB())) {
                      return true;
                    }
                  }
                  return false;
                }
              }
            })
        .toList()
        .map(
            new Func1<List<Trade>, List<ItemData>>() {
              @Override
              public List<ItemData> call(List<Trade> trades) {
                List<ItemData> datas = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                List<Trade> tradeList = new ArrayList<>(trades.size());
                double maxAmount = 0;
                Trade maxTrade = null;
                int count = 0;
                for (Trade trade : trades) {
                  // Same category rule as the second pass below, so both parts of the page reflect
                  // the same selection.
                  if (selectedCategories.size() > 0
                      && (trade.getType() == 2
                          ? !selectedCategories.contains("m_transfer")
                          : !selectedCategories.contains(trade.getCategory()))) {
                    // 筛选分类
                    continue;
                  }
                  if (ignoreFund) {
                    Fund fund = fundMap.get(trade.getFund());
                    if (fund != null && fund.getIgnore()) {
                      continue;
                    }
                  }
                  tradeList.add(trade);
                  count++;
                  // A trade whose category is not among the seeded categories still counts toward
                  // count and the ranking, but adds nothing to total or to the category maps.
                  BigDecimal v = categoryAmounts.get(trade.getCategory());
                  if (v != null) {
                    // new BigDecimal(double) keeps the exact binary value of the double, so these
                    // sums carry long fractional tails.
                    total = total.add(new BigDecimal(trade.getAmount()));
                    v = v.add(new BigDecimal(trade.getAmount()));
                    categoryAmounts.put(trade.getCategory(), v);
                    categoryCounts.put(
                        trade.getCategory(), categoryCounts.get(trade.getCategory()) + 1);
                  }

                  // The LocalDate is taken in the default time zone, and toDate gives its
                  // midnight. All trades of the same day therefore share one map key.
                  LocalDate localDate = new LocalDate(trade.getRecordTime());

                  BigDecimal dayTotal =
                      ObjectUtils.defaultIfNull(
                              dayAmounts.get(localDate.toDate()), BigDecimal.ZERO)
                          .add(new BigDecimal(trade.getAmount()));
                  dayAmounts.put(localDate.toDate(), dayTotal);
                  List<Trade> tradeListByDate =
                      ObjectUtils.defaultIfNull(
                          tradesByDate.get(localDate.toDate()), new ArrayList<Trade>());
                  tradeListByDate.add(trade);
                  tradesByDate.put(localDate.toDate(), tradeListByDate);
                  // Month totals are kept only for mode 1 and weekday totals only for mode 3,
                  // matching the chart added below.
                  if (mode == 1) {
                    BigDecimal monthTotal =
                        ObjectUtils.defaultIfNull(
                                monthAmounts.get(localDate.getMonthOfYear()), BigDecimal.ZERO)
                            .add(new BigDecimal(trade.getAmount()));
                    monthAmounts.put(localDate.getMonthOfYear(), monthTotal);
                  } else if (mode == 3) {
                    BigDecimal week =
                        ObjectUtils.defaultIfNull(
                                weekAmounts.get(localDate.getDayOfWeek()), BigDecimal.ZERO)
                            .add(new BigDecimal(trade.getAmount()));
                    weekAmounts.put(localDate.getDayOfWeek(), week);
                  }
                  // A strictly greater comparison keeps the earliest trade among equal maxima.
                  // maxTrade stays null if there are no trades or no amount is above zero.
                  if (maxAmount < trade.getAmount()) {
                    maxTrade = trade;
                    maxAmount = trade.getAmount();
                  }
                }
                // averageCount is the number of days to divide by and averageCountMonth the number
                // of months. A mode not handled below keeps 1 and 12.
                int averageCount = 1;
                int averageCountMonth = 12;
                if (mode == 0) {
                  int startDate = App.getInstance().getPreferences().getInt("start_day", 1);
                  LocalDate start = new LocalDate(startTime);
                  // When start_day is past today, the current period began last month and ends
                  // this month, so the end of the range identifies it.
                  if (startDate != 1 && today.getDayOfMonth() < startDate) {
                    start = new LocalDate(endTime);
                  }
                  if (start.getYear() == today.getYear()
                      && start.getMonthOfYear() == today.getMonthOfYear()) {
                    if (startDate == 1) {
                      // Example: start_day 1 and today the 25th gives 25 days.
                      averageCount = today.getDayOfMonth();
                    } else {
                      if (today.getDayOfMonth() >= startDate) {
                        // Example: start_day 10 and today the 25th gives 25 - 10 + 1 = 16 days.
                        averageCount = today.getDayOfMonth() - startDate + 1;
                      } else {
                        // Example: start_day 10, today the 5th and a 31-day previous month gives
                        // 31 - 10 + 5 + 1 = 27 days, from the 10th through today.
                        averageCount =
                            start.minusMonths(1).dayOfMonth().getMaximumValue()
                                - startDate
                                + today.getDayOfMonth()
                                + 1;
                      }
                    }
                  } else {
                    // A period that is not the current one divides by the full length of its
                    // month, for example 28 for a February of a common year.
                    averageCount = start.dayOfMonth().getMaximumValue();
                  }
                } else if (mode == 1) {
                  LocalDate start = new LocalDate(startTime);
                  // In the current year, the divisors are days and months so far, for example 40
                  // and 2 on February 9. Other years use 365 or 366 and 12.
                  if (start.getYear() == today.getYear()) {
                    averageCount = today.getDayOfYear();
                    averageCountMonth = today.getMonthOfYear();
                  } else {
                    averageCount = start.dayOfYear().getMaximumValue();
                    averageCountMonth = start.monthOfYear().getMaximumValue();
                  }
                } else if (mode == 2) {
                  LocalDate from = new LocalDate(startTime);
                  LocalDate to = new LocalDate(endTime);
                  // Inclusive day count: a single day gives 0 + 1 = 1, and January 1 to January 31
                  // gives 31. If to is before from, the count clamps to 1.
                  averageCount = Math.max(Days.daysBetween(from, to).getDays(), 0) + 1;
                } else if (mode == 3) {
                  LocalDate start = new LocalDate(startTime);
                  // In the current week, Joda's ISO day of week is used (Monday is 1), so a
                  // Wednesday gives 3. Any other week divides by 7.
                  if (start.getWeekOfWeekyear() == today.getWeekOfWeekyear()
                      && start.getYear() == today.getYear()) {
                    averageCount = today.getDayOfWeek();
                  } else {
                    averageCount = 7;
                  }
                } else if (mode == 4) {
                  LocalDate from = new LocalDate(startTime);
                  LocalDate to = new LocalDate(endTime);
                  averageCount = Math.max(Days.daysBetween(from, to).getDays(), 0) + 1;
                }
                // The summary row carries toggleListener, so switching income or expense in it
                // reloads this fragment.
                ItemDataFactory.of("")
                    .putAttribute("allAmount", total)
                    .putAttribute("allCount", count)
                    .putAttribute("averageCount", averageCount)
                    .putAttribute("averageCountMonth", averageCountMonth)
                    .putAttribute("maxAmountTrade", maxTrade)
                    .putAttribute("startTime", startTime)
                    .putAttribute("endTime", endTime)
                    .putAttribute("callback", toggleListener)
                    .putAttribute("isIncome", isIncome)
                    .putAttribute("mode", mode)
                    .putAttribute("fund", fund)
                    .putAttribute("categorySelected", selectedCategories)
                    .putAttribute("fundMap", fundMap)
                    .setViewHolderClass(SummaryViewHolder.class)
                    .addTo(datas);
                if (mode == 0) {
                  // The day chart sizes its axis by the number of days in the start month.
                  int maxDay = new LocalDate(startTime).dayOfMonth().getMaximumValue();

                  ItemDataFactory.of("")
                      .setViewHolderClass(DayChartHolder.class)
                      .putAttribute("isIncome", isIncome)
                      .putAttribute("startTime", startTime)
                      .putAttribute("maxDays", maxDay)
                      .putAttribute("dayAmountMap", dayAmounts)
                      .addTo(datas);
                } else if (mode == 1) {
                  ItemDataFactory.of("")
                      .setViewHolderClass(MonthChartHolder.class)
                      .putAttribute("isIncome", isIncome)
                      .putAttribute("monthAmountMap", monthAmounts)
                      .addTo(datas);
                } else if (mode == 3) {
                  ItemDataFactory.of("")
                      .setViewHolderClass(WeekBarChartHolder.class)
                      .putAttribute("isIncome", isIncome)
                      .putAttribute("weekAmountMap", weekAmounts)
                      .addTo(datas);
                }
                // One row holds all categories together with their amount and count maps.
                ItemDataFactory.of(categories)
                    .putAttribute("categoryAmountMap", categoryAmounts)
                    .putAttribute("categoryCountMap", categoryCounts)
                    .putAttribute("allAmount", total)
                    .putAttribute("isIncome", isIncome)
                    .setViewHolderClass(ItemTypeBinder.class)
                    .addTo(datas);
                List<ItemData> itemDatas = new ArrayList<>();
                // Only categories with at least one counted trade get a percent row.
                for (Category category : categories) {
                  Integer integer = categoryCounts.get(category.getUuid());
                  if (integer == null || integer <= 0) {
                    continue;
                  }
                  BigDecimal categoryTotal = categoryAmounts.get(category.getUuid());

                  // The percent is rounded half-up to a whole number. Example: 30 of a total of 70
                  // gives 3000 / 70 = 42.86, shown as 43. The rounded shares need not sum to 100.
                  ItemDataFactory.of(category)
                      .setViewHolderClass(CategoryPercentHolder.class)
                      .putAttribute("startTime", startTime)
                      .putAttribute("endTime", endTime)
                      .putAttribute("amount", categoryTotal)
                      .putAttribute("count", integer)
                      .putAttribute("mode", mode)
                      .putAttribute(
                          "percent",
                          categoryTotal
                              .multiply(new BigDecimal(100))
                              .divide(total, 0, RoundingMode.HALF_UP))
                      .putAttribute("fund", fund)
                      .putAttribute("bookFilter", bf)
                      .addTo(itemDatas);
                }
                // Percent rows are sorted by amount, largest first, and placed after the chart
                // rows.
                Collections.sort(itemDatas, amountComparator);
                datas.addAll(itemDatas);
                // 统计
                List<Trade> allTradeList =
                    App.getInstance().getLocalDatabase().listTradesBetween(startTime, endTime);
                // A second pass reads the range's trades of every type to build in/out totals,
                // applying the same book, category and fund rules as the first pass.
                for (Trade trade : allTradeList) {
                  if (books.length == 0 && !AppHelper.isSameName(cb, trade.getB())) {
                    continue;
                  }
                  // The same book rule as the first filter, with containsName checking the list
                  // form.
                  if (books.length == 0) {
                    if (!AppHelper.isSameName(trade.getB(), cb)) {
                      continue;
                    }
                  } else if (!AppHelper.containsName(books, trade.getB())) {
                    continue;
                  }
                  if (selectedCategories.size() > 0
                      && (trade.getType() == 2
                          ? !selectedCategories.contains("m_transfer")
                          : !selectedCategories.contains(trade.getCategory()))) {
                    // 筛选分类
                    continue;
                  }
                  if (ignoreFund) {
                    Fund fund = fundMap.get(trade.getFund());
                    if (fund != null && fund.getIgnore()) {
                      continue;
                    }
                  }
                  LocalDate localDate = new LocalDate(trade.getRecordTime());
                  // Index 0 accumulates type 0 and index 1 type 1. Other types leave both
                  // unchanged, although their day still gets an entry.
                  BigDecimal[] date =
                      ObjectUtils.defaultIfNull(
                          dateAmounts.get(localDate.toDate()),
                          new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
                  if (trade.getType() == 0) {
                    date[0] = date[0].add(new BigDecimal(trade.getAmount()));
                  } else if (trade.getType() == 1) {
                    date[1] = date[1].add(new BigDecimal(trade.getAmount()));
                  }
                  dateAmounts.put(localDate.toDate(), date);

                  // Totals per month of year are used in mode 1 and per year in mode 4.
                  // LinkedHashMap keeps rows in the order the periods first appear.
                  if (mode == 1) {
                    BigDecimal[] month =
                        ObjectUtils.defaultIfNull(
                            monthInOut.get(localDate.getMonthOfYear()),
                            new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
                    if (trade.getType() == 0) {
                      month[0] = month[0].add(new BigDecimal(trade.getAmount()));
                    } else if (trade.getType() == 1) {
                      month[1] = month[1].add(new BigDecimal(trade.getAmount()));
                    }
                    monthInOut.put(localDate.getMonthOfYear(), month);
                  } else if (mode == 4) {
                    BigDecimal[] year =
                        ObjectUtils.defaultIfNull(
                            yearInOut.get(localDate.getYear()),
                            new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
                    if (trade.getType() == 0) {
                      year[0] = year[0].add(new BigDecimal(trade.getAmount()));
                    } else if (trade.getType() == 1) {
                      year[1] = year[1].add(new BigDecimal(trade.getAmount()));
                    }
                    yearInOut.put(localDate.getYear(), year);
                  }
                }
                // The header appears only if some trade survived the filters. Its title follows
                // the same mode choice as the rows below: year for 4, month for 1, day otherwise.
                if (dateAmounts.size() > 0) {
                  ItemDataFactory.of(
                          mode == 4
                              ? "年账单统计"
                              : mode == 1 ? "月账单统计" : "日账单统计")
                      .setViewHolderClass(SectionHeaderHolder.class)
                      .addTo(datas);
                }
                if (mode == 1) {
                  for (Map.Entry<Integer, BigDecimal[]> entry : monthInOut.entrySet()) {
                    Integer month = entry.getKey();
                    BigDecimal values[] = entry.getValue();
                    // Each row's content is the selected type as 1 or 0. out is taken from index 0
                    // and in from index 1.
                    ItemDataFactory.of(isIncome ? 1 : 0)
                        .putAttribute("month", month)
                        .putAttribute("out", values[0])
                        .putAttribute("in", values[1])
                        .setViewHolderClass(InOutHolder.class)
                        .addTo(datas);
                  }
                } else if (mode == 4) {
                  for (Map.Entry<Integer, BigDecimal[]> entry : yearInOut.entrySet()) {
                    Integer year = entry.getKey();
                    BigDecimal values[] = entry.getValue();
                    ItemDataFactory.of(isIncome ? 1 : 0)
                        .putAttribute("year", year)
                        .putAttribute("out", values[0])
                        .putAttribute("in", values[1])
                        .setViewHolderClass(InOutHolder.class)
                        .addTo(datas);
                  }
                } else {
                  for (Map.Entry<Date, BigDecimal[]> entry : dateAmounts.entrySet()) {
                    Date date = entry.getKey();
                    BigDecimal values[] = entry.getValue();
                    ItemDataFactory.of(isIncome ? 1 : 0)
                        .putAttribute("date", date)
                        .putAttribute("out", values[0])
                        .putAttribute("in", values[1])
                        .setViewHolderClass(InOutHolder.class)
                        .addTo(datas);
                  }
                }
                // The ranking uses only the first-pass trades, which have the selected type and
                // pass every filter.
                if (tradeList.size() > 0) {
                  ItemDataFactory.of(isIncome ? "收入排行榜" : "支出排行榜")
                      .setViewHolderClass(RankHeaderViewHolder.class)
                      .addTo(datas);
                  Collections.sort(
                      tradeList,
                      new Comparator<Trade>() {
                        @Override
                        public int compare(Trade o1, Trade o2) {
                          // Ranking order: larger amount first, and among equal amounts the newer
                          // createTime first.
                          if (o1.getAmount() == o2.getAmount()) {
                            return Long.compare(o2.getCreateTime(), o1.getCreateTime());
                          }
                          return o1.getAmount() < o2.getAmount() ? 1 : -1;
                        }
                      });
                  // At most ten trades are shown, each with its category and both funds resolved
                  // from the maps.
                  for (int i = 0; i < Math.min(10, tradeList.size()); i++) {
                    Trade trade = tradeList.get(i);
                    ItemDataFactory.of(trade)
                        .setViewHolderClass(TradeItem.class)
                        .putAttribute("signEnable", signEnable)
                        .putAttribute("category", categoryMap.get(trade.getCategory()))
                        .putAttribute("fund", fundMap.get(trade.getFund()))
                        .putAttribute("tFund", fundMap.get(trade.getTFund()))
                        .addTo(datas);
                  }
                  // With more than ten trades, a trailing row opens RankActivity with the same
                  // range, type, fund and category selection.
                  if (tradeList.size() > 10) {
                    // 查看更多
                    ItemDataFactory.of(null)
                        .setViewHolderClass(RankMoreViewHolder.class)
                        .putAttribute(
                            "listener",
                            new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                RankActivity.launch(
                                    getActivity(),
                                    startTime,
                                    endTime,
                                    isIncome ? 1 : 0,
                                    fund,
                                    selectedCategories);
                              }
                            })
                        .addTo(datas);
                  }
                }

                return datas;
              }
            })
        .observeOn(SchedulerProvider.mainThread())
        .subscribe(
            new Observer<List<ItemData>>() {
              @Override
              public void onNext(List<ItemData> datas) {
                // Computed against the adapter's current list on the main thread, where the list
                // changes. New items are set first so the dispatched updates bind against them.
                DiffUtil.DiffResult diffResult =
                    DiffUtil.calculateDiff(
                        new TradeDiffCallback(adapter.getItems(), datas), false);
                adapter.setItems(datas);
                // 更新
                diffResult.dispatchUpdatesTo(adapter);

                // Marks the page as filled, so later visibility changes do not reload it.
                dataLoaded = true;
              }

              @Override
              public void onError(Throwable t) {
                // Errors are only logged. The adapter keeps whatever rows it showed before.
                t.printStackTrace();
                LogUtil.info("PieFragment", "onError: " + t.getMessage());
              }

              @Override
              public void onCompleted() {}
            });
  }

  /**
   * Sorts by the amount attribute, largest first. It is applied only to percent rows, which always
   * carry amount.
   */
  Comparator<ItemData> amountComparator =
      new Comparator<ItemData>() {
        @Override
        public int compare(ItemData o1, ItemData o2) {
          BigDecimal b1 = (BigDecimal) o1.getAttribute("amount", BigDecimal.class);
          BigDecimal b2 = (BigDecimal) o2.getAttribute("amount", BigDecimal.class);
          return b2.compareTo(b1);
        }
      };

  /**
   * Shows one summary row in loading state, sized by mode, until data arrives. It goes through the
   * same diff path as real data.
   */
  private void showPlaceholder() {
    List<ItemData> datas = new ArrayList<>();
    ItemDataFactory.of("")
        .setLoading(true)
        .putAttribute("mode", mode)
        .setViewHolderClass(SummaryViewHolder.class)
        .addTo(datas);
    DiffUtil.DiffResult diffResult =
        DiffUtil.calculateDiff(new TradeDiffCallback(adapter.getItems(), datas), false);
    adapter.setItems(datas);
    diffResult.dispatchUpdatesTo(adapter);
  }

  private void setupRecyclerView() {
    // Every holder class used for a row must be registered here, because rows name their holder
    // class.
    adapter =
        new ItemAdapter(
            new ViewHolderRegistry()
                .register(CategoryPercentHolder.class)
                .register(DayBarChartHolder.class)
                .register(MonthChartHolder.class)
                .register(WeekBarChartHolder.class)
                .register(SummaryViewHolder.class)
                .register(InOutHolder.class)
                .register(SectionHeaderHolder.class)
                .register(RankHeaderViewHolder.class)
                .register(TradeItem.class)
                .register(RankMoreViewHolder.class)
                .register(DayChartHolder.class)
                .register(ItemTypeBinder.class));
    adapter.setShowFooter(false);
    binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Changes to the items do not resize the RecyclerView, so it skips a full relayout on updates.
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * Changes only the field. onActivityCreated reads IS_INCOME again, so a recreated view returns
   * to the argument's value.
   */
  SummaryViewHolder.ToggleCallback toggleListener =
      new SummaryViewHolder.ToggleCallback() {
        @Override
        public void onToggle(View v, boolean isIncome) {
          PieFragment.this.isIncome = isIncome;
          loadData();
        }
      };

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    Log.d("PieFragment", "setUserVisibleHint: " + isVisibleToUser + ", " + isResumed());
    if (isVisibleToUser) {

      if (startTime == 0) {
        pendingLoad = true;
      } else if (!dataLoaded) {
        loadData();
      }
    }
  }

  /**
   * Matches rows by holder class alone and never reports equal contents. Every matched row is
   * therefore rebound with its new data rather than moved or kept.
   */
  private class TradeDiffCallback extends DiffUtil.Callback {
    private List<ItemData> newList;
    private List<ItemData> oldList;

    private TradeDiffCallback(List<ItemData> oldList, List<ItemData> newList) {
      this.oldList = oldList;
      this.newList = newList;
    }

    @Override
    public int getOldListSize() {
      return oldList.size();
    }

    @Override
    public int getNewListSize() {
      return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      // Two rows are the same item when they use the same holder class. Example: the summary row
      // at position 0 matches across loads.
      return oldList
          .get(oldItemPosition)
          .getViewHolderClass()
          .equals(newList.get(newItemPosition).getViewHolderClass());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Always false, so each matched position is dispatched as a change and bound again.
      return false;
    }
  }
}
