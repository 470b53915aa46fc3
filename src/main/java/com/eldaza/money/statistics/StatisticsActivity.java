package com.eldaza.money.statistics;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Weeks;

import app.databinding.DateRangeFilterBinding;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.statistics.holder.PieFragment;
import app.util.AppUtils;
import app.util.FontLoader;
import app.util.ViewUtils;
import base.BaseActivity;
import time.DateUtils;
import ui.holder.CategoryHeadHolder;
import ui.holder.CategoryItemHolder;

/**
 * Statistics of the current book: one PieFragment page a period. Weeks, months and years page back
 * from the later of today and the given date; a custom range and all trades are one page. The end
 * drawer picks the categories the pages count.
 */
public class StatisticsActivity extends BaseActivity {

  private static final int PAGE_COUNT = 120;
  /**
   * Indexed by mode, as PieFragment reads it: 0 month, 1 year, 2 custom range, 3 week, 4 all.
   */
  private static final String[] MODE_TITLES = {"月报表", "年报表", "自定义", "周报表", "全部"};
  private static final String[] PICKER_TITLES = {"周", "月", "年", "全部", "自定义"};
  private static final int[] PICKER_MODES = {3, 0, 1, 4, 2};

  /**
   * Category uuids, plus "m_transfer" for transfers, that the pages count. An empty set means no
   * category filter.
   */
  public HashSet<String> selectedCategories = new HashSet<>(32);

  private DateRangeFilterBinding binding;
  private ItemAdapter filterAdapter;
  private int mode;
  private boolean isIncome;
  private Fund fund;
  /**
   * The period shown first; the last page holds the later of it and today.
   */
  private LocalDate anchor;
  private LocalDate lastDate;
  private long customStart;
  private long customEnd;

  public static void start(Context context) {
    context.startActivity(new Intent(context, StatisticsActivity.class));
  }

  public static void startWithDate(Context context, LocalDate date) {
    startWithDateAndIncome(context, date, false);
  }

  public static void startWithDateAndIncome(Context context, LocalDate date, boolean isIncome) {
    startWithFund(context, date, isIncome, null);
  }

  /**
   * A null date opens the period of today in the chart range setting; a date opens its month. A
   * null fund counts every fund.
   */
  public static void startWithFund(Context context, LocalDate date, boolean isIncome, Fund fund) {
    Intent starter = new Intent(context, StatisticsActivity.class);
    starter.putExtra("DATE", date);
    starter.putExtra("IS_INCOME", isIncome);
    starter.putExtra("FUND", fund);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_statistics);
    anchor = (LocalDate) getIntent().getSerializableExtra("DATE");
    isIncome = getIntent().getBooleanExtra("IS_INCOME", false);
    fund = (Fund) getIntent().getSerializableExtra("FUND");
    if (anchor == null) {
      String chartRange = preferences.getString("chart_range", "month");
      mode = "week".equals(chartRange) ? 3 : "year".equals(chartRange) ? 1 : 0;
      anchor = new LocalDate();
    }
    setupToolbar();
    setupDrawer();
    binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        showRange(position);
      }
    });
    setupPages();
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
    actionBar.setTitle("");
    AppUtils.setStatusBarPadding(this, binding.toolbar);
    binding.tvLabel1.setTypeface(FontLoader.getTypeface());
    binding.llTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showModePicker();
      }
    });
    binding.tvValue3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDatePicker(true);
      }
    });
    binding.tvValue1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDatePicker(false);
      }
    });
    // Closing the custom range goes back to months.
    binding.btnMenu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mode = 0;
        setupPages();
      }
    });
    ViewUtils.setGone(binding.tvValue2, fund == null);
    if (fund != null) {
      binding.tvValue2.setText(fund.getName());
    }
    if (App.currentBook != null) {
      binding.tvSubtitle.setText(App.currentBook.getN());
    }
  }

  /**
   * Rebuilds the pages for the mode and shows the page of the anchor.
   */
  private void setupPages() {
    LocalDate today = new LocalDate();
    lastDate = anchor.isAfter(today) ? anchor : today;
    binding.tvLabel1.setText(MODE_TITLES[mode]);
    ViewUtils.setGone(binding.llContainer, mode != 2);
    if (mode == 2) {
      binding.tvValue3.setText(DateUtils.format(customStart, "yyyy-MM-dd"));
      binding.tvValue1.setText(DateUtils.format(customEnd, "yyyy-MM-dd"));
    }
    binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        long[] range = rangeAt(position);
        return PieFragment.newInstance(range[0], range[1], mode, isIncome, fund);
      }

      @Override
      public int getCount() {
        return mode == 2 || mode == 4 ? 1 : PAGE_COUNT;
      }
    });
    int position = 0;
    if (mode == 0) {
      position = PAGE_COUNT - 1 - Months.monthsBetween(anchor.withDayOfMonth(1), lastDate.withDayOfMonth(1)).getMonths();
    } else if (mode == 1) {
      position = PAGE_COUNT - 1 - (lastDate.getYear() - anchor.getYear());
    } else if (mode == 3) {
      position = PAGE_COUNT - 1 - Weeks.weeksBetween(anchor.withDayOfWeek(DateTimeConstants.MONDAY),
          lastDate.withDayOfWeek(DateTimeConstants.MONDAY)).getWeeks();
    }
    position = Math.max(0, position);
    binding.viewPager.setCurrentItem(position, false);
    showRange(position);
  }

  private void showRange(int position) {
    long[] range = rangeAt(position);
    binding.tvTitle.setText(DateUtils.format(range[0], "yyyy-MM-dd") + " ~ " + DateUtils.format(range[1], "yyyy-MM-dd"));
  }

  /**
   * The week, month or year of a page, counted back from the last page.
   */
  private LocalDate dateAt(int position) {
    int back = PAGE_COUNT - 1 - position;
    if (mode == 1) {
      return lastDate.minusYears(back);
    } else if (mode == 3) {
      return lastDate.minusWeeks(back);
    }
    return lastDate.minusMonths(back);
  }

  /**
   * The period of a page as {start, end} in millis, both ends included.
   */
  private long[] rangeAt(int position) {
    if (mode == 2) {
      return new long[] {customStart, customEnd};
    }
    LocalDate today = new LocalDate();
    LocalDate from;
    LocalDate next;
    if (mode == 4) {
      // From the first trade of the current book to the end of today.
      Trade first = App.getInstance().getLocalDatabase().findFirstTradeOfBook(App.currentBook);
      from = first == null ? today : new LocalDate(first.getRecordTime());
      next = today.plusDays(1);
    } else if (mode == 1) {
      from = dateAt(position).withDayOfYear(1);
      next = from.plusYears(1);
    } else if (mode == 3) {
      from = dateAt(position).withDayOfWeek(DateTimeConstants.MONDAY);
      next = from.plusWeeks(1);
    } else {
      // As on the home card and the budgets: before the start day, a month's cycle began in the
      // month before.
      int startDay = preferences.getInt("start_day", 1);
      from = dateAt(position).plusMonths(today.getDayOfMonth() < startDay ? -1 : 0).withDayOfMonth(startDay);
      next = from.plusMonths(1);
    }
    return new long[] {from.toDateTimeAtStartOfDay().getMillis(), next.toDateTimeAtStartOfDay().getMillis() - 1};
  }

  private void showModePicker() {
    new AlertDialog.Builder(this)
        .setItems(PICKER_TITLES, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            int position = binding.viewPager.getCurrentItem();
            // A custom range starts as the page shown; other modes open the period of the page shown.
            if (PICKER_MODES[which] == 2) {
              long[] range = rangeAt(position);
              customStart = range[0];
              customEnd = range[1];
            } else if (mode != 2 && mode != 4) {
              anchor = dateAt(position);
            }
            mode = PICKER_MODES[which];
            setupPages();
          }
        })
        .show();
  }

  private void showDatePicker(final boolean pickStart) {
    LocalDate date = new LocalDate(pickStart ? customStart : customEnd);
    DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are 0-based. The start is taken at 00:00 and the end at the day's last
        // millisecond.
        LocalDate picked = new LocalDate(year, month + 1, dayOfMonth);
        if (pickStart) {
          customStart = picked.toDateTimeAtStartOfDay().getMillis();
        } else {
          customEnd = picked.plusDays(1).toDateTimeAtStartOfDay().getMillis() - 1;
        }
        setupPages();
      }
    }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
    // The start can't be after the end, nor the end before the start.
    if (pickStart) {
      dialog.getDatePicker().setMaxDate(customEnd);
    } else {
      dialog.getDatePicker().setMinDate(customStart);
    }
    dialog.show();
  }

  private void setupDrawer() {
    filterAdapter = new ItemAdapter(new ViewHolderRegistry()
        .register(CategoryHeadHolder.class)
        .register(CategoryItemHolder.class));
    filterAdapter.setShowFooter(false);
    GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Heads take the whole row, categories one column each.
        return filterAdapter.getItems().get(position).getViewHolderClass() == CategoryHeadHolder.class ? 4 : 1;
      }
    });
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(filterAdapter);
    binding.checkBox.setChecked(preferences.getBoolean("sta_ignore_fund", false));
    // Reset unchecks every row; nothing changes until save.
    binding.btnAction1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        for (ItemData data : filterAdapter.getItems()) {
          data.setFlag1(false);
        }
        filterAdapter.notifyDataSetChanged();
      }
    });
    binding.btnAction2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        applySelectedFilters();
      }
    });
    loadCategoryFilters();
  }

  /**
   * Expense categories, income categories and transfers, each row checked when it is selected.
   * Deleted and hidden categories are left out.
   */
  private void loadCategoryFilters() {
    List<ItemData> outcomeItems = new ArrayList<>();
    List<ItemData> incomeItems = new ArrayList<>();
    ItemDataFactory.of("支出").setViewHolderClass(CategoryHeadHolder.class).addTo(outcomeItems);
    ItemDataFactory.of("收入").setViewHolderClass(CategoryHeadHolder.class).addTo(incomeItems);
    for (Category category : App.getInstance().getLocalDatabase().listCategoriesByOrder()) {
      if (category.getIsDelete() || category.getHideTime() != 0) {
        continue;
      }
      if (category.getType() == 0 || category.getType() == 1) {
        ItemDataFactory.of(category)
            .setViewHolderClass(CategoryItemHolder.class)
            .setFlag1(selectedCategories.contains(category.getUuid()))
            .addTo(category.getType() == 0 ? outcomeItems : incomeItems);
      }
    }
    outcomeItems.addAll(incomeItems);
    ItemDataFactory.of("其他").setViewHolderClass(CategoryHeadHolder.class).addTo(outcomeItems);
    // The transfer row has no category; its key travels in stringParam1.
    ItemDataFactory.of(null)
        .setStringParam1("m_transfer")
        .setFlag1(selectedCategories.contains("m_transfer"))
        .setViewHolderClass(CategoryItemHolder.class)
        .addTo(outcomeItems);
    filterAdapter.setItems(outcomeItems);
    filterAdapter.notifyDataSetChanged();
  }

  /**
   * Takes the checked rows and the fund setting, and rebuilds the pages at the period shown.
   */
  private void applySelectedFilters() {
    selectedCategories.clear();
    for (ItemData data : filterAdapter.getItems()) {
      if (data.isFlag1() && data.getViewHolderClass() == CategoryItemHolder.class) {
        selectedCategories.add(data.getContent() == null
            ? data.getStringParam1() : ((Category) data.getContent()).getUuid());
      }
    }
    preferences.edit().putBoolean("sta_ignore_fund", binding.checkBox.isChecked()).apply();
    binding.drawerLayout.closeDrawers();
    if (mode != 2 && mode != 4) {
      anchor = dateAt(binding.viewPager.getCurrentItem());
    }
    setupPages();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "筛选").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == Menu.FIRST) {
      binding.drawerLayout.openDrawer(Gravity.END);
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }
}
