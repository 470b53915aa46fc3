/*
 * Lists the trades of one category within a time span, along with the total, daily average, trade
 * count, largest trade and, in two of the modes, a chart. onCreate reads the span, category, mode,
 * fund and book filter from the extras that start puts in the intent. It then sets up the toolbar,
 * list and chart before calling loadTrades, which runs again on each RefreshEvent. loadTrades
 * chains a fund lookup, a trade query, a book-name filter and one mapping step that builds day
 * headers, trade rows and chart buckets. The mapping step writes tradeCount, totalAmount, dayCount
 * and maxTrade, which onNext then reads on the main thread to fill the header.
 */
package com.eldaza.money.list;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.detail.DetailActivity;

import app.databinding.ReportPageBinding;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.DisplayUtil;
import app.util.FontLoader;
import app.util.LogUtil;

import base.BaseActivity;

import tradelist.TradeHeadHolder;
import tradelist.TradeItem;
import tradelist.TradeSummary;

import sync.RefreshEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class TradeListActivity extends BaseActivity {


    private ReportPageBinding binding;
    /**
     * Start and end of the span in milliseconds; they are passed to the trade query and turned
     * into LocalDate values for day counts and chart labels.
     */
    private long startTime;
    private long endTime;
    private Category category;
    // 0 = days of a month, 1 = months of a year, 2 = date range, 3 = week
    private int mode;
    private Fund fund;
    private ItemAdapter adapter;

    /**
     * This field and the three that follow it are written by the mapping step in loadTrades and
     * read by onNext for the header texts.
     */
    private int tradeCount;
    private BigDecimal totalAmount;
    /**
     * Divisor for the daily average; loadTrades resets it to 0, and the branch for modes 0 to 3
     * then sets it to at least 1.
     */
    private int dayCount = 1;
    /**
     * Book names separated by "|"; when it is empty or null, trades are matched against the "cb"
     * preference instead.
     */
    private String bookFilter = "";
    private Trade maxTrade;
    private Subscription subscription;

    /**
     * Runs again on every refresh event, so every total the summary reads starts afresh, and a
     * previous load that still runs keeps its own maps.
     */
    private void loadTrades() {
        // Cancels an earlier load so that only the newest one fills the list.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        tradeCount = 0;
        dayCount = 0;
        // Chart totals keyed by day of month in mode 0, by month in mode 1, and all under key 0 in
        // the other modes.
        final Map<Integer, BigDecimal> dayAmounts = new HashMap<>();
        final Map<String, Fund> fundMap = new HashMap<>();
        final LocalDate today = new LocalDate();
        final boolean signEnable = preferences.getBoolean("sign_enable", false);
        final String cb = preferences.getString("cb", null);
        // For example, "A|B" gives ["A", "B"]; null or empty gives an empty array, which makes the
        // filter fall back to the "cb" name.
        final String[] filters = StringUtils.split(StringUtils.defaultString(bookFilter), "|");

        // Each fund list first fills fundMap, so the trade rows can look up their fund and target
        // fund by uuid.
        subscription = App.getInstance().getLocalDatabase().observeUndeletedFunds()
                .doOnNext(new Action1<List<Fund>>() {
                    @Override
                    public void call(List<Fund> funds) {
                        for (Fund f : funds) {
                            fundMap.put(f.getUuid(), f);
                        }
                    }
                })
                .flatMap(new Func1<List<Fund>, Observable<List<Trade>>>() {
                    @Override
                    public Observable<List<Trade>> call(List<Fund> fundList) {
                        // category must be non-null here; its uuid and fund narrow the query to
                        // the screen's span.
                        return App.getInstance()
                                .getLocalDatabase()
                                .observeTradesBetweenByCategoryAndFund(startTime, endTime, category.getUuid(), fund);
                    }
                })
                .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
                    @Override
                    public Observable<Trade> call(List<Trade> trades) {
                        return Observable.from(trades);
                    }
                })
                .filter(new Func1<Trade, Boolean>() {
                    @Override
                    public Boolean call(Trade trade) {
                        // With no filters, a trade passes only if its book name matches "cb";
                        // otherwise it passes if it matches any listed name.
                        if (filters.length == 0) {
                            return AppHelper.isSameName(trade.getB(), cb);
                        } else {
                            for (String filter : filters) {
                                if (AppHelper.isSameName(filter, trade.getB())) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    }
                })
                .toList()
                .map(new Func1<List<Trade>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Trade> trades) {
                        // A new header starts whenever a trade's date differs from the previous
                        // trade's, so there is one header per day only when a day's trades arrive
                        // together.
                        tradeCount = trades.size();
                        maxTrade = null;
                        LocalDate head = null;
                        ItemData headData = null;
                        List<ItemData> result = new ArrayList<>(trades.size());
                        double amount = 0;
                        BigDecimal outcome = BigDecimal.ZERO;
                        BigDecimal income = BigDecimal.ZERO;
                        BigDecimal trans = BigDecimal.ZERO;
                        BigDecimal total = BigDecimal.ZERO;
                        for (Trade trade : trades) {
                            LocalDate current = new LocalDate(trade.getRecordTime());
                            if (head == null || !current.isEqual(head)) {
                                // Before switching days, the previous header receives its totals;
                                // for example, a day with an outcome of 30 and an income of 100
                                // gets outcome 30, income 100 and trans 0.
                                if (headData != null) {
                                    headData.putAttribute("outcome", outcome);
                                    headData.putAttribute("income", income);
                                    headData.putAttribute("trans", trans);
                                }
                                outcome = BigDecimal.ZERO;
                                income = BigDecimal.ZERO;
                                trans = BigDecimal.ZERO;
                                head = current;
                                headData = ItemDataFactory.of(head)
                                        .putAttribute("signEnable", signEnable)
                                        .setViewHolderClass(TradeHeadHolder.class);
                                headData.addTo(result);
                            }
                            BigDecimal itemAmount = new BigDecimal(trade.getAmount());
                            // type 0 = outcome, 1 = income, 2 = transfer
                            if(trade.getType() == 0){
                                outcome = outcome.add(itemAmount);
                            } else if(trade.getType() == 1){
                                income = income.add(itemAmount);
                            } else if(trade.getType() == 2){
                                trans = trans.add(itemAmount);
                            }
                            // For example, a trade on the 15th gives key 15 in mode 0, a trade in
                            // March gives key 3 in mode 1, and modes 2 and 3 put everything under
                            // 0.
                            int key = 0;
                            if (mode == 0) {
                                key = current.getDayOfMonth();
                            } else if (mode == 1) {
                                key = current.getMonthOfYear();
                            }
                            // Chart buckets add the amount of every type, including income and
                            // transfers, not only outcome.
                            BigDecimal currentAmount = ObjectUtils.defaultIfNull(dayAmounts.get(key), BigDecimal.ZERO)
                                    .add(new BigDecimal(trade.getAmount()));
                            dayAmounts.put(key, currentAmount);

                            ItemDataFactory.of(trade)
                                    .putAttribute("signEnable", signEnable)
                                    .putAttribute("category", category)
                                    .putAttribute("fund", fundMap.get(trade.getFund()))
                                    .putAttribute("tFund", fundMap.get(trade.getTFund()))
                                    .setViewHolderClass(TradeItem.class)
                                    .addTo(result);
                            // The total also sums all types. maxTrade needs a strictly larger
                            // amount, so the first of equal amounts wins and trades with amounts
                            // of 0 or less never become maxTrade.
                            total = total.add(new BigDecimal(trade.getAmount()));
                            if (amount < trade.getAmount()) {
                                amount = trade.getAmount();
                                maxTrade = trade;
                            }
                        }
                        // The loop only closes a header when the date changes, so the last day's
                        // totals are written here.
                        if (headData != null) {
                            headData.putAttribute("outcome", outcome);
                            headData.putAttribute("income", income);
                            headData.putAttribute("trans", trans);
                        }
                        totalAmount = total;
                        // In mode 0, a span in the current month counts the days up to today (12
                        // on the 12th), and a past month counts all its days (30 for a 30-day
                        // month).
                        if (mode == 0) {
                            LocalDate startDate = new LocalDate(startTime);
                            if (startDate.getYear() == today.getYear() && startDate.getMonthOfYear() == today.getMonthOfYear()) {
                                dayCount = today.getDayOfMonth();
                            } else {
                                dayCount = startDate.dayOfMonth().getMaximumValue();
                            }
                        } else if (mode == 1) {
                            LocalDate startDate = new LocalDate(startTime);
                            if (startDate.getYear() == today.getYear()) {
                                dayCount = today.getDayOfYear();
                                today.getMonthOfYear();
                            } else {
                                dayCount = startDate.dayOfYear().getMaximumValue();
                                startDate.monthOfYear().getMaximumValue();
                            }
                        } else if (mode == 2) {
                            LocalDate startDate = new LocalDate(startTime);
                            LocalDate endDate = new LocalDate(endTime);
                            // Start and end on the same day give 1, and an end before the start
                            // also gives 1.
                            dayCount = Math.max(Days.daysBetween(startDate, endDate).getDays(), 0) + 1;
                        } else if (mode == 3) {
                            LocalDate startDate = new LocalDate(startTime);
                            if (startDate.getWeekOfWeekyear() == today.getWeekOfWeekyear()
                                    && startDate.getYear() == today.getYear()) {
                                // Joda numbers Monday as 1 and Sunday as 7, so a Wednesday in the
                                // current week gives 3.
                                dayCount = today.getDayOfWeek();
                            } else {
                                dayCount = 7;
                            }
                        }

                        List<TradeSummary> summaries = new ArrayList<>();
                        // Mode 0 has one bucket per day of the start month and mode 1 has 12; in
                        // modes 2 and 3 the buckets stay default and no chart is drawn.
                        int xItems = new LocalDate(startTime).dayOfMonth().getMaximumValue();
                        if (mode == 1) {
                            xItems = 12;
                        }
                        LocalDate now = new LocalDate();
                        LocalDate pos = new LocalDate(startTime);
                        // Index to highlight, defaulting to the last bucket; in mode 0 it follows
                        // the largest day until today is reached, and today then fixes it, because
                        // midAmount -1 stops further updates.
                        int maxPos = xItems - 1;
                        double midAmount = 0;
                        // Keeps the chart maximum at least 1, or at least 5 in mode 1, so empty
                        // data still gives a usable scale.
                        double maxAmount = 1;
                        double maxBalanceAmount = 0;
                        for (int i = 0; i < xItems; i++) {
                            TradeSummary summary = new TradeSummary();
                            if (mode == 0) {
                                pos = new LocalDate(startTime).plusDays(i);
                                int day = pos.getDayOfMonth();
                                BigDecimal dayAmount = ObjectUtils.defaultIfNull(dayAmounts.get(day), BigDecimal.ZERO);
                                summary.label = pos.toString("MM / dd");
                                summary.amount = dayAmount.doubleValue();
                                summary.balance = summary.amount;
                                // Strict comparison keeps the first of equal days, and with all
                                // days at zero the highlight stays on the last bucket.
                                if (midAmount != -1 && midAmount < dayAmount.doubleValue()) {
                                    midAmount = dayAmount.doubleValue();
                                    maxPos = i;
                                }
                                if (now.isEqual(pos)) {
                                    summary.label = pos.toString("MM / dd") + " (今)";
                                    maxPos = i;
                                    midAmount = -1;
                                }
                            } else if (mode == 1) {
                                pos = new LocalDate(startTime).plusMonths(i);
                                int month = pos.getMonthOfYear();
                                double monthAmount = ObjectUtils.defaultIfNull(dayAmounts.get(month), BigDecimal.ZERO).doubleValue();
                                summary.label = (i + 1) + "月";
                                // Empty months are drawn at 0.1 so that a bar still shows, while
                                // balance keeps the real amount.
                                summary.amount = Math.max(monthAmount, 0.1);
                                summary.balance = monthAmount;
                                maxAmount = 5;
                                if (midAmount != -1 && midAmount < monthAmount) {
                                    midAmount = monthAmount;
                                    maxPos = i;
                                }
                            }
                            summaries.add(summary);
                        }
                        // There is at least one bucket, because a month has at least 28 days and
                        // mode 1 has 12.
                        double minAmount = summaries.get(0).amount;
                        maxBalanceAmount = summaries.get(0).balance;
                        for (TradeSummary summary : summaries) {
                            minAmount = Math.min(minAmount, summary.amount);
                            maxAmount = Math.max(maxAmount, summary.amount);
                            maxBalanceAmount = Math.max(maxBalanceAmount, summary.balance);
                        }
                        if (mode == 0) {
                            // These chart calls run inside the mapping step, before observeOn
                            // moves the work to the main thread.
                            BarChartController.showLineChart(binding.lineChart, summaries, minAmount, maxAmount, maxBalanceAmount, category.getType());
                            binding.lineChart.highlightValue(maxPos, 0);
                        } else if (mode == 1) {
                            BarChartController.showBarChart(binding.barChart, summaries, 0, maxAmount, category.getType());
                            binding.barChart.highlightValue(maxPos, 0);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ItemData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<ItemData> result) {
                        // Only mode 1 adds the start year to the category name.
                        if (mode == 0) {
                            binding.summaryText.setText(String.format(Locale.getDefault(),
                                    "%s", category.getName()));
                        } else if (mode == 1) {
                            binding.summaryText.setText(String.format(Locale.getDefault(),
                                    "%s ( %d 年度)", category.getName(), new LocalDate(startTime).getYear()));
                        } else if (mode == 2) {
                            binding.summaryText.setText(String.format(Locale.getDefault(),
                                    "%s", category.getName()));
                        } else if (mode == 3) {
                            binding.summaryText.setText(String.format(Locale.getDefault(),
                                    "%s", category.getName()));
                        }
                        // The whole list is replaced and redrawn on each load.
                        adapter.setItems(result);
                        adapter.notifyDataSetChanged();
                        binding.titleText.setText(AppHelper.formatAmount(totalAmount.doubleValue()));
                        binding.hintText.setText(String.valueOf(tradeCount));
                        SpannableStringBuilder subtitle = new SpannableStringBuilder();
                        AppHelper.appendSign(subtitle, 12);
                        // The average is the total divided by dayCount, rounded half up to 2
                        // places; for example, 300 over 12 days gives 25.00.
                        subtitle.append(AppHelper.formatAmount(totalAmount.divide(new BigDecimal(dayCount), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                        binding.subtitleText.setText(subtitle);
                        SpannableStringBuilder limitText = new SpannableStringBuilder();
                        AppHelper.appendSign(limitText, 12);
                        if (maxTrade != null) {
                            limitText.append(AppHelper.formatAmount(maxTrade.getAmount()));
                            // The listener reads maxTrade at click time and opens it in
                            // DetailActivity with a shared-element transition from the header
                            // panel.
                            binding.headerPanel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(TradeListActivity.this, DetailActivity.class);
                                    intent.putExtra("TRADE", maxTrade);
                                    ActivityOptions options = ActivityOptions
                                            .makeSceneTransitionAnimation(TradeListActivity.this,
                                                    binding.headerPanel, "transition_dialog");
                                    startActivityForResult(intent,
                                            0,
                                            options.toBundle());
                                }
                            });
                        } else {
                            // With no trades, the largest amount shows as "0" and the header click
                            // is removed.
                            limitText.append("0");
                            binding.headerPanel.setOnClickListener(null);
                        }
                        binding.limitText.setText(limitText);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the list keeps whatever it showed before.
                        LogUtil.info("TradeListActivity", "e: " + e.getMessage());
                    }
                });
    }

    private void updateChartVisibility() {
        // Modes 0 and 1 show a single chart; the other chart keeps its visibility from the layout,
        // and the line chart's selection listener does nothing.
        if (mode == 0) {
            binding.lineChart.setVisibility(View.VISIBLE);
            BarChartController.setupLineChart(binding.lineChart, false, false, new BarChartController.OnIndexSelectedListener() {
                @Override
                public void onIndexSelected(int position) {

                }
            });
        } else if (mode == 1) {
            binding.barChart.setVisibility(View.VISIBLE);
            BarChartController.setupBarChart(binding.barChart);
        } else if (mode == 2 || mode == 3) {
            // Modes 2 and 3 hide both charts and give rightPanel a 28dp bottom margin instead.
            binding.barChart.setVisibility(View.GONE);
            binding.lineChart.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rightPanel
                    .getLayoutParams();
            layoutParams.bottomMargin = (int) DisplayUtil.dpToPxFloat(this, 28);
            binding.rightPanel.setLayoutParams(layoutParams);
        }
    }

    private void setupRecycler() {
        // Registers the row types the mapping step uses (TradeHeadHolder and TradeItem) together
        // with CategoryLineHolder.
        adapter = new ItemAdapter(new ViewHolderRegistry()
                .register(CategoryLineHolder.class)
                .register(TradeHeadHolder.class)
                .register(TradeItem.class));
        adapter.setShowFooter(false);
        // A grid with one span lays the rows out as a single column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was set on the line above.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(
                this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("");
        AppUtils.setStatusBarPadding(this, binding.toolbar);
        binding.summaryText.setTypeface(FontLoader.getTypeface());
    }

    /**
     * The extra keys must match the ones onCreate reads; bookFilter may be null, which loadTrades
     * treats as empty.
     */
    public static void start(Context context, long start, long end, Category category, int mode, Fund fund, String bookFilter) {
        Intent intent = new Intent(context, TradeListActivity.class);
        intent.putExtra("START", start);
        intent.putExtra("END", end);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("MODE", mode);
        intent.putExtra("FUND", fund);
        intent.putExtra("BOOK_FILTER", bookFilter);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_list);
        // Missing time or mode extras fall back to 0, which means mode 0 and a span at the epoch.
        startTime = getIntent().getLongExtra("START", 0);
        endTime = getIntent().getLongExtra("END", 0);
        // The category extra is required, since loadTrades and the labels dereference it.
        category = (Category) getIntent().getSerializableExtra("CATEGORY");
        mode = getIntent().getIntExtra("MODE", 0);
        fund = (Fund) getIntent().getSerializableExtra("FUND");
        bookFilter = getIntent().getStringExtra("BOOK_FILTER");
        binding.hintText.setTypeface(FontLoader.getTypeface());
        binding.titleText.setTypeface(FontLoader.getTypeface());
        binding.subtitleText.setTypeface(FontLoader.getTypeface());
        binding.limitText.setTypeface(FontLoader.getTypeface());
        setupToolbar();
        setupRecycler();
        // The charts are configured before the first load draws into them.
        updateChartVisibility();
        loadTrades();
        // Registered last, after the first load. Paired with unregister(this) in onDestroy so refresh
        // events stop once the activity is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops refresh events, and unsubscribing stops a load that is still running
        // from touching the views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        loadTrades();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }


}
