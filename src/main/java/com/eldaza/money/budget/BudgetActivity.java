/*
 * Shows one month's budgets for a book as a list: a head row for the overall budget (or a row to
 * add one), a title row, one row per category budget with the amount spent, and a final add row.
 * loadBudgets reads the categories, then the book's budgets (from the local database for the
 * default book, otherwise parsed from the book's own budget string), sums matching trades over the
 * month or custom cycle, and gives the rows to the adapter on the main thread. Every row shares
 * one callback, which opens the editor or, without the purchase flag, the payment screen. Deletes
 * and edits post refresh events, and this activity handles them by reloading.
 */
package com.eldaza.money.budget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.list.BudgetHolder;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;

import app.budget.ui.BudgetAddHolder;
import app.budget.ui.BudgetAllAddHolder;
import app.budget.ui.BudgetHeadHolder;
import app.budget.ui.BudgetTitleHolder;
import app.databinding.AbstractEmptyToolbarListBinding;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.FontLoader;
import app.util.LogUtil;
import app.util.ViewUtils;

import rx.Subscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.functions.Func1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import base.BaseActivity;

import org.apache.commons.lang3.StringUtils;

import events.RefreshBookEvent;
import events.RefreshBudgetEvent;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BudgetActivity extends BaseActivity {

  private AbstractEmptyToolbarListBinding binding;

  /**
   * Month being shown; taken from the "DATE" extra and set to today in onCreate when absent.
   */
  private LocalDate date;

  private ItemAdapter adapter;

  private LocalDate today;

  /**
   * True when date is in today's year and month; passed to the head row. Example: today on day 20
   * of month 3 and date on day 5 of month 3 of the same year gives true, while the same month a
   * year earlier gives false.
   */
  private boolean isCurrentMonth;

  /**
   * Category lookup by uuid, filled on each category emission in loadBudgets and read when naming
   * budget rows; entries are added or replaced but never cleared.
   */
  private Map<String, Category> categoryMap = new HashMap<>();

  /**
   * Spending per budgeted category, keyed by getC(); only budgets whose getO() is not -1 get an
   * entry, so trades in other categories only affect the overall total.
   */
  private Map<String, BigDecimal> outcomeMap = new HashMap<>();

  /**
   * Categories whose budget has getH() set; their trades are left out of the overall total but
   * still counted on their own row.
   */
  private List<String> excludedCategories = new ArrayList<>();

  private Book book;

  /**
   * Used by every row built here. Without the purchase flag every click goes to PayActivity.
   * Otherwise the add rows open the editor with type 0 (pick a category) or -1 (the "all" budget),
   * rows with flag1 set edit their Budget, using -1 when getC() is "all", and any other row
   * reopens this screen for its "date" attribute.
   */
  private BudgetHolder.BudgetCallback callback = new BudgetHolder.BudgetCallback() {

    @Override
    public void onItemClick(View v, ItemData<?> itemData) {
      if (PayStatePrefs.isMoneyPayed()) {
        if (itemData.getViewHolderClass() == BudgetAddHolder.class) {
          BudgetRecordActivity.start(BudgetActivity.this, null, 0, book);
        } else if (itemData.getViewHolderClass() == BudgetAllAddHolder.class) {
          BudgetRecordActivity.start(BudgetActivity.this, null, -1, book);
        } else if (itemData.isFlag1()) {
          Budget budget = (Budget) itemData.getContent();
          BudgetRecordActivity.start(BudgetActivity.this, budget,
              StringUtils.equals(budget.getC(), "all") ? -1 : 0, book);
        } else {
          LocalDate date = itemData.getAttribute("date", LocalDate.class);
          start(BudgetActivity.this, date, book);
        }
      } else {
        PayActivity.open(BudgetActivity.this);
      }
    }

    @Override
    public void onItemLongClick(View v, Budget budget) {
      showDeleteDialog(budget);
    }
  };

  /**
   * Asks for confirmation, then deletes the budget. In either branch the RefreshBudgetEvent posted
   * afterwards makes this screen reload.
   */
  private void showDeleteDialog(final Budget budget) {
    new AlertDialog.Builder(this)
        .setTitle("提示")
        .setMessage("是否删除该预算").setPositiveButton("删除", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Non-default books store budgets serialized inside the book, so the list is parsed, the
        // first entry equal to budget by Budget.equals is removed, and the book is rewritten,
        // stamped and marked unsynced; the default book's budget is soft-deleted in the database
        // instead.
        if (!book.isDefaultBook()) {
          List<Budget> budgets = AppUtils.parseBudgets(book.getB());
          budgets.remove(budget);
          book.setB(AppUtils.serializeBudgets(budgets));
          book.setUt(System.currentTimeMillis());
          book.setIsSync(false);
          App.getInstance().getLocalDatabase().updateBook(book);
        } else {
          App.getInstance().getLocalDatabase().softDeleteBudget(budget);
        }
        EventBus.getDefault().post(new RefreshBudgetEvent());
      }
    }).setNegativeButton("取消", null).show();
  }

  /**
   * Every row type built in loadBudgets and loadPreviewBudgets must be registered here for the
   * adapter to bind it; the footer is turned off.
   */
  private void setupRecyclerView() {
    adapter = new ItemAdapter(new ViewHolderRegistry()
        .register(BudgetHolder.class)
        .register(BudgetTitleHolder.class)
        .register(BudgetHeadHolder.class)
        .register(BudgetAllAddHolder.class)
        .register(BudgetAddHolder.class));
    adapter.setShowFooter(false);
    binding.list.setLayoutManager(new LinearLayoutManager(this));
    binding.list.setItemAnimator(new DefaultItemAnimator());
    binding.list.setHasFixedSize(true);
    binding.list.setAdapter(adapter);
  }

  /**
   * Book is required, because onCreate, finish and loadBudgets dereference it; a null date means
   * the current month.
   */
  public static void start(Context context, LocalDate date, Book book) {
    Intent intent = new Intent(context, BudgetActivity.class);
    intent.putExtra("DATE", date);
    intent.putExtra("BOOK", book);
    context.startActivity(intent);
  }

  /**
   * For a non-default book, leaving always posts RefreshBookEvent; if the book already has a
   * database id it is also stamped, marked unsynced and saved, and RefreshBudgetEvent is posted.
   * The default book posts nothing.
   */
  @Override
  public void finish() {
    super.finish();
    if (book.isDefaultBook()) {
      return;
    }
    if (book.getId() != null) {
      book.setIsSync(false);
      book.setUt(System.currentTimeMillis());
      App.getInstance().getLocalDatabase().updateBook(book);
      EventBus.getDefault().post(new RefreshBudgetEvent());
    }
    EventBus.getDefault().post(new RefreshBookEvent(book));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_budget);
    book = (Book) getIntent().getSerializableExtra("BOOK");
    date = (LocalDate) getIntent().getSerializableExtra("DATE");
    if (date == null) {
      date = new LocalDate();
    }
    today = new LocalDate();
    isCurrentMonth = (today.getYear() == date.getYear()) && (today.getMonthOfYear() == date.getMonthOfYear());
    setSupportActionBar(binding.toolbar);
    final ActionBar actionBar = getSupportActionBar();
    getSupportActionBar().setHomeAsUpIndicator(AppUtils.getTintedDrawable(this,
        R.drawable.ic_action_arrow_back, R.color.color51));
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle("");
    binding.emptyText.setTypeface(FontLoader.getTypeface());
    // A start_day of 1 means calendar months; any other value means a cycle starting on that day,
    // and the range label, the trade window in loadBudgets and the days left all follow it.
    int startDay = App.getInstance().getPreferences().getInt("start_day", 1);
    if (startDay == 1) {
      binding.emptyText.setText(AppHelper.formatMonthRange(date, today));
    } else {
      binding.emptyText.setText(AppHelper.formatCycleRange(date));
    }

    // The preview area only shows with the purchase flag; tapping it replaces the list with sample
    // rows.
    ViewUtils.setVisible(binding.container, PayStatePrefs.isMoneyPayed());
    binding.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadPreviewBudgets();
      }
    });

    setupRecyclerView();

    // Only non-default books show a title, with "新的账本" when the name is empty.
    if (!book.isDefaultBook()) {
      binding.titleText.setText(StringUtils.defaultIfEmpty(book.getN(), "新的账本"));
      binding.titleText.setVisibility(View.VISIBLE);
    }

    loadBudgets();
    // Registered after the first load; both handlers below call loadBudgets again.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Builds sample rows instead of real ones: an "all" budget of 5000 with 3000 spent, then one
   * budget per type-0 category with an amount from 2000 to 2999 and spending from 0 to 999, both
   * random on every call. Nothing is saved, and errors are ignored.
   */
  private void loadPreviewBudgets() {
    com.eldaza.money.App.getInstance()
        .getLocalDatabase()
        .observeCategoriesByType(0)
        .map(new Func1<List<Category>, List<ItemData>>() {
          @Override
          public List<ItemData> call(List<Category> categories) {
            List data = new ArrayList<>();
            Budget budget = new Budget();
            budget.setC("all");
            budget.setA(5000.0);
            // Days left including today, counted against the length of date's month. Example: a
            // 31-day month with today on day 20 gives 31 - 20 + 1 = 12.
            int restDays = date.dayOfMonth().getMaximumValue() - today.getDayOfMonth() + 1;
            data.add(0, ItemDataFactory.of(budget)
                .setStringParam1("月预算")
                .setFlag1(true)
                .putAttribute("outcome", BigDecimal.valueOf(3000))
                .putAttribute("isCurrentMonth", isCurrentMonth)
                .putAttribute("restDays", restDays)
                .setViewHolderClass(BudgetHeadHolder.class));
            data.add(1, ItemDataFactory.of("").setViewHolderClass(BudgetTitleHolder.class));
            for (Category category : categories) {
              Budget budget1 = new Budget();
              budget1.setC(category.getUuid());
              budget1.setA(2000 + new Random().nextInt(1000));
              ItemDataFactory.of(budget1)
                  .setViewHolderClass(BudgetHolder.class)
                  .setStringParam1(category.getName())
                  .putAttribute("category", categoryMap.get(budget1.getC()))
                  .putAttribute("outcome", BigDecimal.valueOf(new Random().nextInt(1000)))
                  .addTo(data);
            }
            return data;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<ItemData>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onNext(List<ItemData> itemData) {
            adapter.setItems(itemData);
            adapter.notifyDataSetChanged();
          }

          @Override
          public void onError(Throwable e) {

          }
        });
  }

  /**
   * Takes the posted book only when its getU() matches this screen's book (StringUtils.equals is
   * null-safe), so edits to another book are not swapped in; the list is reloaded in every case.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshBookEvent(RefreshBookEvent event) {
    if (event.book != null && book != null && StringUtils.equals(book.getU(), event.book.getU())) {
      book = event.book;
    }
    loadBudgets();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshBudgetEvent(RefreshBudgetEvent event) {
    loadBudgets();
  }

  /**
   * The two collections are cleared before the stream starts because they are fields that carry
   * over between calls; categoryMap is only added to.
   */
  private void loadBudgets() {
    excludedCategories.clear();
    outcomeMap.clear();
    // Trades are matched against this screen's book key, read once before the stream runs.
    final String bookKey = book.getU();
    App.getInstance()
        .getLocalDatabase()
        .observeCategories()
        .doOnNext(new Action1<List<Category>>() {
          @Override
          public void call(List<Category> categories) {
            for (Category category : categories) {
              categoryMap.put(category.getUuid(), category);
            }
          }
        })
        .flatMap(new Func1<List<Category>, Observable<List<Budget>>>() {
          @Override
          public Observable<List<Budget>> call(List<Category> categories) {
            // The default book reads budgets through the database's observeUndeletedBudgets
            // stream; other books emit a single list parsed from getB() with Observable.just.
            if (book.isDefaultBook()) {
              return App.getInstance().getLocalDatabase().observeUndeletedBudgets();
            } else {
              return Observable.just(AppUtils.parseBudgets(book.getB()));
            }
          }
        })
        //筛选已经设置预算的类
        //计算每个分类的花费
        .map(new Func1<List<Budget>, List<ItemData>>() {
          @Override
          public List<ItemData> call(List<Budget> budgets) {
            for (Budget b : budgets) {
              // A budget with getO() equal to -1 is the overall one and gets no per-category
              // entry; every other budget's category is reset to zero on each emission, so sums
              // from an earlier emission are not added again.
              if (b.getO() != -1) {
                //放入所有预算
                outcomeMap.put(b.getC(), BigDecimal.ZERO);
                if (b.getH()) {
                  excludedCategories.add(b.getC());
                }
              }
            }

            BigDecimal total = BigDecimal.ZERO;

            int startDay = App.getInstance().getPreferences().getInt("start_day", 1);
            DateTime dateTime = date.toDateTimeAtStartOfDay();
            long from, to;
            // With start_day 1 the window is all of date's month, from its first day at
            // 00:00:00.000 to its last day at 23:59:59.999.
            if (startDay == 1) {
              from = dateTime.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
              to = dateTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
            } else {
              // The cycle is picked by today's day, not date's. With start_day 10, today on day 15
              // gives date's month on the 10th up to the next month's 10th; today on day 5 gives
              // the previous month's 10th up to date's month on the 10th.
              boolean currentMonth = today.getDayOfMonth() >= startDay;
              from = dateTime.plusMonths(currentMonth ? 0 : -1).withDayOfMonth(startDay).millisOfDay().withMinimumValue().getMillis();
              to = dateTime.plusMonths(currentMonth ? 1 : 0).withDayOfMonth(startDay).millisOfDay().withMinimumValue().getMillis();
            }

            for (Trade trade : App.getInstance().getLocalDatabase().listTradesBetween(from, to)) {
              // Only trades whose getB() passes AppHelper.isSameName with bookKey, whose type is 0
              // and whose getI() is false are counted.
              if (AppHelper.isSameName(trade.getB(), bookKey) &&
                  trade.getType() == 0
                  && !trade.getI()) {
                // BigDecimal.valueOf uses the double's string form, so 12.3 is added as 12.3
                // rather than its binary expansion.
                BigDecimal amount = BigDecimal.valueOf(trade.getAmount());
                // 不包含在总预算的分类
                if (!excludedCategories.contains(trade.getCategory())) {
                  total = total.add(amount);
                }
                // A null lookup means the trade's category has no budget here, so the trade only
                // feeds the total.
                BigDecimal b = outcomeMap.get(trade.getCategory());
                if (b != null) {
                  outcomeMap.put(trade.getCategory(), b.add(amount));
                }
              }
            }

            // Row order: the overall budget's head row goes to index 0 and the title row to 1
            // wherever that budget sits in budgets, category rows follow in budget order, an
            // add-overall row takes index 0 when there is no overall budget, and an add row always
            // ends the list.
            List data = new ArrayList<>();
            boolean hasAll = false;
            for (Budget b : budgets) {
              if (b.getO() == -1) {
                hasAll = true;
                boolean currentMonth = new LocalDate().getDayOfMonth() >= startDay;
                // Counts today through the day before the next cycle start. Example with start_day
                // 1, today on day 20 of a 31-day month equal to date's: endDate is the next
                // month's 1st minus one day, day 31, and 11 days between plus 1 gives 12.
                LocalDate endDate = date.plusMonths(currentMonth ? 1 : 0).withDayOfMonth(startDay).minusDays(1);
                int restDays = Days.daysBetween(today, endDate).getDays() + 1;
                data.add(0, ItemDataFactory.of(b).setStringParam1("月预算")
                    .setFlag1(true)
                    .putAttribute("outcome", total)
                    .putAttribute("callback", callback)
                    .putAttribute("isCurrentMonth", isCurrentMonth)
                    .putAttribute("restDays", restDays)
                    .putAttribute("callback", callback)
                    .setViewHolderClass(BudgetHeadHolder.class));
                data.add(1, ItemDataFactory.of("").setViewHolderClass(BudgetTitleHolder.class));
                continue;
              }
              ItemDataFactory.of(b)
                  .setViewHolderClass(BudgetHolder.class)
                  .setFlag1(true)
                  .setStringParam1(categoryMap.get(b.getC()).getName())
                  .putAttribute("category", categoryMap.get(b.getC()))
                  .putAttribute("outcome", outcomeMap.get(b.getC()))
                  .putAttribute("callback", callback)
                  .addTo(data);
            }
            if (!hasAll) {
              data.add(0, ItemDataFactory.of(null)
                  .putAttribute("callback", callback)
                  .setViewHolderClass(BudgetAllAddHolder.class));
            }
            ItemDataFactory.of(null)
                .setViewHolderClass(BudgetAddHolder.class)
                .putAttribute("callback", callback)
                .addTo(data);
            return data;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<ItemData>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onNext(List<ItemData> itemData) {
            adapter.setItems(itemData);
            adapter.notifyDataSetChanged();
          }

          @Override
          public void onError(Throwable e) {
            // Errors are only logged; the list keeps its previous rows.
            LogUtil.errorWithThrowable("BudgetActivity", e.getMessage(), e);
          }
        });
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }
}
