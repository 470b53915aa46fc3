/*
 * Shows one month in a CalendarView: each day with any nonzero outcome, income or transfer gets
 * three text markers, and the view is scrolled to a chosen day. The current book's background and
 * text colour are applied on each bind. Per-day amounts arrive as three Date-keyed maps on the
 * item data, along with the month (localDate), a zero-based selectedIndex and a showDayTrade flag.
 * initViews must run first, since it creates binding and selectedColor. It also sets the week
 * start from preferences and routes day selection and header clicks to the item's
 * CalendarCallback, with the chosen date also handed to MainActivity.
 */
package com.eldaza.money.list;

import android.graphics.Color;
import android.view.View;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import common.CollectionUtils;
import text.StringUtils;
import app.databinding.CalendarBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;
import res.ColorRes;
import app.util.AppHelper;
import app.util.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class CalendarHolder extends BaseViewHolder<String> {

    private CalendarBinding binding;
    private int selectedColor;
    /**
     * This is captured once, when the holder is created, and is used to preselect today when no
     * day is chosen.
     */
    private LocalDate today = new LocalDate();

    private void applyBookStyle() {
        Book book = App.currentBook;
        String bgName = AppHelper.getBookBgName(book);
        AppHelper.applyBackgroundSimple(binding.ivBg, bgName);
        String textColor = AppHelper.getBookTextColor(book);
        // Color.parseColor throws IllegalArgumentException if the book's text colour string cannot
        // be parsed.
        int textColorInt = Color.parseColor(textColor);
        binding.calendarView.setTextColor(textColorInt, textColorInt, textColorInt, textColorInt, textColorInt);
        binding.calendarView.setWeeColor(0, textColorInt);
    }

    @Override
    public void onBindData(ItemData<String> data) {
        LocalDate localDate = data.getAttribute("localDate", LocalDate.class);
        // Lookups use curDate.toDate(), which is midnight in the default time zone, so an entry
        // matches only when it is keyed by that same instant.
        HashMap<Date, BigDecimal> incomeMap = data.getAttribute("dayAmountMapIncome", HashMap.class);
        HashMap<Date, BigDecimal> outcomeMap = data.getAttribute("dayAmountMapOutcome", HashMap.class);
        HashMap<Date, BigDecimal> transferMap = data.getAttribute("dayAmountMapTransfer", HashMap.class);

        // This is the number of days in the month. For a 30-day month, i runs 0..29 and setDay
        // receives 1..30.
        int days = localDate.dayOfMonth().withMaximumValue().getDayOfMonth();
        Map<String, Calendar> map = new HashMap<>(31);
        LocalDate firstDay = localDate.dayOfMonth().withMinimumValue();
        for (int i = 0; i < days; i++) {
            LocalDate curDate = firstDay.plusDays(i);
            Date day = curDate.toDate();

            List<Calendar.Scheme> schemeList = new ArrayList<>(3);

            BigDecimal outcome = CollectionUtils.orDefault(outcomeMap.get(day), BigDecimal.ZERO);
            BigDecimal income = CollectionUtils.orDefault(incomeMap.get(day), BigDecimal.ZERO);
            BigDecimal transfer = CollectionUtils.orDefault(transferMap.get(day), BigDecimal.ZERO);

            // compareTo ignores scale, so 0.00 counts as zero. A day whose three amounts are all
            // zero gets no Calendar and shows no marker.
            if (outcome.compareTo(BigDecimal.ZERO) != 0
                    || income.compareTo(BigDecimal.ZERO) != 0
                    || transfer.compareTo(BigDecimal.ZERO) != 0) {
                // index starts from zero
                Calendar calendarDay = new Calendar();
                calendarDay.setYear(localDate.getYear());
                calendarDay.setMonth(localDate.getMonthOfYear());
                calendarDay.setDay(i + 1);
                calendarDay.setSchemeColor(selectedColor);

                // All three schemes are always added, so their positions stay fixed (0 outcome, 1
                // income, 2 transfer), and a zero amount gives null text rather than a missing
                // entry. For example, outcome 12.5 alone yields [outcome sign + 12.5, null, null].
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
            // The same map is handed over on every pass; after the last day it holds every marked
            // day of the month.
            binding.calendarView.setSchemeDate(map);
        }

        // This is a zero-based day index, with -1 meaning none, so index 4 scrolls to day 5. A
        // missing attribute throws on unboxing.
        int selectedIndex = data.getAttribute("selectedIndex", Integer.class);
        if (selectedIndex != -1) {
            binding.calendarView.scrollToCalendar(localDate.getYear(), localDate.getMonthOfYear(), selectedIndex + 1,
                    false);
        } else {
            // 如果选定日期是当前月，且符合今天的日期，那么选定这一天
            if (localDate.getYear() == today.getYear() && localDate.getMonthOfYear() == today.getMonthOfYear()) {
                binding.calendarView.scrollToCalendar(localDate.getYear(), localDate.getMonthOfYear(), today.getDayOfMonth(),
                        false);
            } else {
                // 选定月份的末尾日期
                binding.calendarView.scrollToCalendar(localDate.getYear(), localDate.getMonthOfYear(),
                        localDate.dayOfMonth().withMaximumValue().getDayOfMonth(), false);
            }
        }

        boolean showDayTrade = data.getAttribute("showDayTrade", Boolean.class);
        ViewUtils.setVisible(binding.button, !showDayTrade);
        // Book styling runs on every bind, so a change of App.currentBook appears at the next
        // bind.
        applyBookStyle();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vh_calendar;
    }

    @Override
    public void initViews() {
        binding = CalendarBinding.bind(getItemView());
        binding.calendarView.setMonthViewScrollable(false);

        selectedColor = ColorRes.getColor(context, R.color.color1);

        // Only the exact value "monday" changes the week start; any other value, including the
        // default, leaves the view's own start day.
        String weekStart = App.getInstance().getPreferences().getString("week_start", "sunday");
        if (StringUtils.isEqual(weekStart, "monday")) {
            binding.calendarView.setWeekStarWithMon();
        }

        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                CalendarCallback callback = data.getAttribute("callback", CalendarCallback.class);
                // With no callback set, neither the callback nor MainActivity is told. context
                // must be a MainActivity, or the cast below throws ClassCastException.
                if (callback != null) {
                    // Only a click reports the zero-based day to the callback; any selection
                    // updates the activity's selected date.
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
                CalendarCallback callback = data.getAttribute("callback", CalendarCallback.class);
                if (callback != null) {
                    callback.onHeaderClick(v);
                }
            }
        });
    }

    /**
     * onDaySelected receives a zero-based day index, and onHeaderClick receives the clicked
     * button.
     */
    public interface CalendarCallback {

        void onHeaderClick(View view);

        void onDaySelected(int day);
    }

}
