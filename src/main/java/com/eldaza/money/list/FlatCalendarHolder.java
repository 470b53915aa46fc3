/*
 * A month calendar row that, alongside the per-day markers, loads two totals from the local
 * database and opens the statistics screen from four texts. onBindData first starts
 * loadMonthTotals, which cancels any earlier load, queries trades for the bound localDate and
 * stores the sums before setting the texts on the main thread. It then builds the day markers and
 * scrolls synchronously, so the totals appear after the calendar is drawn. Selection and header
 * clicks go through CalendarHolder.CalendarCallback, and the chosen date is also passed to
 * MainActivity. initViews must run first, because it creates binding and selectedColor.
 */
package com.eldaza.money.list;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.statistics.StatisticsActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import common.CollectionUtils;
import text.StringUtils;
import app.databinding.CalendarItemBinding;
import rx.functions.Action1;
import rx.functions.Func1;
import app.list.BaseViewHolder;
import app.list.ItemData;
import schedulers.SchedulerProvider;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import res.ColorRes;
import app.util.AppHelper;
import app.util.FontLoader;
import app.util.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Month calendar row with per-day markers for outcome, income and transfer, plus income and
 * outcome totals in textFirst and textThird.
 */
public class FlatCalendarHolder extends BaseViewHolder<String> {

    private CalendarItemBinding binding;
    private int selectedColor;
    /**
     * This is fixed when the holder is created and decides whether a month with no chosen day
     * opens on today.
     */
    private LocalDate today = new LocalDate();
    /**
     * Written in doOnNext, on whichever thread the database observable emits on, and read in
     * onNext on the main thread. It stays null until the first load reaches doOnNext.
     */
    private BigDecimal totalOutcome;
    private BigDecimal totalIncome;
    /**
     * This is the running totals load, kept so that a rebind can cancel it.
     */
    private Subscription subscription;

    /**
     * Sums type 0 as outcome and type 1 as income over the trades whose extra text matches the
     * "cb" preference. Other types are not counted. Each load sums into its own locals before it
     * sets the totals, so a previous load adds nothing to them. The texts are set on the main
     * thread.
     */
    private void loadMonthTotals() {
        // This reads the item currently bound, so it must run after data is set, as it does when
        // called from onBindData.
        LocalDate localDate = data.getAttribute("localDate", LocalDate.class);
        // Cancelling the earlier load keeps a late result for a previously bound month from
        // overwriting the texts.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        String cb = App.getInstance().getPreferences().getString("cb", null);
        // Each emitted list is flattened into single trades and filtered. toList then gathers
        // every match and emits a single list only when the database observable completes.
        subscription = App.getInstance().getLocalDatabase().observeTradesOfDay(localDate)
                .flatMap(new Func1<List<Trade>, Observable<Trade>>() {
                    @Override
                    public Observable<Trade> call(List<Trade> trades) {
                        return Observable.from(trades);
                    }
                })
                .filter(new Func1<Trade, Boolean>() {
                    @Override
                    public Boolean call(Trade trade) {
                        if (AppHelper.isSameName(trade.getB(), cb)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .toList()
                .doOnNext(new Action1<List<Trade>>() {
                    @Override
                    public void call(List<Trade> trades) {
                        BigDecimal outcome = BigDecimal.ZERO;
                        BigDecimal income = BigDecimal.ZERO;
                        for (Trade trade : trades) {
                            if (trade.getType() == 0) {
                                // For example, trades of type 0, 1 and 2 with amounts 30, 50 and
                                // 20 give an outcome of 30 and an income of 50.
                                outcome = outcome.add(new BigDecimal(trade.getAmount()));
                            } else if (trade.getType() == 1) {
                                income = income.add(new BigDecimal(trade.getAmount()));
                            }
                        }
                        // The fields are set before observeOn, so onNext sees the totals of this
                        // same list.
                        totalOutcome = outcome;
                        totalIncome = income;
                    }
                })
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<List<Trade>>() {
                    @Override
                    public void onNext(List<Trade> trades) {
                        // The list itself is not read; the texts come from the fields, as the
                        // currency sign plus the formatted amount, with no plus or minus sign.
                        SpannableStringBuilder sb = new SpannableStringBuilder();
                        sb.append(AppHelper.getCurrencySign());
                        sb.append(AppHelper.formatAmount(totalIncome.doubleValue()));
                        binding.textFirst.setText(sb);

                        sb = new SpannableStringBuilder();
                        sb.append(AppHelper.getCurrencySign());
                        sb.append(AppHelper.formatAmount(totalOutcome.doubleValue()));
                        binding.textThird.setText(sb);
                    }

                    // Errors are dropped, so the texts keep whatever they showed before.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public void onBindData(ItemData<String> data) {
        LocalDate localDate = data.getAttribute("localDate", LocalDate.class);
        HashMap<Date, BigDecimal> incomeMap = data.getAttribute("dayAmountMapIncome", HashMap.class);
        HashMap<Date, BigDecimal> outcomeMap = data.getAttribute("dayAmountMapOutcome", HashMap.class);
        HashMap<Date, BigDecimal> transferMap = data.getAttribute("dayAmountMapTransfer", HashMap.class);

        // This load is started before the calendar work, and its result is applied later on the
        // main thread.
        loadMonthTotals();

        // This is the number of days in the month, for example 31, so the loop visits every date
        // from the first day onward.
        int days = localDate.dayOfMonth().withMaximumValue().getDayOfMonth();
        Map<String, Calendar> map = new HashMap<>(31);
        LocalDate firstDay = localDate.dayOfMonth().withMinimumValue();
        for (int i = 0; i < days; i++) {
            LocalDate curDate = firstDay.plusDays(i);
            // This is the date at midnight in the default time zone; the maps must use the same
            // instant as their key for a lookup to hit.
            Date day = curDate.toDate();

            List<Calendar.Scheme> schemeList = new ArrayList<>(3);

            BigDecimal outcome = CollectionUtils.orDefault(outcomeMap.get(day), BigDecimal.ZERO);
            BigDecimal income = CollectionUtils.orDefault(incomeMap.get(day), BigDecimal.ZERO);
            BigDecimal transfer = CollectionUtils.orDefault(transferMap.get(day), BigDecimal.ZERO);

            // Only days with a nonzero amount get a Calendar. compareTo ignores scale, so 0.00 is
            // treated as zero.
            if (outcome.compareTo(BigDecimal.ZERO) != 0
                    || income.compareTo(BigDecimal.ZERO) != 0
                    || transfer.compareTo(BigDecimal.ZERO) != 0) {
                // index starts from zero
                Calendar calendarDay = new Calendar();
                calendarDay.setYear(localDate.getYear());
                calendarDay.setMonth(localDate.getMonthOfYear());
                calendarDay.setDay(i + 1);
                calendarDay.setSchemeColor(selectedColor);

                // The scheme order is fixed as outcome, income, transfer, with null text for a
                // zero amount. For example, income 40 alone yields [null, income sign + 40, null].
                Calendar.Scheme calendarScheme1 = new Calendar.Scheme(selectedColor,
                        outcome.doubleValue() != 0 ? AppHelper.getAmountSign(false) + AppHelper.formatAmount(outcome.doubleValue()) : null);
                Calendar.Scheme calendarScheme2 = new Calendar.Scheme(selectedColor,
                        income.doubleValue() != 0 ? AppHelper.getAmountSign(true) + AppHelper.formatAmount(income.doubleValue()) : null);
                Calendar.Scheme calendarScheme3 = new Calendar.Scheme(selectedColor,
                        transfer.doubleValue() != 0 ? AppHelper.getCurrencySign() + AppHelper.formatAmount(transfer.doubleValue()) : null);

                schemeList.add(calendarScheme1);
                schemeList.add(calendarScheme2);
                schemeList.add(calendarScheme3);
                calendarDay.setSchemes(schemeList);
                map.put(calendarDay.toString(), calendarDay);
            }
            // The view receives the same growing map on each pass and holds every marked day after
            // the final one.
            binding.calendar.setSchemeDate(map);
        }

        // -1 means no chosen day; otherwise index 0 scrolls to day 1. A missing value throws on
        // unboxing.
        int selectedIndex = data.getAttribute("selectedIndex", Integer.class);
        if (selectedIndex != -1) {
            binding.calendar.scrollToCalendar(localDate.getYear(), localDate.getMonthOfYear(), selectedIndex + 1,
                    false);
        } else {
            // 如果选定日期是当前月，且符合今天的日期，那么选定这一天
            if (localDate.getYear() == today.getYear() && localDate.getMonthOfYear() == today.getMonthOfYear()) {
                binding.calendar.scrollToCalendar(localDate.getYear(), localDate.getMonthOfYear(), today.getDayOfMonth(),
                        false);
            } else {
                // 选定月份的末尾日期
                binding.calendar.scrollToCalendar(localDate.getYear(), localDate.getMonthOfYear(),
                        localDate.dayOfMonth().withMaximumValue().getDayOfMonth(), false);
            }
        }

        // The button shows only while showDayTrade is false, and this holder applies no book
        // styling.
        boolean showDayTrade = data.getAttribute("showDayTrade", Boolean.class);
        ViewUtils.setVisible(binding.button, !showDayTrade);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_calendar_flat;
    }

    @Override
    public void initViews() {
        binding = CalendarItemBinding.bindWithComponent(getItemView());
        binding.calendar.setMonthViewScrollable(false);

        binding.textSecond.setTypeface(FontLoader.getTypeface());
        binding.textFirst.setTypeface(FontLoader.getTypeface());
        binding.textFourth.setTypeface(FontLoader.getTypeface());
        binding.textThird.setTypeface(FontLoader.getTypeface());

        selectedColor = ColorRes.getColor(context, R.color.color1);

        // textFirst and textSecond open statistics with the income flag set to true, and textThird
        // and textFourth with false. Each reads localDate at click time, so it follows whichever
        // month is currently bound.
        binding.textFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate localDate = data.getAttribute("localDate", LocalDate.class);
                StatisticsActivity.startWithDateAndIncome(context, localDate, true);
            }
        });
        binding.textSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate localDate = data.getAttribute("localDate", LocalDate.class);
                StatisticsActivity.startWithDateAndIncome(context, localDate, true);
            }
        });
        binding.textThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate localDate = data.getAttribute("localDate", LocalDate.class);
                StatisticsActivity.startWithDateAndIncome(context, localDate, false);
            }
        });
        binding.textFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate localDate = data.getAttribute("localDate", LocalDate.class);
                StatisticsActivity.startWithDateAndIncome(context, localDate, false);
            }
        });

        // Only "monday" switches the week start; other values leave the view's default.
        String weekStart = App.getInstance().getPreferences().getString("week_start", "sunday");
        if (StringUtils.isEqual(weekStart, "monday")) {
            binding.calendar.setWeekStarWithMon();
        }

        binding.calendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // This uses the CalendarHolder callback type, so one implementation serves both
                // holders. With no callback set, the activity's date is not updated either.
                CalendarHolder.CalendarCallback callback = data.getAttribute("callback", CalendarHolder.CalendarCallback.class);
                if (callback != null) {
                    // Only a click passes the zero-based day on. Every selection updates
                    // MainActivity, and the cast throws if context is some other activity.
                    if (isClick) {
                        // 第一天的position是0
                        // Calendar对象 从1开始
                        callback.onDaySelected(calendar.getDay() - 1);
                    }
                    ((MainActivity) context).setSelectedDate(new LocalDate(calendar.getYear(),
                            calendar.getMonth(), calendar.getDay()));
                }
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is looked up at click time from the item that is bound then.
                CalendarHolder.CalendarCallback callback = data.getAttribute("callback", CalendarHolder.CalendarCallback.class);
                if (callback != null) {
                    callback.onHeaderClick(v);
                }
            }
        });
    }
}
