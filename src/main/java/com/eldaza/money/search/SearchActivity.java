/*
 * Searches and filters the trades of the current book and shows them grouped by day under a
 * summary row of totals. Typing, applying the drawer's selection, and refresh or data-change
 * events all go through requestRefresh, which hands a forced flag to debouncer; its Runnable calls
 * loadTrades, which rebuilds the category and fund lookup maps, queries trades, filters them by
 * book, keywords and selected categories, then builds rows and a diff for tradeAdapter. The drawer
 * list in filterAdapter holds the date-range row and the category tiles; loadCategoryFilters
 * rebuilds it, and applySelectedFilters reads the ticked tiles back into selectedCategoryUuids.
 * startTime, endTime and the selection are shared by both paths.
 */
package com.eldaza.money.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import tradelist.DateHeadHolder;
import tradelist.ToggleTask;
import tradelist.TradeItem;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;

import rx.Observable;
import rx.Observer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;
import app.util.ViewUtils;

import rx.functions.Action1;
import rx.functions.Func1;

import schedulers.SchedulerProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import app.databinding.DrawerListBinding;

import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;

import sync.RefreshEvent;
import sync.DataChangedEvent;

import ui.holder.CategoryHeadHolder;
import ui.holder.CategoryItemHolder;
import ui.holder.SearchBookHolder;
import ui.holder.SearchResultHolder;

import app.statistics.holder.ItemTypeBinder;

import base.BaseActivity;

import text.StringUtils;
import time.DateUtils;

public class SearchActivity extends BaseActivity {

    private DrawerListBinding binding;

    /**
     * Rows of the result list: one summary row first, then date headers and trade rows. The list
     * is replaced wholesale on each loadTrades pass.
     */
    private ItemAdapter tradeAdapter;
    /**
     * Rows of the filter drawer. flag1 on its category tiles marks a tile as ticked, and
     * applySelectedFilters reads that flag.
     */
    private ItemAdapter filterAdapter;

    /**
     * Written in loadTrades' map step and dispatched by its subscriber. Each reload overwrites it,
     * so it only pairs with the list built in the same pass.
     */
    private DiffUtil.DiffResult diffResult;

    /**
     * requestRefresh stores the forced flag here via setSelected. The Runnable reads it back from
     * selected when it calls loadTrades, and loadTrades calls finish once the rows are shown.
     */
    private ToggleTask debouncer;
    /**
     * Range bounds in epoch millis, with 0 meaning unset. The trade query only narrows by date
     * when both bounds are above 0.
     */
    private long startTime;
    private long endTime;
    /**
     * Category passed in through the CATEGORY extra. loadCategoryFilters ticks its tile when it
     * rebuilds the drawer, and clearFilters sets it back to null.
     */
    private Category selectedCategory;
    private int resultCount;
    /**
     * Uuid lookups that each loadTrades pass rebuilds. The keyword search reads them, and so do
     * the category and fund attributes on trade rows.
     */
    private Map<String, Fund> fundMap = new HashMap<>();
    private Map<String, Category> categoryMap = new HashMap<>();
    /**
     * Filled by loadCategoryFilters so that a non-default book's stored ids can be turned into
     * categories.
     */
    private Map<String, Category> filterCategoryMap = new HashMap<>();
    /**
     * The drawer grid has twice this many columns, which is 4. Full-width rows span all four, and
     * each category tile takes one.
     */
    private int defaultSpanCount = 2;
    private List<Book> books = new ArrayList<>();
    /**
     * Category uuids the trades must match, plus the m_transfer marker for transfers. An empty set
     * means no category filtering.
     */
    private HashSet<String> selectedCategoryUuids = new HashSet<>(32);

    /**
     * 根据当前账本加载筛选面板中的日期和分类
     */
    private void loadCategoryFilters() {
        // Cleared before the query so that categories gone since the last build don't stay in the
        // map.
        filterCategoryMap.clear();
        App.getInstance().getLocalDatabase().observeCategories()
                .doOnNext(new Action1<List<Category>>() {
                    @Override
                    public void call(List<Category> categories) {
                        for (Category category : categories) {
                            filterCategoryMap.put(category.getUuid(), category);
                        }
                    }
                })
                .map(new Func1<List<Category>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Category> categories) {
                        List<ItemData> itemDataList = new ArrayList<>();
                        List<ItemData> receiveItemDataList = new ArrayList<>();
                        // The first row is the date range. Each bound is formatted as yyyy-MM-dd,
                        // or passed as null when it is 0, and dateClickListener is attached so the
                        // row can open the pickers.
                        ItemDataFactory.of("")
                                .putAttribute("startTime", startTime == 0 ? null : DateUtils.format(startTime, "yyyy-MM-dd"))
                                .putAttribute("endTime", endTime == 0 ? null : DateUtils.format(endTime, "yyyy-MM-dd"))
                                .putAttribute("callback", dateClickListener)
                                .setViewHolderClass(SearchDateViewHolder.class)
                                .addTo(itemDataList);
                        Book currentBook = App.getInstance().currentBook;

                        // 给出各个分类
                        ItemDataFactory.of("\u652f\u51fa")
                                .setViewHolderClass(CategoryHeadHolder.class)
                                .addTo(itemDataList);

                        // A non-default book lists exactly the category ids stored in its two
                        // pipe-separated strings, in stored order: getC fills the first group and
                        // getC2 the second. For example, "a|b" gives tile a and then tile b. The
                        // default book instead shows every category that is not deleted and has a
                        // hideTime of 0.
                        if (!currentBook.isDefaultBook()) {
                            String c = StringUtils.defaultString(currentBook.getC());
                            String[] cs = StringUtils.split(c, "|");
                            List<String> cList = new ArrayList<>(Arrays.asList(cs));
                            for (String cid : cList) {
                                Category category = filterCategoryMap.get(cid);
                                // flag1 is set only from selectedCategory, not from
                                // selectedCategoryUuids, so a rebuild ticks at most that one tile.
                                ItemDataFactory.of(category)
                                        .setViewHolderClass(CategoryItemHolder.class)
                                        .setFlag1(selectedCategory != null && category.getUuid().equals(selectedCategory.getUuid()))
                                        .addTo(itemDataList);
                            }

                            c = StringUtils.defaultString(currentBook.getC2());
                            String[] c2s = StringUtils.split(c, "|");
                            List<String> c2List = new ArrayList<>(Arrays.asList(c2s));
                            for (String cid : c2List) {
                                Category category = filterCategoryMap.get(cid);
                                ItemDataFactory.of(category)
                                        .setViewHolderClass(CategoryItemHolder.class)
                                        .setFlag1(selectedCategory != null && category.getUuid().equals(selectedCategory.getUuid()))
                                        .addTo(receiveItemDataList);
                            }
                        } else {
                            // 显示支出和收入的分类
                            for (Category category : categories) {
                                if (category.getIsDelete()) {
                                    continue;
                                }
                                if (category.getHideTime() != 0) {
                                    continue;
                                }
                                // Type 0 goes to the first group and type 1 to the second. A
                                // category of any other type gets no tile.
                                if (category.getType() == 0) {
                                    ItemDataFactory.of(category)
                                            .setViewHolderClass(CategoryItemHolder.class)
                                            .setFlag1(selectedCategory != null && category.getUuid().equals(selectedCategory.getUuid()))
                                            .addTo(itemDataList);
                                } else if (category.getType() == 1) {
                                    ItemDataFactory.of(category)
                                            .setViewHolderClass(CategoryItemHolder.class)
                                            .setFlag1(selectedCategory != null && category.getUuid().equals(selectedCategory.getUuid()))
                                            .addTo(receiveItemDataList);
                                }
                            }
                        }

                        // 显示收入的
                        receiveItemDataList.add(0, ItemDataFactory.of("\u6536\u5165")
                                .setViewHolderClass(CategoryHeadHolder.class));

                        // The second group's header was placed at index 0 of its own list, so here
                        // it lands right after the first group's tiles.
                        itemDataList.addAll(receiveItemDataList);
                        // 显示转账
                        itemDataList.add(ItemDataFactory.of("\u5176\u4ed6")
                                .setViewHolderClass(CategoryHeadHolder.class));
                        // The last tile has no category. Its stringParam1, m_transfer, is what
                        // applySelectedFilters adds when the tile is ticked, and what the trade
                        // filter checks for transfers.
                        itemDataList.add(ItemDataFactory.of(null)
                                .setStringParam1("m_transfer")
                                .setViewHolderClass(CategoryItemHolder.class));
                        return itemDataList;
                    }
                })
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<List<ItemData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<ItemData> itemDataList) {
                        // A full notify follows setItems because the whole drawer list is
                        // replaced.
                        filterAdapter.setItems(itemDataList);
                        filterAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.errorWithThrowable("SearchActivity", "f c", e);
                    }
                });
    }

    private void requestRefresh(boolean forced) {
        // Every reload goes through here. forced reaches loadTrades and decides whether the result
        // list scrolls back to the top.
        debouncer.setSelected(forced);
    }

    private void setupRecyclerViews() {
        tradeAdapter = new ItemAdapter(new ViewHolderRegistry()
                .register(TradeItem.class)
                .register(DateHeadHolder.class)
                .register(SearchResultHolder.class)
                .register(ItemTypeBinder.class));
        tradeAdapter.setShowFooter(false);
        // Results are shown in a vertical list, with ivImage set as its empty view.
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.secondRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.secondRecyclerView.setHasFixedSize(true);
        binding.secondRecyclerView.setAdapter(tradeAdapter);
        binding.secondRecyclerView.setEmptyView(binding.ivImage);

        filterAdapter = new ItemAdapter(new ViewHolderRegistry()
                .register(SearchBookHolder.class)
                .register(SearchDateViewHolder.class)
                .register(CategoryItemHolder.class)
                .register(CategoryHeadHolder.class));
        filterAdapter.setShowFooter(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, defaultSpanCount * 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header, date and book rows span the full width. Everything else, which means the
                // category tiles, fills one column each, giving four tiles per row.
                if (filterAdapter.getItems().get(position).getViewHolderClass()
                        == CategoryHeadHolder.class) {
                    return defaultSpanCount * 2;
                }
                if (filterAdapter.getItems().get(position).getViewHolderClass()
                        == SearchDateViewHolder.class) {
                    return defaultSpanCount * 2;
                }
                if (filterAdapter.getItems().get(position).getViewHolderClass()
                        == SearchBookHolder.class) {
                    return defaultSpanCount * 2;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(filterAdapter);

        // Must run after filterAdapter is assigned above, because the subscriber writes into it.
        loadCategoryFilters();
    }

    private void setupSearchInput() {
        // debouncer must exist before the first requestRefresh in onCreate, which is why onCreate
        // calls setupSearchInput before that request.
        debouncer = new ToggleTask(new Runnable() {
            @Override
            public void run() {
                loadTrades(debouncer.selected);
            }
        });
        binding.ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, so this tap also hides the button and
                // triggers a reload.
                binding.etInput.setText("");
            }
        });
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text. Every edit requests a forced
                // reload.
                ViewUtils.setGone(binding.ibMenu, StringUtils.isEmpty(s.toString()));
                requestRefresh(true);
            }
        });
    }

    private void setupFilterButtons() {
        ArrayAdapter<?> adapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, getResources().getStringArray(R.array.sort));
        adapter.setDropDownViewResource(R.layout.view_spinner_drop);

        binding.tvSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer from the end side and hides the keyboard.
                binding.drawerLayout.openDrawer(Gravity.END);
                AppUtils.hideKeyboard(binding.etInput);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnCancel closes the drawer and then applies the ticked tiles, which requests a
                // forced reload.
                binding.drawerLayout.closeDrawers();
                applySelectedFilters();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnConfirm resets the range and selection and rebuilds the drawer. No reload is
                // requested here.
                clearFilters();
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The back arrow is tinted with color51 and the title is left empty. onSupportNavigateUp
        // handles the tap.
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("");
        AppUtils.setStatusBarPadding(this, binding.toolbar);
    }

    private void loadTrades(boolean forced) {
        // The keywords and the sign setting are read once per reload, and the steps below capture
        // them.
        String input = binding.etInput.getText().toString();
        final boolean useSearch = !StringUtils.isEmpty(input);
        boolean signEnable = preferences.getBoolean("sign_enable", false);
        // Both maps are emptied here and refilled by the doOnNext steps below.
        fundMap.clear();
        categoryMap.clear();
        // Only trades whose book matches this stored id, per AppHelper.isSameName, are kept.
        String cb = preferences.getString("cb", null);

        // The chain reads categories, then funds, then trades, in that order. Both lookup maps are
        // therefore filled before any trade reaches the filters.
        App.getInstance().getLocalDatabase().observeCategories()
                .doOnNext(new Action1<List<Category>>() {
                    @Override
                    public void call(List<Category> categories) {
                        for (Category category : categories) {
                            categoryMap.put(category.getUuid(), category);
                        }
                    }
                })
                .flatMap(new Func1<List<Category>, Observable<List<Fund>>>() {
                    @Override
                    public Observable<List<Fund>> call(List<Category> categories) {
                        return App.getInstance().getLocalDatabase().observeUndeletedFunds();
                    }
                })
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
                        // Only a full range narrows the query. With a single bound or none, the
                        // sorted-by-0 query is used, so one bound on its own has no effect here.
                        if (startTime > 0 && endTime > 0) {
                            return App.getInstance().getLocalDatabase()
                                    .observeTradesBetween(startTime, endTime);
                        }
                        return App.getInstance().getLocalDatabase().observeUndeletedTradesSortedBy(0);
                    }
                })
                .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
                    @Override
                    public Observable<Trade> call(List<Trade> trades) {
                        // Flattened to single trades so each filter sees one trade at a time;
                        // toList gathers them back into a list.
                        return Observable.from(trades);
                    }
                })
                .filter(new Func1<Trade, Boolean>() {
                    @Override
                    public Boolean call(Trade trade) {
                        if (AppHelper.isSameName(trade.getB(), cb)) {
                            return true;
                        }
                        return false;
                    }
                })
                .filter(new Func1<Trade, Boolean>() {
                    @Override
                    public Boolean call(Trade trade) {
                        // 搜索：金额、备注、分类或账户名包含任一关键字即命中
                        if (useSearch) {
                            boolean search = false;
                            // Keywords are split on spaces. A trade matches when any one keyword
                            // appears in its amount's string form, its remark, its category name,
                            // or either fund's name. For example, the input "taxi 12" keeps a
                            // trade of amount 120 with an unrelated remark, because "120" contains
                            // "12".
                            String[] texts = StringUtils.split(input, " ");
                            for (String text : texts) {
                                // Null remarks and names become empty strings, and a missing
                                // category or fund simply doesn't match.
                                Category category = categoryMap.get(trade.getCategory());
                                Fund fund = fundMap.get(trade.getFund());
                                Fund tFund = fundMap.get(trade.getTFund());
                                if (String.valueOf(trade.getAmount()).contains(text) ||
                                        StringUtils.contains(StringUtils.defaultString(trade.getRemark()), text) ||
                                        (category != null && StringUtils.contains(StringUtils.defaultString(category.getName()), text)) ||
                                        (fund != null && StringUtils.contains(StringUtils.defaultString(fund.getName()), text)) ||
                                        (tFund != null && StringUtils.contains(StringUtils.defaultString(tFund.getName()), text))) {
                                    search = true;
                                } else {
                                    search = false;
                                }
                                // The loop stops at the first hit, so search stays true.
                                if (search) {
                                    break;
                                }
                            }
                            return search;
                        }
                        return true;
                    }
                })
                .filter(new Func1<Trade, Boolean>() {
                    @Override
                    public Boolean call(Trade trade) {
                        // 过滤
                        if (selectedCategoryUuids.size() > 0) {
                            // Type 2 trades pass only when the m_transfer tile was ticked,
                            // whatever their category.
                            if (trade.getType() == 2) {
                                if (selectedCategoryUuids.contains("m_transfer")) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                            // Other trades pass when their category uuid was ticked.
                            return selectedCategoryUuids.contains(trade.getCategory());
                        } else {
                            return true;
                        }
                    }
                })
                .toList()
                .doOnNext(new Action1<List<Trade>>() {
                    @Override
                    public void call(List<Trade> trades) {
                        // Count of all trades left after the filters, taken from the collected
                        // list.
                        resultCount = trades.size();
                    }
                })
                .take(500)
                .map(new Func1<List<Trade>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Trade> trades) {
                        List<ItemData> itemDataList = new ArrayList<>();
                        LocalDate tempDate = null;
                        BigDecimal outCome, income, trans;
                        outCome = income = trans = BigDecimal.ZERO;
                        int count = 0;
                        for (Trade trade : trades) {
                            long time = trade.getRecordTime();
                            LocalDate localDate = new LocalDate(time);
                            // A date header is added whenever a trade's local day differs from the
                            // previous trade's. Same-day trades therefore share one header only
                            // when they are adjacent. For example, two trades on day 3 and one on
                            // day 4 give header, trade, trade, header, trade.
                            if (tempDate == null || !localDate.isEqual(tempDate)) {
                                // 显示日期列表
                                ItemDataFactory.of(localDate)
                                        .setFlag1(true)
                                        .setViewHolderClass(DateHeadHolder.class)
                                        .addTo(itemDataList);
                                tempDate = localDate;
                            }

                            // Amounts are summed as BigDecimal by type: 0 feeds outcome, 1 feeds
                            // income and 2 feeds transfers. Any other type adds only to the count.
                            if (trade.getType() == 0) {
                                outCome = outCome.add(BigDecimal.valueOf(trade.getAmount()));
                            } else if (trade.getType() == 1) {
                                income = income.add(BigDecimal.valueOf(trade.getAmount()));
                            } else if (trade.getType() == 2) {
                                trans = trans.add(BigDecimal.valueOf(trade.getAmount()));
                            }
                            count++;
                            Category category = categoryMap.get(trade.getCategory());

                            // Each trade row carries its category, fund and transfer fund from the
                            // maps, each null when absent, plus the sign setting.
                            ItemDataFactory.of(trade)
                                    .setViewHolderClass(TradeItem.class)
                                    .putAttribute("signEnable", signEnable)
                                    .putAttribute("category", category)
                                    .putAttribute("fund", fundMap.get(trade.getFund()))
                                    .putAttribute("tFund", fundMap.get(trade.getTFund()))
                                    .addTo(itemDataList);
                        }

                        // The summary row is inserted at index 0 after the loop, because the
                        // totals are only known then. In the day example above, the list ends with
                        // six rows.
                        itemDataList.add(0,
                                ItemDataFactory.of("")
                                        .putAttribute("allIncome", income)
                                        .putAttribute("count", count)
                                        .putAttribute("allOutcome", outCome)
                                        .putAttribute("allTrans", trans)
                                        .setViewHolderClass(SearchResultHolder.class));
                        // The diff runs before the switch to the main thread and compares against
                        // tradeAdapter's items as they are at this moment. Move detection is off.
                        diffResult = DiffUtil.calculateDiff(new TradeDiffCallback(tradeAdapter.getItems(), itemDataList), false);

                        return itemDataList;
                    }
                })
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Action1<List<ItemData>>() {
                    @Override
                    public void call(List<ItemData> itemDataList) {
                        // A pass that finishes after the activity is destroyed is dropped.
                        if (isDestroyed()) {
                            return;
                        }
                        // The items are swapped in first and the stored diff is dispatched after,
                        // so the updates match the new list. Forced passes also jump back to the
                        // top.
                        tradeAdapter.setItems(itemDataList);
                        if (itemDataList.size() > 0) {
                            diffResult.dispatchUpdatesTo(tradeAdapter);
                            if (forced) {
                                ((LinearLayoutManager) binding.secondRecyclerView.getLayoutManager())
                                        .scrollToPositionWithOffset(0, 0);
                            }
                        } else {
                            tradeAdapter.notifyDataSetChanged();
                        }
                        // Tells debouncer that this pass is done.
                        debouncer.finish();
                    }
                });
    }

    private void clearFilters() {
        // Resets the selection and the range to their unset values, then rebuilds the drawer so
        // its tiles and date row show that.
        selectedCategory = null;
        selectedCategoryUuids.clear();
        startTime = 0;
        endTime = 0;
        loadCategoryFilters();
    }

    private void applySelectedFilters() {
        selectedCategoryUuids.clear();
        // Only ticked category tiles count. The m_transfer tile has no content and adds its
        // stringParam1; every other tile adds its category's uuid.
        for (ItemData data : filterAdapter.getItems()) {
            if (data.isFlag1() && data.getViewHolderClass() == CategoryItemHolder.class) {
                if (data.getContent() == null) {
                    selectedCategoryUuids.add(data.getStringParam1());
                } else {
                    selectedCategoryUuids.add(((Category) data.getContent()).getUuid());
                }
            }
        }
        requestRefresh(true);
    }

    public static void launch(Context context) {
        // No extra is passed, so the screen opens with no preselected category and the input
        // focused.
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_search, null, false);
        setContentView(binding.getRoot());
        // A category passed in by the caller is preselected twice: in the trade filter, and in the
        // drawer through selectedCategory.
        selectedCategory = (Category) getIntent().getSerializableExtra("CATEGORY");
        if (selectedCategory != null) {
            selectedCategoryUuids.add(selectedCategory.getUuid());
            AppUtils.hideKeyboard(binding.etInput);
        } else {
            binding.etInput.requestFocus();
        }
        // Order matters. The drawer list needs the adapters from setupRecyclerViews, and
        // requestRefresh needs debouncer from setupSearchInput.
        setupToolbar();
        setupFilterButtons();
        setupRecyclerViews();
        setupSearchInput();

        requestRefresh(true);

        // Registered last and unregistered in onDestroy. Both event handlers run on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // The event's reload flag becomes the forced flag.
        requestRefresh(event.reload);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncSuccessEvent(DataChangedEvent event) {
        // Synced data always triggers a forced reload.
        requestRefresh(true);
    }

    private void showDatePicker(final boolean startTimeClick) {
        // The picker opens on today and can't go past today. An end pick can't go before the
        // start, and a start pick can't go past the end.
        final DateTime now = DateTime.now();
        DateTime dateTime = new DateTime();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The end date is set at the day's last millisecond, as the export's ranges are, so
                // trades on that day fall inside. Picking day 5 gives 23:59:59.999 on day 5.
                // DatePicker months are 0-based, hence month + 1.
                DateTime d = new DateTime(year, month + 1, dayOfMonth, 0, 0).millisOfDay().withMaximumValue();
                if (startTimeClick) {
                    d = new DateTime(year, month + 1, dayOfMonth, 0, 0);
                }
                if (startTimeClick) {
                    // The start is midnight of the chosen day in the default time zone.
                    startTime = d.getMillis();
                } else {
                    endTime = d.getMillis();
                }

                if (startTime != 0 && endTime != 0) {
                    Days.daysBetween(new LocalDate(startTime), new LocalDate(endTime)).getDays();
                }
                // Only the drawer's date row is rebuilt here. The trades reload when the selection
                // is applied.
                loadCategoryFilters();
            }
        }, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        datePickerDialog.setTitle("");
        datePickerDialog.getDatePicker().setMaxDate(now.getMillis());

        if (!startTimeClick && startTime != 0) {
            datePickerDialog.getDatePicker().setMinDate(startTime);
        }
        if (startTimeClick && endTime != 0) {
            // When an end bound exists, it replaces today as the start picker's upper limit.
            datePickerDialog.getDatePicker().setMaxDate(endTime);
        }

        datePickerDialog.show();
    }

    /**
     * Matches rows across reloads: trade rows by their Trade, date headers by their day, and the
     * summary row always with the summary row. Rows of different kinds never match.
     */
    private class TradeDiffCallback extends DiffUtil.Callback {
        private List<ItemData> oldItems;
        private List<ItemData> newItems;

        private TradeDiffCallback(List<ItemData> oldItems, List<ItemData> newItems) {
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
            if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeItem.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(TradeItem.class)) {
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(DateHeadHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(DateHeadHolder.class)) {
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(SearchResultHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(SearchResultHolder.class)) {
                // There is only one summary row, so it always counts as the same item.
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if ((oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeItem.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(TradeItem.class)) ||
                    (oldItems.get(oldItemPosition).getViewHolderClass().equals(DateHeadHolder.class)
                            && newItems.get(newItemPosition).getViewHolderClass().equals(DateHeadHolder.class))) {
                // Trade and date rows compare their whole ItemData.
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(SearchResultHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(SearchResultHolder.class)) {
                // The summary contents are always reported as changed, so the row rebinds with the
                // new totals on every reload.
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Handed to the date row through its callback attribute. Start and end clicks open the picker
     * for the matching bound.
     */
    private SearchDateViewHolder.DateClickListener dateClickListener = new SearchDateViewHolder.DateClickListener() {
        @Override
        public void onEndTimeClick(View view) {
            showDatePicker(false);
        }

        @Override
        public void onStartTimeClick(View view) {
            showDatePicker(true);
        }
    };


}
