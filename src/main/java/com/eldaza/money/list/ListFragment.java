/*
 * Shows one month's trades for the current book as a RecyclerView list made of a header chosen by
 * list mode, budget rows, day heads with their trades, an optional empty row and a list-mode row.
 * loadData chains category, fund and trade queries and keeps only trades of the book named by the
 * "cb" preference. It then totals each day and each budget, builds ItemData rows and diffs them
 * against the adapter's rows with ItemDiffCallback. Reloads from EventBus events, visibility
 * changes and day picks in the chart or calendar headers go through refreshData to the ToggleTask,
 * whose task runs loadData.
 */
package com.eldaza.money.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.budget.BudgetActivity;
import com.eldaza.money.calendar.CalendarActivity;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.fund.FundActivity;
import com.eldaza.money.statistics.StatisticsActivity;
import com.eldaza.money.util.DeliveryHeader;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.databinding.ListRefreshBinding;

import events.BookEvent;
import events.RefreshBudgetEvent;
import event.RefreshCategoriesEvent;
import sync.RefreshEvent;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.DateUtil;

import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import app.session.LoginSuccessEvent;
import account.LogoutEvent;

import sync.AlertEvent;
import sync.DataChangedEvent;
import sync.TipEvent;

import tradelist.EmptyHolder;
import tradelist.ListModeHolder;
import tradelist.SimpleCardHolder;
import tradelist.ToggleTask;
import tradelist.TradeCardHolder;
import tradelist.TradeHeadHolder;
import tradelist.TradeItem;

import org.greenrobot.eventbus.Subscribe;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Lifecycle order matters here. onViewCreated reads date from the arguments, and onActivityCreated
 * then builds the controller, adapter and placeholder rows. Any load requested earlier by
 * setUserVisibleHint waits in pendingLoad until that point.
 */
public class ListFragment extends BaseFragment {

    /**
     * Funds keyed by uuid, cleared and refilled on each load. Trade rows look up their getFund and
     * getTFund funds here, and an unknown or unset uuid yields null.
     */
    private Map<String, Fund> fundMap = new HashMap<>();
    /**
     * Categories keyed by uuid, refilled on each load. Trade rows and category budget rows,
     * including each budget row's displayed name, are resolved from this map.
     */
    private Map<String, Category> categoryMap = new HashMap<>();
    /**
     * Category uuid mapped to the amount spent in the period, seeded with zero for each category
     * budget (getO() != -1). Only seeded categories accumulate, so spending in a category without
     * a budget is not recorded.
     */
    private Map<String, BigDecimal> budgetSpentMap = new HashMap<>();
    /**
     * Category uuids of budgets whose getH() is true. Their spending still counts toward their own
     * budget but is left out of the month total.
     */
    private List<String> excludedCategoryIds = new ArrayList<>();
    /**
     * Per-day totals keyed by the day's start as a java.util.Date. They are filled as each day
     * group closes and handed to the chart and calendar headers.
     */
    private Map<Date, BigDecimal> dayOutcomeMap = new HashMap<>();
    private Map<Date, BigDecimal> dayIncomeMap = new HashMap<>();
    private Map<Date, BigDecimal> dayTransferMap = new HashMap<>();
    private Map<Date, BigDecimal> dayBalanceMap = new HashMap<>();
    /**
     * Month shown by this page, read from the DATE argument. It stays null until onViewCreated,
     * which is why setUserVisibleHint may have to defer a load.
     */
    private LocalDate date;
    /**
     * When true, only the head and trades of day selectedIndex + 1 are listed. Day, month and
     * budget totals still cover the whole period.
     */
    private boolean dayFilterActive;
    /**
     * Zero-based day chosen in the chart or calendar, so index 4 means the 5th; -1 means nothing
     * is chosen.
     */
    public int selectedIndex = -1;
    /**
     * Created in onActivityCreated, and its task is what calls loadData. finish() is called on
     * every path that ends a load round.
     */
    private ToggleTask refreshController;
    private RecyclerView recyclerView;
    private DefaultItemAnimator itemAnimator;
    /**
     * Captured once when the fragment is constructed. The custom cycle range and the other-year
     * flag on day heads use this instant, not the clock at load time.
     */
    private DateTime now = new DateTime();
    /**
     * Millis of the last applied load, 0 before any load. onResume compares its calendar day with
     * today.
     */
    private long lastRefreshTime = 0;
    private ItemAdapter adapter;
    private ListRefreshBinding binding;
    /**
     * Written where a new row list is built and read where it is applied, so each dispatch uses
     * the diff computed for that same list.
     */
    private DiffUtil.DiffResult diffResult;

    /**
     * Plain reload: no scroll to top, and a diff update rather than a full rebind.
     */
    private void reload() {
        refreshData(false, false);
    }

    /**
     * Passes the flags to the controller's setState. loadData is reached only through the task
     * created in onActivityCreated, which hands the controller's selected and expanded fields to
     * loadData as scrollToTop and resetAll.
     */
    private void refreshData(boolean reloadAll, boolean showLoading) {
        refreshController.setState(reloadAll, showLoading);

    }

    /**
     * Fills the list before any data arrives. It adds the header row for the current list_mode,
     * with day selection cleared (-1, no day trades) and no totals, followed by an EmptyHolder
     * marked with setFlag1(true). A list_mode outside 0 to 4 adds no header, leaving only the
     * empty row.
     */
    private void buildItems() {
        // 相关数据
        List<ItemData> itemDataList = new ArrayList<>();
        int listMode = preferences.getInt("list_mode", 0);
        switch (listMode) {
            case 0:
                // In mode 0 the placeholder card hides the book selector, while the loaded version
                // shows it when several books exist.
                ItemDataFactory.of("")
                        .setViewHolderClass(TradeInOutCard.class)
                        .putAttribute("localDate", date)
                        .putAttribute("showSyncToast", false)
                        .putAttribute("callback", syncCallback)
                        .putAttribute("showBook", false)
                        .addTo(itemDataList);
                break;
            case 1:
                // In mode 1 the placeholder chart does not animate, while the loaded chart does.
                ItemDataFactory.of(new HashMap<>())
                        .setViewHolderClass(TradeLineChartHolder.class)
                        .putAttribute("dayAmountMapIncome", dayIncomeMap)
                        .putAttribute("dayAmountMapOutcome", dayOutcomeMap)
                        .putAttribute("localDate", date)
                        .putAttribute("callback", dayCallback)
                        .putAttribute("selectedIndex", -1)
                        .putAttribute("showDayTrade", false)
                        .putAttribute("showLineChart", false)
                        .putAttribute("anim", false)
                        .putAttribute("lineChartModeIncome", preferences.getBoolean("line_chart_mode_income", false))
                        .addTo(itemDataList);
                break;
            case 2:
                ItemDataFactory.of("")
                        .setViewHolderClass(SimpleCardHolder.class)
                        .putAttribute("localDate", date)
                        .addTo(itemDataList);
                break;
            case 3:
                ItemDataFactory.of("")
                        .setViewHolderClass(CalendarHolder.class)
                        .putAttribute("localDate", date)
                        .putAttribute("showDayTrade", false)
                        .putAttribute("selectedIndex", -1)
                        .putAttribute("dayAmountMapIncome", dayIncomeMap)
                        .putAttribute("dayAmountMapOutcome", dayOutcomeMap)
                        .putAttribute("dayAmountMapTransfer", dayTransferMap)
                        .addTo(itemDataList);
                break;
            case 4:
                ItemDataFactory.of("")
                        .setViewHolderClass(FlatCalendarHolder.class)
                        .putAttribute("localDate", date)
                        .putAttribute("showDayTrade", false)
                        .putAttribute("selectedIndex", -1)
                        .putAttribute("dayAmountMapIncome", dayIncomeMap)
                        .putAttribute("dayAmountMapOutcome", dayOutcomeMap)
                        .putAttribute("dayAmountMapTransfer", dayTransferMap)
                        .addTo(itemDataList);
                break;
        }

        // 空view
        ItemDataFactory.of(date)
                .setFlag1(true)
                .setViewHolderClass(EmptyHolder.class)
                .addTo(itemDataList);

        // Diffs against whatever the adapter already shows, so calling this after a load would
        // replace the loaded rows with the placeholder. The list is swapped before the diff is
        // dispatched so notifications describe the new list.
        diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(adapter.getItems(), itemDataList), false);
        adapter.setItems(itemDataList);
        diffResult.dispatchUpdatesTo(adapter);
    }

    /**
     * Rebuilds the whole list for date. scrollToTop only applies on the diff path, and resetAll
     * forces notifyDataSetChanged instead of a diff.
     */
    private void loadData(boolean scrollToTop, boolean resetAll) {
        // A hidden page skips the load but still finishes the controller so the round does not
        // stay open. The next time the page becomes visible, setUserVisibleHint reloads it.
        if (!getUserVisibleHint()) {
            refreshController.finish();
            return;
        }
        // Cleared before the chain starts so totals from the previous load never mix into this
        // one; the chain refills them.
        dayOutcomeMap.clear();
        dayIncomeMap.clear();
        dayTransferMap.clear();
        dayBalanceMap.clear();
        categoryMap.clear();
        fundMap.clear();
        budgetSpentMap.clear();
        excludedCategoryIds.clear();
        // Preferences are read once here and captured by the lambdas below, so a change made
        // during a running load applies only to the next load.
        int listMode = preferences.getInt("list_mode", 0);
        boolean signEnable = preferences.getBoolean("sign_enable", false);
        String filterName = preferences.getString("cb", null);

        // The chain runs categories, then funds, then trades, so both lookup maps are filled
        // before any trade is turned into a row.
        App.getInstance().getLocalDatabase()
                .observeCategories()
                .doOnNext(new Action1<List<Category>>() {
                    @Override
                    public void call(List<Category> categoryList) {
                        for (Category category : categoryList) {
                            categoryMap.put(category.getUuid(), category);
                        }
                    }
                })
                .flatMap((Func1<List<Category>, Observable<List<Fund>>>) categories -> App.getInstance()
                        .getLocalDatabase()
                        .observeAllFundsByCreateTime())
                .doOnNext(new Action1<List<Fund>>() {
                    @Override
                    public void call(List<Fund> funds) {
                        for (Fund fund : funds) {
                            fundMap.put(fund.getUuid(), fund);
                        }
                    }
                })
                .flatMap(new Func1<List<Fund>, Observable<List<Trade>>>() {
                    @Override
                    public Observable<List<Trade>> call(List<Fund> funds) {
                        // With a start_day of 1, or in calendar modes 3 and 4 (which always show
                        // the whole grid month), the calendar month of date is queried.
                        int i = App.getInstance().getPreferences().getInt("start_day", 1);
                        if (i == 1 || listMode == 3 || listMode == 4) {
                            return App.getInstance()
                                    .getLocalDatabase()
                                    .observeTradesOfMonth(date);
                        } else {
                            // custom month start day: from the start day of this cycle to the next one
                            DateTime dateTime = date.toDateTimeAtCurrentTime();

                            // amount shifts the cycle back one month while today's day is before
                            // the start day. Example: start_day 10 and today the 5th give amount
                            // 1, so the range runs from the 10th of the month before date's month
                            // to the 10th of date's month. On or after the 10th it runs from the
                            // 10th of date's month to the 10th of the next month.
                            int amount = 0;
                            if (now.getDayOfMonth() < i) {
                                amount = 1;
                            }
                            DateTime before = dateTime.plusMonths(-amount);
                            DateTime after = dateTime.plusMonths(1 - amount);
                            // millisOfDay().withMinimumValue() moves both bounds to midnight.
                            // withDayOfMonth throws for a day the month lacks, such as 31 in a
                            // 30-day month, and that error ends the round in onError.
                            long start = before.withDayOfMonth(i).millisOfDay().withMinimumValue().getMillis();
                            long end = after.withDayOfMonth(i).millisOfDay().withMinimumValue().getMillis();
                            return App.getInstance().getLocalDatabase().observeTradesBetween(start, end);
                        }
                    }
                })
                .flatMap(list -> Observable.from(list))
                // 筛选相关账本
                .filter(trade -> {
                    // Keeps only trades whose getB() AppHelper.isSameName matches with the "cb"
                    // preference. A missing preference is passed on as null.
                    if (AppHelper.isSameName(trade.getB(), filterName)) {
                        return true;
                    }
                    return false;
                })
                .toList()
                .map(new Func1<List<Trade>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Trade> trades) {
                        // Rows are built in list order, and the budget and header rows are
                        // inserted at the front afterwards.
                        List<ItemData> itemDataList = new ArrayList<>();
                        BigDecimal monthOutcome = BigDecimal.ZERO;
                        // A non-default book carries its budgets in the book itself, parsed from
                        // getB(). The default book reads undeleted budgets from the database.
                        List<Budget> budgetList;
                        Book book = App.currentBook;
                        if (!book.isDefaultBook()) {
                            budgetList = AppUtils.parseBudgets(book.getB());
                        } else {
                            budgetList = App.getInstance()
                                    .getLocalDatabase()
                                    .listUndeletedBudgets();
                        }
                        // getO() == -1 marks the whole-month budget. Every other budget is per
                        // category, keyed by getC(), and starts from zero spent.
                        for (Budget budget : budgetList) {
                            if (budget.getO() != -1) {
                                budgetSpentMap.put(budget.getC(), BigDecimal.ZERO);
                                if (budget.getH()) {
                                    excludedCategoryIds.add(budget.getC());
                                }
                            }
                        }
                        BigDecimal dayOutcome = BigDecimal.ZERO;
                        BigDecimal dayIncome = BigDecimal.ZERO;
                        BigDecimal dayTrans = BigDecimal.ZERO;
                        ItemData dayHead = null;
                        LocalDate lastDate = null;
                        // Trades must arrive grouped by day, because a new head starts whenever
                        // the date differs from the previous trade's. A day that reappears later
                        // gets a second head, and its map entries are overwritten by the later
                        // group.
                        for (Trade trade : trades) {
                            long time = trade.getRecordTime();
                            LocalDate tradeDate = new LocalDate(time);
                            // A day's totals are stored on its head and in the day maps only when
                            // the next day begins; the final day is closed after the loop.
                            // Example: outcomes of 10 and 5 on the 3rd followed by an income of 20
                            // on the 2nd. The 3rd's head gets outcome 15 when the 2nd starts, and
                            // the 2nd's head gets income 20 after the loop.
                            if (lastDate == null || !tradeDate.isEqual(lastDate)) {
                                if (dayHead != null) {
                                    dayHead.putAttribute("outcome", dayOutcome);
                                    dayHead.putAttribute("income", dayIncome);
                                    dayHead.putAttribute("trans", dayTrans);
                                    dayOutcomeMap.put(lastDate.toDate(), dayOutcome);
                                    dayIncomeMap.put(lastDate.toDate(), dayIncome);
                                    dayTransferMap.put(lastDate.toDate(), dayTrans);
                                }
                                dayOutcome = BigDecimal.ZERO;
                                // setFlag1 is true for days outside the year of now.
                                dayHead = ItemDataFactory.of(tradeDate)
                                        .putAttribute("signEnable", signEnable)
                                        .setFlag1(!DateUtil.isSameYear(tradeDate, now))
                                        .setViewHolderClass(TradeHeadHolder.class);
                                dayIncome = BigDecimal.ZERO;
                                dayTrans = BigDecimal.ZERO;
                                lastDate = tradeDate;
                                // A head is created for every day so totals stay complete, but it
                                // is added to the list only when no day is chosen or this is the
                                // chosen day.
                                if (!dayFilterActive || tradeDate.getDayOfMonth() == selectedIndex + 1) {
                                    dayHead.addTo(itemDataList);
                                }
                            }

                            Category category = categoryMap.get(trade.getCategory());
                            // Type 0 counts as outcome, 1 as income and 2 as transfer. Any other
                            // type only gets a row.
                            BigDecimal amount = BigDecimal.valueOf(trade.getAmount());
                            if (trade.getType() == 0) {
                                dayOutcome = dayOutcome.add(amount);
                                // Trades with getI() true still count toward the day's outcome but
                                // not toward the month total or any budget. An excluded category
                                // skips only the month total.
                                if (!trade.getI()) {
                                    if (!excludedCategoryIds.contains(trade.getCategory())) {
                                        monthOutcome = monthOutcome.add(amount);
                                    }
                                    // Only categories seeded from a budget have an entry here.
                                    BigDecimal sub = budgetSpentMap.get(trade.getCategory());
                                    if (sub != null) {
                                        budgetSpentMap.put(trade.getCategory(), sub.add(amount));
                                    }
                                }
                            } else if (trade.getType() == 1) {
                                dayIncome = dayIncome.add(amount);
                            } else if (trade.getType() == 2) {
                                dayTrans = dayTrans.add(amount);
                            }

                            // Uses the same day filter as the heads. The fund attributes may be
                            // null when the fund uuid is unknown or unset.
                            if (!dayFilterActive || tradeDate.getDayOfMonth() == selectedIndex + 1) {
                                ItemDataFactory.of(trade)
                                        .setViewHolderClass(TradeItem.class)
                                        .putAttribute("signEnable", signEnable)
                                        .putAttribute("category", category)
                                        .putAttribute("fund", fundMap.get(trade.getFund()))
                                        .putAttribute("tFund", fundMap.get(trade.getTFund()))
                                        .addTo(itemDataList);
                            }
                        }


                        // add to map
                        if (dayHead != null) {
                            // Closes the last day group. It is skipped when no trades came through
                            // the filter, leaving the day maps empty.
                            dayHead.putAttribute("outcome", dayOutcome);
                            dayHead.putAttribute("income", dayIncome);
                            dayHead.putAttribute("trans", dayTrans);
                            dayOutcomeMap.put(lastDate.toDate(), dayOutcome);
                            dayIncomeMap.put(lastDate.toDate(), dayIncome);
                            dayTransferMap.put(lastDate.toDate(), dayTrans);
                        }

                        // In calendar modes with a custom start_day, the trades above cover the
                        // calendar month shown in the grid. The month total and budget amounts are
                        // therefore recomputed over the custom cycle, using the same range rule
                        // and budget seeding as the query branch.
                        int i = App.getInstance().getPreferences().getInt("start_day", 1);
                        if (i != 1 && (listMode == 3 || listMode == 4)) {
                            DateTime dateTime = date.toDateTimeAtCurrentTime();

                            int amount = 0;
                            if (now.getDayOfMonth() < i) {
                                amount = 1;
                            }
                            DateTime before = dateTime.plusMonths(-amount);
                            DateTime after = dateTime.plusMonths(1 - amount);
                            long start = before.withDayOfMonth(i).millisOfDay().withMinimumValue().getMillis();
                            long end = after.withDayOfMonth(i).millisOfDay().withMinimumValue().getMillis();
                            // A direct query run inside this map step rather than another
                            // observable in the chain.
                            List<Trade> monthTrades = App.getInstance().getLocalDatabase().listTradesBetween(start, end);
                            // Reset so the amounts gathered over the calendar month in the first
                            // pass are not counted again.
                            monthOutcome = BigDecimal.ZERO;
                            budgetSpentMap.clear();
                            excludedCategoryIds.clear();
                            for (Budget budget : budgetList) {
                                if (budget.getO() != -1) {
                                    budgetSpentMap.put(budget.getC(), BigDecimal.ZERO);
                                    if (budget.getH()) {
                                        excludedCategoryIds.add(budget.getC());
                                    }
                                }
                            }
                            // This list did not pass the filter step, so the same book check is
                            // applied here by hand.
                            for (Trade trade : monthTrades) {
                                if (!AppHelper.isSameName(trade.getB(), filterName)) {
                                    continue;
                                }
                                BigDecimal amountDec = BigDecimal.valueOf(trade.getAmount());
                                if (trade.getType() == 0) {
                                    if (!trade.getI()) {
                                        if (!excludedCategoryIds.contains(trade.getCategory())) {
                                            monthOutcome = monthOutcome.add(amountDec);
                                        }
                                        BigDecimal sub = budgetSpentMap.get(trade.getCategory());
                                        if (sub != null) {
                                            budgetSpentMap.put(trade.getCategory(), sub.add(amountDec));
                                        }
                                    }
                                }
                            }
                        }

                        // Budget rows with getS() true go to the top in budgetList order. index
                        // counts the inserted rows, so their order is kept.
                        int index = 0;
                        for (Budget budget : budgetList) {
                            if (!budget.getS()) {
                                continue;
                            }
                            // The month budget gets the month total and a holder chosen by list
                            // mode (BudgetHolder2 in mode 2). Category budgets get their own spent
                            // amount.
                            if (budget.getO() == -1) {
                                itemDataList.add(index++, ItemDataFactory.of(budget)
                                        .setStringParam1("月预算")
                                        .putAttribute("outcome", monthOutcome)
                                        .putAttribute("date", date)
                                        .putAttribute("callback", budgetCallback)
                                        .setViewHolderClass(listMode == 2 ? BudgetHolder2.class : BudgetViewHolder.class));
                            } else {
                                // categoryMap must hold the budget's category; if it does not,
                                // getName() throws and the round ends in onError.
                                itemDataList.add(index++, ItemDataFactory.of(budget)
                                        .setViewHolderClass(BudgetHolder.class)
                                        .setStringParam1(categoryMap.get(budget.getC()).getName())
                                        .putAttribute("date", date)
                                        .putAttribute("category", categoryMap.get(budget.getC()))
                                        .putAttribute("callback", budgetCallback)
                                        .putAttribute("outcome", budgetSpentMap.get(budget.getC())));
                            }
                        }

                        // Tests the book-filtered trades, not the rows shown. If a chosen day has
                        // no trades but the month does, no empty row appears.
                        if (trades.isEmpty()) {
                            ItemDataFactory.of(date)
                                    .setViewHolderClass(EmptyHolder.class)
                                    .addTo(itemDataList);
                        }
                        // The header is inserted at position 0, ahead of the budget rows already
                        // there. The final order is header, budgets, day groups or the empty row,
                        // then the list-mode row.
                        switch (listMode) {
                            case 0:
                                // showBook is true only when more than one undeleted book exists.
                                itemDataList.add(0, ItemDataFactory.of("")
                                        .setViewHolderClass(TradeInOutCard.class)
                                        .putAttribute("localDate", date)
                                        .putAttribute("showSyncToast", false)
                                        .putAttribute("callback", syncCallback)
                                        .putAttribute("showBook", CollectionUtils.size(App.getInstance()
                                                .getLocalDatabase()
                                                .listUndeletedBooks()) > 1)
                                        .putAttribute("amountMode", preferences.getInt("amount_mode", 0)));
                                break;
                            case 1:
                                // Passes the current selection and dayFilterActive so the chart
                                // can mark the chosen day, and turns animation on.
                                itemDataList.add(0, ItemDataFactory.of(dayOutcomeMap)
                                        .setViewHolderClass(TradeLineChartHolder.class)
                                        .putAttribute("dayAmountMapIncome", dayIncomeMap)
                                        .putAttribute("dayAmountMapOutcome", dayOutcomeMap)
                                        .putAttribute("localDate", date)
                                        .putAttribute("callback", dayCallback)
                                        .putAttribute("selectedIndex", selectedIndex)
                                        .putAttribute("showDayTrade", dayFilterActive)
                                        .putAttribute("showLineChart", false)
                                        .putAttribute("anim", true)
                                        .putAttribute("lineChartModeIncome", preferences.getBoolean("line_chart_mode_income", false)));
                                break;
                            case 2:
                                itemDataList.add(0, ItemDataFactory.of("")
                                        .setViewHolderClass(SimpleCardHolder.class)
                                        .putAttribute("localDate", date));
                                break;
                            case 3:
                                // The calendar headers get dayListCallback, so picking a day here
                                // filters the list the same way the chart does.
                                itemDataList.add(0, ItemDataFactory.of("")
                                        .setViewHolderClass(CalendarHolder.class)
                                        .putAttribute("localDate", date)
                                        .putAttribute("callback", dayListCallback)
                                        .putAttribute("selectedIndex", selectedIndex)
                                        .putAttribute("showDayTrade", dayFilterActive)
                                        .putAttribute("dayAmountMapIncome", dayIncomeMap)
                                        .putAttribute("dayAmountMapOutcome", dayOutcomeMap)
                                        .putAttribute("dayAmountMapTransfer", dayTransferMap));
                                break;
                            case 4:
                                itemDataList.add(0, ItemDataFactory.of("")
                                        .setViewHolderClass(FlatCalendarHolder.class)
                                        .putAttribute("localDate", date)
                                        .putAttribute("callback", dayListCallback)
                                        .putAttribute("selectedIndex", selectedIndex)
                                        .putAttribute("showDayTrade", dayFilterActive)
                                        .putAttribute("dayAmountMapIncome", dayIncomeMap)
                                        .putAttribute("dayAmountMapOutcome", dayOutcomeMap)
                                        .putAttribute("dayAmountMapTransfer", dayTransferMap));
                                break;
                        }

                        // The list-mode row is always last.
                        ItemDataFactory.of("")
                                .setViewHolderClass(ListModeHolder.class)
                                .addTo(itemDataList);

                        // Diffed before the switch to the main thread, against the adapter's rows
                        // at this moment; onNext dispatches it right after setItems.
                        diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(adapter.getItems(), itemDataList), false);
                        return itemDataList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ItemData>>() {
                    @Override
                    public void onNext(List<ItemData> itemData) {
                        // A full rebind is used when resetAll is set; otherwise the precomputed
                        // diff animates the changes and, if asked, the list scrolls back to the
                        // top.
                        adapter.setItems(itemData);
                        if (itemData.size() <= 0 || resetAll) {
                            adapter.notifyDataSetChanged();
                        } else {
                            diffResult.dispatchUpdatesTo(adapter);
                            if (scrollToTop) {
                                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                            }
                        }
                        // The controller is finished and lastRefreshTime is stamped only after the
                        // rows are applied.
                        refreshController.finish();
                        lastRefreshTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and the refresh controller is completed so the round
                        // closes.
                        Log.d("ListFragment", "onError: " + e.getMessage());
                        refreshController.finish();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Stores the month under DATE, which onViewCreated reads back.
     */
    public static ListFragment newInstance(LocalDate date) {

        Bundle args = new Bundle();
        args.putSerializable("DATE", date);
        ListFragment fragment = new ListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Set when the page becomes visible before date is known; onActivityCreated then reloads once.
     */
    private boolean pendingLoad;

    /**
     * Tapping the header card opens the book sheet; the host activity is cast to MainActivity.
     */
    TradeInOutCard.Callback syncCallback = new TradeInOutCard.Callback() {
        @Override
        public void onCallback() {
            ((MainActivity) getActivity()).showBookSheet();
        }
    };
    /**
     * Tapping a budget row opens the budget screen for that row's date and the current book.
     */
    BudgetHolder.BudgetCallback budgetCallback = new BudgetHolder.BudgetCallback() {
        @Override
        public void onItemClick(View v, ItemData<?> data) {
            BudgetActivity.start(getActivity(), data.getAttribute("date", LocalDate.class), App.currentBook);
        }

        @Override
        public void onItemLongClick(View v, Budget data) {

        }
    };
    /**
     * A point pick in the chart filters the list to that day, and a tap on the view clears the
     * filter; both reload.
     */
    TradeLineChartHolder.TradeChartCallback dayCallback = new TradeLineChartHolder.TradeChartCallback() {
        @Override
        public void onViewClick(View v) {
            dayFilterActive = false;
            reload();
        }

        @Override
        public void onValueSelected(int index) {
            dayFilterActive = true;
            selectedIndex = index;
            reload();
        }
    };
    /**
     * The calendar headers of modes 3 and 4 use the same pick-and-clear behaviour as the chart.
     */
    CalendarHolder.CalendarCallback dayListCallback = new CalendarHolder.CalendarCallback() {
        @Override
        public void onHeaderClick(View v) {
            dayFilterActive = false;
            reload();
        }

        @Override
        public void onDaySelected(int index) {
            dayFilterActive = true;
            selectedIndex = index;
            reload();
        }
    };

    public ListFragment() {
    }

    /**
     * Also clears any day filter, so setup and every refresh event start unfiltered. Mode 0 turns
     * change animations off and modes 1 and 2 turn them on; modes 3 and 4 keep the current
     * setting.
     */
    private void updateItemAnimator() {
        dayFilterActive = false;
        int listMode = preferences.getInt("list_mode", 0);
        switch (listMode) {
            case 0:
                itemAnimator.setSupportsChangeAnimations(false);
                break;
            case 1:
            case 2:
                itemAnimator.setSupportsChangeAnimations(true);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The task passes the controller's selected and expanded fields to loadData as scrollToTop
        // and resetAll.
        refreshController = new ToggleTask(() -> loadData(refreshController.selected, refreshController.expanded));

        // pull_target is read once here, so a change applies only when this method runs again.
        // "fund" gets a custom header 120 high.
        String pullTarget = preferences.getString("pull_target", "sync");
        if (StringUtils.equals(pullTarget, "fund")) {
            binding.refreshLayout.setRefreshHeader(new DeliveryHeader(getActivity()));
            binding.refreshLayout.setHeaderHeight(120);
        } else {
            binding.refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        }
        binding.refreshLayout.setEnableLoadMore(false);
        // The pull gesture only launches an action: the spinner is closed at once, then sync or
        // the chosen screen starts. Unknown values fall through to sync.
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) task -> {
            binding.refreshLayout.finishRefresh();
            switch (pullTarget) {
                case "sync":
                default:
                    ((MainActivity) getActivity()).onSyncClicked();
                    break;
                case "fund":
                    FundActivity.start(getActivity());
                    break;
                case "chart":
                    StatisticsActivity.start(getActivity());
                    break;
                case "calendar":
                    CalendarActivity.start(getActivity());
                    break;
            }
        });
        // Every holder class used by buildItems and loadData is registered here.
        adapter = new ItemAdapter(new ViewHolderRegistry()
                .register(TradeCardHolder.class)
                .register(TradeHeadHolder.class)
                .register(EmptyHolder.class)
                .register(BudgetViewHolder.class)
                .register(BudgetHolder2.class)
                .register(BudgetHolder.class)
                .register(SimpleCardHolder.class)
                .register(TradeInOutCard.class)
                .register(TradeLineChartHolder.class)
                .register(CalendarHolder.class)
                .register(FlatCalendarHolder.class)
                .register(ListModeHolder.class)
                .register(TradeItem.class));
        adapter.setShowFooter(false);
        // Change animations start off; updateItemAnimator below sets them for the list mode.
        itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView = binding.recyclerView;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setItemAnimator(itemAnimator);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.fastScroller.attachRecyclerView(binding.recyclerView);

        updateItemAnimator();

        // Placeholder rows go in first, so the list shows a header before any data loads.
        buildItems();
        if (pendingLoad) {
            reload();
        }
        // Guarded because EventBus throws when the same subscriber is registered twice, and this
        // method can run again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Registration happens in onActivityCreated, but events stop only when the fragment itself
        // is destroyed.
        EventBus.getDefault()
                .unregister(this);
        super.onDestroy();
    }

    /**
     * Login, logout, budget, book and category changes all trigger a plain reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginSuccessEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBudgetEvent(RefreshBudgetEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookEvent(BookEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCategoriesEvent(RefreshCategoriesEvent event) {
        reload();
    }

    /**
     * The only refresh that passes its own reload and showLoading flags through. The animator and
     * day filter are reset before it runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        updateItemAnimator();
        refreshData(event.reload, event.showLoading);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the last load happened on another calendar day, setSelected(false) is called on the
        // controller. Before the first load nothing is done.
        if (lastRefreshTime != 0) {
            LocalDate nowDate = new LocalDate();
            LocalDate lastDate = new LocalDate(lastRefreshTime);
            if (lastDate.compareTo(nowDate) != 0) {
                refreshController.setSelected(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncCancel(TipEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFail(AlertEvent event) {
        if (!TextUtils.isEmpty(event.message)) {

        }
    }

    /**
     * A finished sync reloads and closes the pull spinner if it is still showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncSuccessEvent(DataChangedEvent event) {
        reload();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // buildItems and loadData both read date, so it must be set before either runs.
        date = (LocalDate) getArguments().getSerializable("DATE");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("ListFragment", "setUserVisibleHint: " + isVisibleToUser + ", " + this.isResumed());
        // Becoming visible triggers a reload. Before onViewCreated date is still null, so the load
        // is deferred through pendingLoad. Becoming hidden does nothing here; loadData itself
        // skips work while hidden.
        if (isVisibleToUser) {
            if (date == null) {
                pendingLoad = true;
            } else {
                reload();
            }
        }
    }

    /**
     * Tells DiffUtil which rows are the same item and whether they need rebinding, judged by the
     * holder class of each old and new pair.
     */
    private class ItemDiffCallback extends DiffUtil.Callback {

        private List<ItemData> oldItems;
        private List<ItemData> newItems;

        private ItemDiffCallback(List<ItemData> oldItems, List<ItemData> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        /**
         * Trade, head and budget rows match by their content. Single-instance rows match whenever
         * both sides use the same holder, and pairs with different holders never match.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeItem.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(TradeItem.class)) {
                // Two trade rows are the same item when their Trade contents are equal by
                // Trade.equals.
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeLineChartHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(TradeLineChartHolder.class)) {
                return true;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeInOutCard.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(TradeInOutCard.class)) {
                return true;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(SimpleCardHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(SimpleCardHolder.class)) {
                return true;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeHeadHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(TradeHeadHolder.class)) {
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(BudgetViewHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(BudgetViewHolder.class)) {
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(BudgetHolder2.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(BudgetHolder2.class)) {
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(BudgetHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(BudgetHolder.class)) {
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(EmptyHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(EmptyHolder.class)) {
                return true;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(CalendarHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(CalendarHolder.class)) {
                return true;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(FlatCalendarHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(FlatCalendarHolder.class)) {
                return true;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(ListModeHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(ListModeHolder.class)) {
                return true;
            }
            return false;
        }

        /**
         * Chart, summary cards and calendars always report a change, so they rebind on every diff
         * and pick up fresh totals. The list-mode row never rebinds, and all other rows compare
         * the whole ItemData with equals.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeItem.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(TradeItem.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeLineChartHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(TradeLineChartHolder.class)) {
                // update view
                return false;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeInOutCard.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(TradeInOutCard.class)) {
                return false;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(SimpleCardHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(SimpleCardHolder.class)) {
                return false;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeHeadHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(TradeHeadHolder.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(BudgetViewHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(BudgetViewHolder.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(BudgetHolder2.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(BudgetHolder2.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(BudgetHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(BudgetHolder.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(EmptyHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(EmptyHolder.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(CalendarHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(CalendarHolder.class)) {
                return false;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(FlatCalendarHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(FlatCalendarHolder.class)) {
                return false;
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(ListModeHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(ListModeHolder.class)) {
                return true;
            }
            return false;
        }
    }

}
