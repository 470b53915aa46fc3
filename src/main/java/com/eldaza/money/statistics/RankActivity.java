/*
 * Shows the trades of one type within a start–end time range as a single-column list, optionally
 * limited to one fund and a set of categories. launch packs these filters into intent extras, and
 * onCreate reads them back, builds the toolbar and adapter, then calls loadData. loadData is an
 * RxJava chain: it fills category and fund lookup maps, queries trades, filters them, wraps each
 * as a TradeItem row and hands the list to the adapter on the main thread. The sort menu item and
 * EventBus RefreshEvent both rerun loadData.
 */
package com.eldaza.money.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;

import app.databinding.RecyclerToolbarBinding3;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppUtils;
import app.util.FontLoader;
import app.util.LogUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import schedulers.SchedulerProvider;

import rx.functions.Action1;
import rx.functions.Func1;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import tradelist.TradeItem;

import sync.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RankActivity extends BaseActivity {

    private ItemAdapter adapter;
    private long startTime;
    private long endTime;
    private int type;
    /**
     * Toggled by the sort menu item; when true, loadData reverses the query's order before
     * building rows.
     */
    private boolean reverseOrder;
    private Fund fund;
    private RecyclerToolbarBinding3 binding;
    private Subscription subscription;

    /**
     * Empty means no category filter; onCreate replaces it with the set taken from the intent.
     */
    public HashSet<String> selectedCategories = new HashSet<>(32);

    /**
     * Both maps are fresh for every load. The first two stages fill them before the trade stage
     * reads them.
     */
    private void loadData() {

        // Drops the previous pipeline so a reload from sorting or a refresh event leaves only one
        // subscription feeding the adapter.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        final Map<String, Category> categoryMap = new HashMap<>();
        final Map<String, Fund> fundMap = new HashMap<>();
        // Funds marked ignore are hidden only when the preference is on and the screen is not
        // restricted to one fund; with a fund filter every matching trade stays.
        final boolean ignoreFund = preferences.getBoolean("sta_ignore_fund", false) && fund == null;
        final boolean signEnabled = preferences.getBoolean("sign_enable", false);

        subscription = App.getInstance().getLocalDatabase().observeCategories().doOnNext(new Action1<List<Category>>() {
            @Override
            public void call(List<Category> categories) {
                for (Category category :
                        categories) {
                    categoryMap.put(category.getUuid(), category);
                }
            }
        }).doOnNext(new Action1<List<Category>>() {
            @Override
            public void call(List<Category> categories) {
                for (Fund category :
                        App.getInstance().getLocalDatabase().listFundsByCreateTime()) {
                    fundMap.put(category.getUuid(), category);
                }
            }
        }).flatMap(new Func1<List<Category>, Observable<List<Trade>>>() {
            @Override
            public Observable<List<Trade>> call(List<Category> categories) {
                // Runs for each category emission, after both doOnNext steps have filled the maps
                // for that emission.
                return App.getInstance().getLocalDatabase().observeTradesBetweenByTypeFundSorted(startTime, endTime, type, fund, 1);
            }
        }).map(new Func1<List<Trade>, List<ItemData>>() {
            @Override
            public List<ItemData> call(List<Trade> trades) {

                if (reverseOrder) {
                    // Reverses the list returned by the query in place.
                    Collections.reverse(trades);
                }

                List<ItemData> items = new ArrayList<>(trades.size());

                for (Trade trade : trades) {

                    // Transfers (type 2) are matched against the "m_transfer" key instead of a
                    // category id. For example, if only one category id is selected, trades with
                    // that id stay, while transfers and other categories are dropped.
                    if (selectedCategories.size() > 0) {
                        if (trade.getType() == 2) {
                            if (!selectedCategories.contains("m_transfer")) {
                                continue;
                            }
                        } else {
                            if (!selectedCategories.contains(trade.getCategory())) {
                                continue;
                            }
                        }
                    }

                    if(ignoreFund){
                        // A trade whose fund id is not in fundMap is kept.
                        Fund fund = fundMap.get(trade.getFund());
                        if(fund != null && fund.getIgnore()){
                            continue;
                        }
                    }

                    // Each row carries the resolved category, source fund and target fund (null
                    // where an id is not in a map), plus the signEnable preference, for TradeItem
                    // to render.
                    ItemDataFactory
                            .of(trade)
                            .putAttribute("signEnable", signEnabled)
                            .putAttribute("category", categoryMap.get(trade.getCategory()))
                            .putAttribute("fund", fundMap.get(trade.getFund()))
                            .putAttribute("tFund", fundMap.get(trade.getTFund()))
                            .setFlag1(false)
                            .setViewHolderClass(TradeItem.class)
                            .addTo(items);
                }
                return items;
            }
        }).observeOn(SchedulerProvider.mainThread()).subscribe(new Observer<List<ItemData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<ItemData> items) {
                // Replaces all rows at once and redraws the whole list.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                // Errors are only logged; the list keeps showing its previous rows.
                LogUtil.errorWithThrowable(RankActivity.this.getClass().getSimpleName(),
                        "fetch error", t);
            }
        });
    }

    /**
     * Keys must match those read in onCreate. fund may be null for all funds, and the category set
     * travels as a Serializable HashSet.
     */
    public static void launch(Context context, long s, long e, int type, Fund fund, HashSet<String> selectedCategories) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("START", s);
        intent.putExtra("END", e);
        intent.putExtra("TYPE", type);
        intent.putExtra("FUND", fund);
        intent.putExtra("SELECTED", selectedCategories);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rank);
        // Missing time or type extras fall back to 0, and type 0 selects the expense title.
        startTime = getIntent().getLongExtra("START", 0);
        endTime = getIntent().getLongExtra("END", 0);
        type = getIntent().getIntExtra("TYPE", 0);
        fund = (Fund) getIntent().getSerializableExtra("FUND");
        selectedCategories = (HashSet<String>) getIntent().getSerializableExtra("SELECTED");
        // Extras must be read before setupToolbar, which picks the title from type. setupRecycler
        // must run before loadData because the result callback writes into adapter.
        setupToolbar();
        setupRecycler();
        loadData();
        // Registered after the first load; each RefreshEvent then reloads on the main thread until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void setupRecycler() {
        final ViewHolderRegistry registry = new ViewHolderRegistry()
                .register(TradeItem.class);

        adapter = new ItemAdapter(registry);
        adapter.setShowFooter(false);
        // A one-column grid, which lays out like a vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51);
        actionBar.setHomeAsUpIndicator(upArrow);
        // The action bar title is blanked so only the custom titleView shows text.
        actionBar.setTitle("");
        AppUtils.setStatusBarPadding(this, binding.toolbar);
        binding.titleView.setTypeface(FontLoader.getTypeface());
        // Type 0 gets the expense-ranking title and type 1 the income-ranking title; any other
        // type leaves titleView with the layout's text.
        switch (type){
            case 0:
                binding.titleView.setText("支出排行榜");
                break;

            case 1:
                binding.titleView.setText("收入排行榜");

                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sort, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending query from calling into the adapter after the screen is
        // gone.
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_sort){
            // Each tap flips the direction and rebuilds the list from a new query rather than
            // reversing the current rows.
            reverseOrder = !reverseOrder;
            loadData();
        }
        return super.onOptionsItemSelected(item);
    }
}
