/*
 * Wraps a month calendar with a header showing the selected day's year and month. Each selection
 * refreshes the header. Tapping the header opens a month-picker dialog whose choice scrolls the
 * calendar to the first day of that month. getCalendarView exposes the calendar so callers can
 * read or change the selection.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import app.databinding.CalendarBinding3;
import app.util.FontLoader;

import org.joda.time.LocalDate;

import time.DateUtils;

public class AppDatePickerView extends FrameLayout {

    private CalendarBinding3 binding;

    public AppDatePickerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_date_picker, this, true);
        binding.tvMonth.setTypeface(FontLoader.getTypeface());
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendarDay, boolean isClick) {
                updateTitle();
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendarDay) {

            }
        });
        binding.tvMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonthPicker();
            }
        });
        // Fills the header once at construction, before the user selects anything.
        updateTitle();
    }

    private void showMonthPicker() {
        Calendar calendarDay = binding.calendarView.getSelectedCalendar();
        LocalDate dateTime = new LocalDate(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getContext(), new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonth, int selectedYear) {
                // The dialog counts months from 0, so one is added here and one subtracted when
                // seeding it. A selected March seeds the dialog with 2, and picking index 4
                // scrolls to the first of May.
                LocalDate localDate = new LocalDate(selectedYear, selectedMonth + 1, 1);
                binding.calendarView.scrollToCalendar(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
            }
        }, dateTime.getYear(), dateTime.getMonthOfYear() - 1);
        // The picker offers 30 years on either side of the currently selected year.
        builder.setMinYear(dateTime.getYear() - 30).setMaxYear(dateTime.getYear() + 30);
        builder.build().show();
    }

    private void updateTitle() {
        Calendar calendarDay = binding.calendarView.getSelectedCalendar();
        LocalDate dateTime = new LocalDate(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
        // The pattern prints the four-digit year, three spaces, then the month number followed by
        // 月.
        binding.tvMonth.setText(DateUtils.format(dateTime.toDate(), "yyyy   M月"));
    }

    public CalendarView getCalendarView() {
        return binding.calendarView;
    }

}
