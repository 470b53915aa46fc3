/*
 * Shows one fund's trades as a list with a fund head row and a chart row at the top, then trades
 * grouped under a header row per date, and keeps that list in step with the database and event-bus
 * refreshes. onCreate reads the fund from the intent, sets up the toolbar, FAB and adapter, and
 * then asks for a load, which reaches loadTrades through refreshHelper. loadTrades chains the
 * category, fund and trade queries, fills the lookup maps as side effects, builds ItemData rows
 * with a running balance, and diffs them into the adapter on the main thread. Refresh events
 * replace the fund field and request a new load.
 */
package com.eldaza.money.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import app.databinding.FabRecyclerBinding;

import sync.RefreshEvent;
import event.RefreshFundEvent;
import event.UpdateFabPositionEvent;

import app.fund.EmptyFundDetailHolder;
import app.fund.FundChartHolder;
import app.fund.FundDetailHeadHolder;

import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;

import text.StringUtils;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.lock.FingerActivity;
import com.eldaza.money.lock.pattern.AppConfirmPatternActivity2;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.record.RecordActivity;
import com.eldaza.money.statistics.StatisticsActivity;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

import tradelist.ToggleTask;
import tradelist.TradeHeadHolder;
import tradelist.TradeItem;

public class FundDetailActivity extends BaseActivity {

    private FabRecyclerBinding binding;
    /**
     * Built in onCreate around loadTrades, before the first requestLoad, so it must not be used
     * earlier.
     */
    private ToggleTask refreshHelper;
    private ItemAdapter adapter;

    /**
     * All reload requests go through refreshHelper, which wraps loadTrades. Only a successful
     * onNext calls finish(); onError does not.
     */
    private void requestLoad() {
        refreshHelper.setSelected(false);
    }

    /**
     * Read from the intent in onCreate and replaced by both refresh handlers; loadTrades, the FAB
     * and the menu all read the current value at the time they run, so a null fund would throw
     * there.
     */
    private Fund fund;
    /**
     * Lookup tables keyed by uuid, cleared at the start of each load and filled by the doOnNext
     * steps in loadTrades before the trade rows are built from them.
     */
    private Map<String, Fund> fundMap = new HashMap<>();
    private Map<String, Category> categoryMap = new HashMap<>();
    /**
     * Maps a yyyyMM key to the running balance seen at the first trade of that month; it is handed
     * to the chart row.
     */
    private Map<String, BigDecimal> monthAmountMap = new HashMap<>();
    /**
     * Reset to zero at the start of each load; type 0 trades add to incomeTotal and type 1 trades
     * add to outcomeTotal.
     */
    private BigDecimal incomeTotal, outcomeTotal;

    /**
     * Every view holder class that loadTrades assigns to a row is registered here; a row with an
     * unregistered class would have no holder. This must run before the first load, because onNext
     * reads and updates the adapter.
     */
    private void setupRecyclerView() {
        adapter = new ItemAdapter(new ViewHolderRegistry()
                .register(TradeItem.class)
                .register(TradeHeadHolder.class)
                .register(FundChartHolder.class)
                .register(EmptyFundDetailHolder.class)
                .register(FundDetailHeadHolder.class));
        adapter.setShowFooter(false);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setItemAnimator(new DefaultItemAnimator());
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(adapter);
    }

    /**
     * The title is left blank; the tinted back arrow navigates through onSupportNavigateUp.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable
                .ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("");
        AppUtils.setStatusBarPadding(this, binding.toolbar);
    }


    /**
     * The listener reads the fund field when it is clicked, so after a refresh it passes the
     * updated fund.
     */
    private void setupAddButton() {
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordActivity.startWithFund(FundDetailActivity.this, fund);
            }
        });
    }


    /**
     * Builds the whole list from scratch on each call, so earlier rows never carry state into a
     * new load. Results are only applied in onNext, on the main thread.
     */
    private void loadTrades() {
        // Cleared here so that categories, funds or months removed since the last load do not
        // remain in the lookups.
        fundMap.clear();
        categoryMap.clear();
        monthAmountMap.clear();
        outcomeTotal = incomeTotal = BigDecimal.ZERO;

        // Both preferences are read once per load and copied into every row; a change shows only
        // after the next load.
        boolean signEnable = preferences.getBoolean("sign_enable", false);
        boolean enableFundAmount = preferences.getBoolean("enable_fund_amount", true);

        // Because doOnNext runs before flatMap, categoryMap is filled before the funds query is
        // subscribed, and fundMap is filled before the trades query runs.
        App.getInstance().getLocalDatabase().observeCategories().doOnNext(new Action1<List<Category>>() {
            @Override
            public void call(List<Category> categories) {
                for (Category category : categories) {
                    categoryMap.put(category.getUuid(), category);
                }
            }
        }).flatMap(new Func1<List<Category>, Observable<List<Fund>>>() {
            @Override
            public Observable<List<Fund>> call(List<Category> categories) {
                return App.getInstance().getLocalDatabase().observeAllFundsByCreateTime();
            }
        }).doOnNext(new Action1<List<Fund>>() {
            @Override
            public void call(List<Fund> funds) {
                for (Fund f : funds) {
                    fundMap.put(f.getUuid(), f);
                }
            }
        }).flatMap(new Func1<List<Fund>, Observable<List<Trade>>>() {
            @Override
            public Observable<List<Trade>> call(List<Fund> funds) {
                // Queries by the uuid of the fund field as it is at subscription time.
                return App.getInstance().getLocalDatabase().observeUndeletedTradesByFund(fund.getUuid());
            }
        }).map(new Func1<List<Trade>, List<ItemData>>() {
            @Override
            public List<ItemData> call(List<Trade> trades) {
                // Row order is head, chart, then trade groups. The head is added first at index 0,
                // and the chart is inserted later at index 1.
                List<ItemData> itemDataList = new ArrayList<>();


                // title
                ItemDataFactory.of(fund).setViewHolderClass(FundDetailHeadHolder.class).addTo(itemDataList);


                BigDecimal monthOutcome = BigDecimal.ZERO;
                // With no trades, the order becomes head, empty row, and then the chart inserted
                // at index 1 gives head, chart, empty row.
                if (trades.isEmpty()) {
                    ItemDataFactory.of("")
                            .setViewHolderClass(EmptyFundDetailHolder.class).addTo(itemDataList);
                }
                // amount is the running balance passed to each trade row, starting from the fund's
                // stored amount. amountBigDecimal tracks the same walk exactly, for the month map.
                double amount = fund.getAmount();
                double amount1 = fund.getAmount();
                BigDecimal amountBigDecimal = BigDecimal.valueOf(fund.getAmount());
                LocalDate last = null;
                ItemData currentHeadItemData = null;
                BigDecimal monthIncome = monthOutcome, monthTrans = monthOutcome;

                for (Trade trade : trades) {
                    long recordTime = trade.getRecordTime();
                    LocalDate current = new LocalDate(recordTime);
                    BigDecimal amountB = BigDecimal.valueOf(trade.getAmount());
                    // The first trade seen for a month stores the balance before that trade is
                    // applied. For example, with a starting amount of 100, a first trade dated in
                    // May 2024 records 100 under "202405".
                    String key = current.toString("yyyyMM");
                    if (monthAmountMap.get(key) == null) {
                        monthAmountMap.put(key, BigDecimal.valueOf(amountBigDecimal.doubleValue()));
                    }

                    // A new header starts whenever a trade's date differs from the previous
                    // trade's date. Trades with the same date therefore share a header only if
                    // they arrive next to each other in the query's order.
                    if (last == null || !current.isEqual(last)) {
                        // Before a new header is opened, the totals gathered since the last header
                        // are written into that last header.
                        if (currentHeadItemData != null) {
                            currentHeadItemData.putAttribute("outcome", monthOutcome);
                            currentHeadItemData.putAttribute("income", monthIncome);
                            currentHeadItemData.putAttribute("trans", monthTrans);
                        }
                        // Reset after the flush, so each header's totals cover only the trades
                        // listed under it.
                        monthTrans = monthIncome = monthOutcome = BigDecimal.ZERO;

                        // header
                        currentHeadItemData = ItemDataFactory.of(current)
                                .putAttribute("signEnable", signEnable)
                                .putAttribute("targetFund", fund)
                                .setFlag1(true)
                                .setViewHolderClass(TradeHeadHolder.class);
                        currentHeadItemData.addTo(itemDataList);
                        last = current;

                    }

                    // This may be null when the trade's category uuid is not in categoryMap; the
                    // row then carries a null category.
                    Category category = categoryMap.get(trade.getCategory());
                    // calculate amount
                    double newAmount;
                    // Type 0 raises the balance and type 1 lowers it. For type 2, the balance
                    // rises when tFund is not this fund and falls when it is. Any other type
                    // leaves it unchanged. For example, 100 with a type 1 trade of 30 gives
                    // newAmount 70.
                    if (trade.getType() == 0) {
                        incomeTotal = incomeTotal.add(amountB);
                        monthOutcome = monthOutcome.add(amountB);
                        newAmount = amount + trade.getAmount();
                        amountBigDecimal = amountBigDecimal.add(amountB);
                    } else if (trade.getType() == 1) {
                        outcomeTotal = outcomeTotal.add(amountB);
                        monthIncome = monthIncome.add(amountB);
                        newAmount = amount - trade.getAmount();
                        amountBigDecimal = amountBigDecimal.subtract(amountB);
                    } else if (trade.getType() == 2) {
                        if (!StringUtils.isEqual(trade.getTFund(), fund.getUuid())) {
                            monthTrans = monthTrans.subtract(amountB);
                            newAmount = amount + trade.getAmount();
                            amountBigDecimal = amountBigDecimal.add(amountB);
                        } else {
                            monthTrans = monthTrans.add(amountB);
                            newAmount = amount - trade.getAmount();
                            amountBigDecimal = amountBigDecimal.subtract(amountB);
                        }
                    } else {
                        newAmount = amount;
                    }

                    // fundAmount2 is the balance before this trade and fundAmount1 the balance
                    // after it. In the 100 and 30 example these are 100 and 70. The fund and tFund
                    // lookups give null for uuids that are not in fundMap.
                    ItemDataFactory.of(trade).setViewHolderClass(TradeItem.class)
                            .putAttribute("signEnable", signEnable)
                            .putAttribute("category", category)
                            .putAttribute("fund", fundMap.get(trade.getFund()))
                            .putAttribute("tFund", fundMap.get(trade.getTFund()))
                            .putAttribute("fundAmount1", newAmount)
                            .putAttribute("fundAmount2", amount)
                            .putAttribute("targetFund", fund)
                            .putAttribute("enableFundAmount", enableFundAmount)
                            .addTo(itemDataList);
                    // Carries the balance forward, so the next trade starts from 70 in the
                    // example.
                    amount = newAmount;
                }

                // last item head data
                if (currentHeadItemData != null) {
                    currentHeadItemData.putAttribute("outcome", monthOutcome);
                    currentHeadItemData.putAttribute("income", monthIncome);
                    currentHeadItemData.putAttribute("trans", monthTrans);
                }

                if (!trades.isEmpty()) {
                    // The chart row gets the month map and the fund's stored amount. It is
                    // inserted at index 1, right after the head row.
                    itemDataList.add(1, ItemDataFactory.of("")
                            .putAttribute("monthAmountMap", monthAmountMap)
                            .putAttribute("fundAmount", BigDecimal.valueOf(fund.getAmount()))
                            .setViewHolderClass(FundChartHolder.class));
                } else {
                    itemDataList.add(1, ItemDataFactory.of("")
                            .putAttribute("monthAmountMap", monthAmountMap)
                            .putAttribute("fundAmount", BigDecimal.valueOf(fund.getAmount()))
                            .setViewHolderClass(FundChartHolder.class));
                }

                return itemDataList;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ItemData>>() {
            @Override
            public void onNext(List<ItemData> itemData) {
                // Diffed on the main thread against the adapter's current items, then dispatched
                // after setItems.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(adapter.getItems(), itemData), false);
                adapter.setItems(itemData);
                if (itemData.size() > 0) {
                    diffResult.dispatchUpdatesTo(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshHelper.finish();
            }

            @Override
            public void onError(Throwable e) {
                // Only logs the error; the adapter keeps whatever rows it showed before.
                Log.d("FundDetailActivity", "onError: " + e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * The fund travels as a Serializable extra under "FUND", and onCreate reads it back with
     * getSerializableExtra under the same key.
     */
    public static void start(Context context, Fund fund) {
        Intent intent = new Intent(context, FundDetailActivity.class);
        intent.putExtra("FUND", fund);
        context.startActivity(intent);
    }

    /**
     * The preference picks the bottom gravity. Any value other than start, center or end keeps the
     * gravity the layout already had. The FAB colour then follows the current book's background
     * name.
     */
    private void applyFabPosition() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.fab.getLayoutParams();
        String center = preferences.getString("fab_position_value", "end");
        switch (center) {
            case "start":
                lp.gravity = Gravity.START | Gravity.BOTTOM;
                break;
            case "center":
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                break;
            case "end":
                lp.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            default:
                break;
        }
        binding.fab.setLayoutParams(lp);
        String bgStyle = AppHelper.getBookBgName(App.currentBook);
        AppHelper.setFabColor(binding.fab, bgStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fund_detail);
        fund = (Fund) getIntent().getSerializableExtra("FUND");

        // The lock screen is shown only when all three hold: the activity was launched with an
        // appWidgetId extra, the pattern-lock preference is on, and the paid state is set.
        // Fingerprint is used when available, and the pattern screen otherwise.
        if (getIntent().hasExtra("appWidgetId") && preferences.getBoolean("lock_pattern_app_2", false) && PayStatePrefs.isMoneyPayed()) {
            if (App.fingerprintAvailable) {
                FingerActivity.launch(FundDetailActivity.this, false);
            } else {
                AppConfirmPatternActivity2.launch(FundDetailActivity.this, false);
            }
        }

        // This must be created before requestLoad is called below.
        refreshHelper = new ToggleTask(new Runnable() {
            @Override
            public void run() {
                loadTrades();
            }
        });


        setupToolbar();
        applyFabPosition();
        setupRecyclerView();
        setupAddButton();
        requestLoad();


        // Registered after the first load is requested; events posted before this point are not
        // received. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fund_detail, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Both actions pass the current fund. The method then falls through to super and returns
        // its result.
        if (id == R.id.action_edit) {
            FundRecordActivity.startEdit(this, fund);
        } else if (id == R.id.action_chart) {
            StatisticsActivity.startWithFund(this, null, false, fund);
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Reloads the fund by uuid first, so the next load starts its running balance from the stored
     * amount. Every event starts a new subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {

        App.getInstance().getLocalDatabase().observeFundByUuid(fund.getUuid()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Fund>() {
            @Override
            public void onNext(Fund fund) {
                FundDetailActivity.this.fund = fund;
                LogUtil.info("FundDetailActivity", "f a:" + fund.getAmount());

                requestLoad();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * There is no thread mode, so this runs on the poster's thread. Only an event for the same
     * uuid replaces the fund, and the list updates still land on the main thread through observeOn
     * in loadTrades.
     */
    @Subscribe
    public void onRefreshFundEvent(RefreshFundEvent event) {
        if (event.fund != null && event.fund.getUuid().equals(fund.getUuid())) {
            fund = event.fund;
            requestLoad();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Fund head rows are never treated as the same item, so they are always replaced. Trade rows
     * and date headers match when their content objects are equal, and then compare their whole
     * ItemData. The chart row, the empty row and pairs of different kinds always count as
     * different items.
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

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if(oldItems.get(oldItemPosition).getViewHolderClass().equals(FundDetailHeadHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(FundDetailHeadHolder.class)){
                return false;
            }else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeItem.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(TradeItem.class)) {
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            }else if(oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeHeadHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(TradeHeadHolder.class)){
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if(oldItems.get(oldItemPosition).getViewHolderClass().equals(FundDetailHeadHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(FundDetailHeadHolder.class)){
                return false;
            }else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeItem.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(TradeItem.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            }else if(oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeHeadHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(TradeHeadHolder.class)){
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            }
            return false;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFabPositionEvent(UpdateFabPositionEvent event) {
        applyFabPosition();
    }
}
