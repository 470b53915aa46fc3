// Stand-in for whiteelephant's MonthPickerDialog (not served by any registry): a dialog with a
// month wheel (0-based) and a year wheel between the minimum and maximum years; OK reports both.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private MonthPickerDialog(Builder builder) {
        super(builder.context);
        // Two plain number wheels take the place of the library's own month and year picker
        // layout.
        final NumberPicker monthPicker = new NumberPicker(builder.context);
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = String.valueOf(i + 1);
        }
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(months);
        monthPicker.setValue(builder.month);

        final NumberPicker yearPicker = new NumberPicker(builder.context);
        yearPicker.setMinValue(Math.min(builder.minYear, builder.year));
        yearPicker.setMaxValue(Math.max(builder.maxYear, builder.year));
        yearPicker.setValue(builder.year);

        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(yearPicker);
        layout.addView(monthPicker);
        setView(layout);

        final OnDateSetListener listener = builder.listener;
        setButton(BUTTON_POSITIVE, builder.context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onDateSet(monthPicker.getValue(), yearPicker.getValue());
            }
        });
        setButton(BUTTON_NEGATIVE, builder.context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    public static class Builder {

        private final Context context;
        private final OnDateSetListener listener;
        private final int year;
        private final int month;
        private int minYear;
        private int maxYear;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
            this.minYear = year;
            this.maxYear = year;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
