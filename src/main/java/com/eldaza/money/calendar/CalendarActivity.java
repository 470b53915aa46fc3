/*
 * Shows one month of trades as a calendar, marking each day with its outcome, income and transfer
 * totals, and lists the selected day's trades below it. onCreate reads an optional date extra,
 * wraps loadMonthData in a ToggleTask, sets up the views and requests the first load. Month
 * changes and the three EventBus events also call requestRefresh. loadMonthData refills the shared
 * lookup maps, per-day sums and trade list, then on the main thread sets the calendar marks,
 * rebuilds the list and calls refresher.finish(). Picking a day only calls refreshList, which
 * reads that cached state and does not reload.
 */
package com.eldaza.money.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.list.TradeInOutCard;
import com.eldaza.money.list.TradeLineChartHolder;
import com.eldaza.money.record.RecordActivity;
import com.eldaza.money.statistics.StatisticsActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import app.databinding.CalendarPageBinding;

import event.RefreshCategoriesEvent;
import sync.RefreshEvent;

import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

import sync.DataChangedEvent;

import tradelist.EmptyHolder;
import tradelist.SimpleCardHolder;
import tradelist.ToggleTask;
import tradelist.TradeHeadHolder;
import tradelist.TradeItem;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.FontLoader;
import androidx.core.content.ContextCompat;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Screen state lives in the fields below. loadMonthData writes it and refreshList reads it, so the
 * list is only as current as the last completed month load.
 */
public class CalendarActivity extends BaseActivity {


  /**
   * Lookup maps keyed by uuid, used to attach fund and category objects to each trade row.
   */
  private Map<String, Fund> fundsByUuid = new HashMap<>();
  private Map<String, Category> categoriesByUuid = new HashMap<>();
  /**
   * Per-day sums for the loaded month, keyed by day of month from 1 to 31. Type 0 trades go to
   * outcome, 1 to income and 2 to transfer.
   */
  private Map<Integer, BigDecimal> outcomeByDay = new HashMap<>();
  private Map<Integer, BigDecimal> incomeByDay = new HashMap<>();
  private Map<Integer, BigDecimal> transferByDay = new HashMap<>();
  /**
   * Trades of the loaded month that passed the "cb" filter, in the order the database emitted
   * them.
   */
  private List<Trade> trades = new ArrayList<>();
  /**
   * Runs loadMonthData(selectedDate) through runTask() and is told through finish() when the
   * results are on screen.
   */
  private ToggleTask refresher;
  private ItemAdapter adapter;
  /**
   * Month to load. It is set from the intent, to day 1 on a month change, and to the exact day on
   * a day pick.
   */
  private LocalDate selectedDate;
  private CalendarPageBinding binding;
  /**
   * Taken once in onCreate and never updated, so it stays fixed while the activity is open.
   */
  private LocalDate today;

  /**
   * All reloads go through this one path, so the month load is started only via the ToggleTask.
   */
  private void requestRefresh() {
    refresher.runTask();
  }

  private void setupCalendarView() {
    // Only the value "monday" changes anything; any other value keeps the view's default week
    // start.
    String weekStart = preferences.getString("week_start", "sunday");
    if (StringUtils.equals(weekStart, "monday")) {
      binding.calendarView.setWeekStarWithMon();
    }

    binding.calendarView.setRange(1970, 1, 1, 2099, 12, 31);

    //月份改变监听
    binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
      @Override
      public void onMonthChange(int year, int month) {
        // Only the month of this date matters to loadMonthData, so day 1 makes the load cover the
        // whole new month.
        selectedDate = new LocalDate(year, month, 1);
        binding.tvTitle.setText(AppHelper.formatMonthRangeWith(selectedDate, today, true));
        requestRefresh();
      }
    });

    //日历选择监听
    binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
      @Override
      public void onCalendarOutOfRange(Calendar calendar) {

      }

      @Override
      public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Picking a day redraws only the list from the cached month data, with no database query.
        selectedDate = new LocalDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        refreshList();
      }
    });

    // Puts the calendar on the intent's date, or on today when no date was passed.
    binding.calendarView.scrollToCalendar(
            selectedDate.getYear(),
            selectedDate.getMonthOfYear(),
            selectedDate.getDayOfMonth()
    );
  }

  private void setupFabListeners() {
    binding.fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the day from the view, not from the field, so the record screen gets the day that
        // is highlighted.
        Calendar calendarDay = binding.calendarView.getSelectedCalendar();
        LocalDate selectedDate = new LocalDate(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
        LocalDate today = new LocalDate();

        // For today a null date is passed, and for any other day the day itself is passed. The
        // last argument is false for a click.
        if (selectedDate.getYear() == today.getYear() &&
                selectedDate.getMonthOfYear() == today.getMonthOfYear() &&
                selectedDate.getDayOfMonth() == today.getDayOfMonth()) {
          RecordActivity.start(CalendarActivity.this, null, false);
        } else {
          RecordActivity.start(CalendarActivity.this, selectedDate, false);
        }
      }
    });
    binding.fab.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Same as a click, except the last argument to RecordActivity.start is true.
        Calendar calendarDay = binding.calendarView.getSelectedCalendar();
        LocalDate selectedDate = new LocalDate(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
        LocalDate today = new LocalDate();

        if (selectedDate.getYear() == today.getYear() &&
                selectedDate.getMonthOfYear() == today.getMonthOfYear() &&
                selectedDate.getDayOfMonth() == today.getDayOfMonth()) {
          RecordActivity.start(CalendarActivity.this, null, true);
        } else {
          RecordActivity.start(CalendarActivity.this, selectedDate, true);
        }
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;
      }
    });
  }

  private void setupRecyclerView() {
    // Only these three holder types are created by refreshList: one header, trade rows and an
    // empty placeholder.
    ViewHolderRegistry registry = new ViewHolderRegistry()
            .register(TradeHeadHolder.class)
            .register(EmptyHolder.class)
            .register(TradeItem.class);
    adapter = new ItemAdapter(registry);
    // No footer row, so the item list is exactly what refreshList builds.
    adapter.setShowFooter(false);
    //recyclerView
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setAdapter(adapter);
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    supportActionBar.setDisplayHomeAsUpEnabled(true);
    supportActionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
    // The bar title is left empty so the month text in tvTitle is the only title shown.
    supportActionBar.setTitle("");
    AppUtils.setStatusBarPadding(this, binding.toolbar);

    binding.tvTitle.setTypeface(FontLoader.getTypeface());
    // Tapping the title area opens the month picker, which moves the calendar.
    binding.llContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showYearPicker(v);
      }
    });
    // Needs selectedDate and today, so onCreate sets both before it calls this method.
    binding.tvTitle.setText(AppHelper.formatMonthRangeWith(selectedDate, today, true));
  }

  /**
   * The clears run at once, before the query emits. Until the subscriber runs, a day pick sees
   * empty data and gets only a header and a placeholder.
   */
  private void loadMonthData(LocalDate date) {
    fundsByUuid.clear();
    categoriesByUuid.clear();
    outcomeByDay.clear();
    incomeByDay.clear();
    transferByDay.clear();
    trades.clear();

    final int color = ContextCompat.getColor(this, R.color.color1);
    // Range runs from the first day of the month at 00:00:00.000 to the last day at 23:59:59.999
    // in the default time zone. For a 30-day month, that is day 1 at midnight to day 30 at
    // 23:59:59.999.
    long beginTime = date.toDateTimeAtStartOfDay().dayOfMonth()
            .withMinimumValue().millisOfDay().withMinimumValue().getMillis();
    long endTime = date.toDateTimeAtStartOfDay().dayOfMonth()
            .withMaximumValue().millisOfDay().withMaximumValue().getMillis();

    // May be null. Each trade's getB() is compared with it through AppHelper.isSameName, and only
    // matches are kept.
    String cbUuid = preferences.getString("cb", null);
    // Chain order: categories, then undeleted funds, then the month's trades. Each doOnNext fills
    // its lookup map before the next stage runs, so the maps are ready when the list is built.
    App.getInstance().getLocalDatabase().observeCategories()
            .doOnNext(new Action1<List<Category>>() {
              @Override
              public void call(List<Category> categories) {
                for (Category category : categories) {
                  categoriesByUuid.put(category.getUuid(), category);
                }
              }
            }).flatMap(new Func1<List<Category>, Observable<List<Fund>>>() {
      @Override
      public Observable<List<Fund>> call(List<Category> categories) {
        return App.getInstance().getLocalDatabase().observeUndeletedFunds();
      }
    }).doOnNext(new Action1<List<Fund>>() {
      @Override
      public void call(List<Fund> funds) {
        for (Fund fund : funds) {
          fundsByUuid.put(fund.getUuid(), fund);
        }
      }
    }).flatMap(new Func1<List<Fund>, Observable<List<Trade>>>() {
      @Override
      public Observable<List<Trade>> call(List<Fund> funds) {
        return App.getInstance().getLocalDatabase().observeTradesBetween(beginTime, endTime);
      }
    }).flatMap(new Func1<List<Trade>, Observable<Trade>>() {
      @Override
      public Observable<Trade> call(List<Trade> trades) {
        // Splits the list into single trades so the filter can drop them one by one. toList then
        // gathers the survivors back into one list.
        return Observable.from(trades);
      }
    }).filter(new Func1<Trade, Boolean>() {
      @Override
      public Boolean call(Trade trade) {
        if (AppHelper.isSameName(trade.getB(), cbUuid)) {
          return true;
        } else {
          return false;
        }
      }
    }).toList().map(new Func1<List<Trade>, Map<String, Calendar>>() {
      @Override
      public Map<String, Calendar> call(List<Trade> trades) {
        // Sized for the most days a month can have, with one entry per marked day.
        Map<String, Calendar> schemeMap = new HashMap<>(31);
        for (Trade trade : trades) {
          LocalDate localDate = new LocalDate(trade.getRecordTime());
          BigDecimal amount;
          // Sums by day of month. Two type 0 trades of 12.5 and 7.5 on day 3 leave outcomeByDay at
          // day 3 as 20.0. A type other than 0, 1 or 2 adds to no sum, but the trade is still kept
          // for the list.
          if (trade.getType() == 0) {
            amount = ObjectUtils.defaultIfNull(outcomeByDay.get(localDate.getDayOfMonth()), BigDecimal.ZERO).add(new BigDecimal(trade.getAmount()));
            outcomeByDay.put(localDate.getDayOfMonth(), amount);
          } else if (trade.getType() == 1) {
            amount = ObjectUtils.defaultIfNull(incomeByDay.get(localDate.getDayOfMonth()), BigDecimal.ZERO).add(new BigDecimal(trade.getAmount()));
            incomeByDay.put(localDate.getDayOfMonth(), amount);
          } else if (trade.getType() == 2) {
            amount = ObjectUtils.defaultIfNull(transferByDay.get(localDate.getDayOfMonth()), BigDecimal.ZERO).add(new BigDecimal(trade.getAmount()));
            transferByDay.put(localDate.getDayOfMonth(), amount);
          }
          CalendarActivity.this.trades.add(trade);
        }

        // Number of days in the loaded month. The loop index i is 0-based, so day i + 1 runs from
        // 1 to lastDay.
        int lastDay = date.dayOfMonth().withMaximumValue().getDayOfMonth();
        for (int i = 0; i < lastDay; i++) {
          List<Calendar.Scheme> schemes = new ArrayList<>(3);
          BigDecimal outcome = ObjectUtils.defaultIfNull(outcomeByDay.get(i + 1), BigDecimal.ZERO);
          BigDecimal income = ObjectUtils.defaultIfNull(incomeByDay.get(i + 1), BigDecimal.ZERO);
          BigDecimal transfer = ObjectUtils.defaultIfNull(transferByDay.get(i + 1), BigDecimal.ZERO);
          // A day whose three sums all compare equal to zero gets no entry and no mark on the
          // calendar.
          if (outcome.compareTo(BigDecimal.ZERO) == 0 && income.compareTo(BigDecimal.ZERO) == 0 && transfer.compareTo(BigDecimal.ZERO) == 0) {
            continue;
          }
          Calendar day = new Calendar();
          day.setYear(date.getYear());
          day.setMonth(date.getMonthOfYear());
          day.setDay(i + 1);
          day.setSchemeColor(color);
          // Always three schemes in a fixed order: outcome, income, transfer. A zero sum keeps its
          // slot with null text, so each position always means the same kind of total.
          Calendar.Scheme scheme1 = new Calendar.Scheme(color,
                  outcome.doubleValue() != 0 ? AppHelper.getAmountSign(false) + AppHelper.formatAmount(outcome.doubleValue()) :
                          null);
          Calendar.Scheme scheme2 = new Calendar.Scheme(color,
                  income.doubleValue() != 0 ? AppHelper.getAmountSign(true) + AppHelper.formatAmount(income.doubleValue()) :
                          null);
          Calendar.Scheme scheme3 = new Calendar.Scheme(color,
                  transfer.doubleValue() != 0 ? AppHelper.getCurrencySign() + AppHelper.formatAmount(transfer.doubleValue()) : null);
          schemes.add(scheme1);
          schemes.add(scheme2);
          schemes.add(scheme3);
          day.setSchemes(schemes);
          // Keyed by the Calendar's own string form, which is the key format setSchemeDate reads.
          schemeMap.put(day.toString(), day);
        }
        return schemeMap;
      }
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Map<String, Calendar>>() {
      @Override
      public void call(Map<String, Calendar> stringCalendarDayMap) {
        binding.calendarView.setSchemeDate(stringCalendarDayMap);
        refreshList();
        // Called only after the marks and list are updated, so the ToggleTask sees the run as done
        // once the screen matches the data.
        refresher.finish();
      }
    });
  }

  private void refreshList() {
    List<ItemData> newItems = new ArrayList<>();

    // The selected day comes from the view. Matching trades only by day of month works because
    // trades holds only the loaded month.
    Calendar calendarDay = binding.calendarView.getSelectedCalendar();
    int selectedDayOfMonth = calendarDay.getDay();
    LocalDate selectedDate = new LocalDate(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());

    boolean signEnable = preferences.getBoolean("sign_enable", false);
    // Header row for the day, carrying that day's three sums. A day with no trades of that type
    // gets zero for it.
    ItemDataFactory.of(selectedDate)
            .setViewHolderClass(TradeHeadHolder.class)
            .putAttribute("signEnable", signEnable)
            .putAttribute("outcome", ObjectUtils.defaultIfNull(
                    outcomeByDay.get(selectedDayOfMonth), BigDecimal.ZERO))
            .putAttribute("income", ObjectUtils.defaultIfNull(
                    incomeByDay.get(selectedDayOfMonth), BigDecimal.ZERO))
            .putAttribute("trans", ObjectUtils.defaultIfNull(
                    transferByDay.get(selectedDayOfMonth), BigDecimal.ZERO))
            .addTo(newItems);
    for (Trade trade : trades) {
      if (new LocalDate(trade.getRecordTime()).getDayOfMonth() == selectedDayOfMonth) {
        // A uuid missing from the maps gives null, which is passed on as the attribute value as
        // is.
        Category category = categoriesByUuid.get(trade.getCategory());
        ItemDataFactory.of(trade)
                .setViewHolderClass(TradeItem.class)
                .putAttribute("signEnable", signEnable)
                .putAttribute("category", category)
                .putAttribute("fund", fundsByUuid.get(trade.getFund()))
                .putAttribute("tFund", fundsByUuid.get(trade.getTFund()))
                .addTo(newItems);
      }
    }

    // Only the header is present: show the empty placeholder for the day
    if (newItems.size() == 1) {
      ItemDataFactory.of(selectedDate)
              .setSelectable(false)
              .setPlaceholder(true)
              .setViewHolderClass(EmptyHolder.class)
              .addTo(newItems);
    }

    // The diff is taken against the adapter's current items without move detection. The items are
    // swapped before the updates are sent, so the notified positions bind to the new list.
    DiffUtil.DiffResult result = DiffUtil.calculateDiff(
            new ItemDiffCallback(adapter.getItems(), newItems), false);
    adapter.setItems(newItems);
    result.dispatchUpdatesTo(adapter);
  }

  public static void start(Context context) {
    Intent starter = new Intent(context, CalendarActivity.class);
    context.startActivity(starter);
  }

  public static void startWithDate(Context context, LocalDate localDate) {
    Intent starter = new Intent(context, CalendarActivity.class);
    // The LocalDate goes in as a Serializable extra, and onCreate reads it back under the same
    // "DATE" key.
    starter.putExtra("DATE", localDate);
    context.startActivity(starter);
  }

  private void setupFab() {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.fab.getLayoutParams();
    String fabPositionValue = preferences.getString("fab_position_value", "end");
    // "end" is the default. A value other than the three cases keeps the gravity from the layout.
    switch (fabPositionValue) {
      case "end":
        params.gravity = Gravity.END | Gravity.BOTTOM;
        break;
      case "start":
        params.gravity = Gravity.START | Gravity.BOTTOM;
        break;
      case "center":
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        break;
    }
    binding.fab.setLayoutParams(params);

    // Fab color follows the current book's background name.
    String bookBgName = AppHelper.getBookBgName(App.currentBook);
    AppHelper.setFabColor(binding.fab, bookBgName);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar);
    // Null when the activity was started without a date, as start() does, so the code falls back
    // to today.
    selectedDate = (LocalDate) getIntent().getSerializableExtra("DATE");
    if (selectedDate == null) {
      selectedDate = new LocalDate();
    }
    today = new LocalDate();

    // The runnable reads the field when it runs, so it loads whichever month selectedDate holds at
    // that moment, not the month at creation.
    refresher = new ToggleTask(new Runnable() {
      @Override
      public void run() {
        loadMonthData(selectedDate);
      }
    });
    // setupToolbar needs selectedDate and today set, and setupRecyclerView must create the adapter
    // before any refreshList call. The first load is requested only after all views are wired.
    setupToolbar();
    setupRecyclerView();
    setupCalendarView();
    setupFabListeners();
    setupFab();
    requestRefresh();
    // Matched by the unregister in onDestroy, so the three @Subscribe handlers receive events only
    // while the activity exists.
    EventBus.getDefault().register(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_calendar, menu);
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_chart) {
      // Opens statistics for the current selectedDate, with false as the last argument.
      StatisticsActivity.startWithDateAndIncome(this, selectedDate, false);
    }
    // Other items, including home, fall through to the default handling.
    return super.onOptionsItemSelected(item);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshCategoriesEvent(RefreshCategoriesEvent event) {
    requestRefresh();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshEvent(RefreshEvent event) {
    requestRefresh();
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSyncSuccessEvent(DataChangedEvent event) {
    requestRefresh();
  }

  public void showYearPicker(View v) {
    Calendar calendarDay = binding.calendarView.getSelectedCalendar();
    // The picker opens on the highlighted day's year and month. Its months are 0-based, hence the
    // minus one here and the plus one in onDateSet.
    LocalDate selectedDate = new LocalDate(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
    MonthPickerDialog.Builder monthPickerBuilder = new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(int selectedMonth, int selectedYear) {
        LocalDate localDate = new LocalDate().withYear(selectedYear).withMonthOfYear(selectedMonth + 1);
        // 不能选未来
        if (today.getYear() < selectedYear
                || (today.getYear() == selectedYear && today.getMonthOfYear() < selectedMonth + 1)) {
          localDate = today;
        }
        // Scrolls to day 1 of the chosen month. Only year and month come from the picker.
        binding.calendarView.scrollToCalendar(localDate.getYear(), localDate.getMonthOfYear(), 1);
      }
    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1);
    // The picker offers years from 30 before to 30 after the current year. Future months are still
    // clamped by the check above.
    monthPickerBuilder.setMinYear(today.getYear() - 30).setMaxYear(today.getYear() + 30).build().show();
  }

  /**
   * Tells DiffUtil which rows match. Trade rows and headers match by content, which is the trade
   * or the date, and placeholders always match each other.
   */
  private class ItemDiffCallback extends DiffUtil.Callback {

    private List<ItemData> oldItems;
    private List<ItemData> newItems;

    private ItemDiffCallback(List<ItemData> oldItems, List<ItemData> newItems) {
      this.oldItems = oldItems;
      this.newItems = newItems;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeItem.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(TradeItem.class)) {
        // The same trade object content means the same row, so an edited trade animates as a
        // change, not as a remove and an insert.
        return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
      } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(
              TradeLineChartHolder.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(
                      TradeLineChartHolder.class)) {
        return true;
      } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeInOutCard.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(TradeInOutCard.class)) {
        return true;
      } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(SimpleCardHolder.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(SimpleCardHolder.class)) {
        return true;
      } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeHeadHolder.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(TradeHeadHolder.class)) {
        // Headers match only when they hold the same date, so switching days replaces the header.
        return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
      } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(EmptyHolder.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(EmptyHolder.class)) {
        return true;
      }
      return false;
    }

    @Override
    public int getNewListSize() {
      return newItems.size();
    }

    @Override
    public int getOldListSize() {
      return oldItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeItem.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(TradeItem.class)) {
        // Contents are equal when the whole ItemData objects are equal by their equals method.
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
      } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(
              TradeLineChartHolder.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(
                      TradeLineChartHolder.class)) {
        return false;
      } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeInOutCard.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(TradeInOutCard.class)) {
        return false;
      } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(SimpleCardHolder.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(SimpleCardHolder.class)) {
        return false;
      } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(TradeHeadHolder.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(TradeHeadHolder.class)) {
        // A header for the same date but with changed sums or sign setting counts as changed when
        // ItemData.equals tells them apart.
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
      } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(EmptyHolder.class) &&
              newItems.get(newItemPosition).getViewHolderClass().equals(EmptyHolder.class)) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
      }
      return false;
    }
  }
}
