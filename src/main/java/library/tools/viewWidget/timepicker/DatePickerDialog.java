/*
 * Builds three NumberPickers from Builder values, lays them out through PickerFrame and keeps the
 * month and day ranges consistent with the chosen year and month. Whenever the year or month wheel
 * moves, limitDays trims the months in the maximum year, and the days to the month's length or the
 * maximum day. The confirm button reports the wheel values. The cancel button, the back key and an
 * outside touch each end in onCancel exactly once.
 */
package library.tools.viewWidget.timepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year / month / day picker at the bottom of the screen, from MIN_YEAR up to a maximum date
 * (the end of MAX_YEAR unless one is set).
 * The selected date is set by 0-based positions (position p means year, month or day p + 1),
 * the maximum by plain values; the result is plain values.
 */
public class DatePickerDialog extends Dialog {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final int maxYear;
    private final int maxMonth;
    private final int maxDay;

    private DatePickerDialog(Builder builder) {
        super(builder.activity);
        maxYear = builder.maxYear;
        maxMonth = builder.maxMonth;
        maxDay = builder.maxDay;
        final OnDateSelectedListener listener = builder.listener;

        // Wheels are created already clamped to their ranges, so a selected year past maxYear
        // shows as maxYear.
        yearPicker = PickerFrame.picker(getContext(), MIN_YEAR, maxYear, builder.selectedYear);
        monthPicker = PickerFrame.picker(getContext(), 1, 12, builder.selectedMonth);
        dayPicker = PickerFrame.picker(getContext(), 1, 31, builder.selectedDay);
        // Runs once at construction so the first shown month and day already respect the maximum
        // and the month's length: day 31 in February 2021 shows as 28.
        limitDays(builder.selectedDay);

        // Passes the current day so it survives a change while it is still valid: going from March
        // 31 to February 2020 gives 29, and going back to March keeps 29.
        NumberPicker.OnValueChangeListener rangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitDays(dayPicker.getValue());
            }
        };
        yearPicker.setOnValueChangedListener(rangeUpdater);
        monthPicker.setOnValueChangedListener(rangeUpdater);

        PickerFrame.setUp(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the OnCancelListener below, so the cancel button reports
                // onCancel only through this call.
                listener.onCancel();
                dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDateSelected(new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()});
                dismiss();
            }
        }, yearPicker, monthPicker, dayPicker);

        // The back key and outside touches go through cancel(), which reaches onCancel here.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
    }

    // Months after maxMonth in maxYear and days after the month's end or after maxDay are not
    // offered; the day is kept when it is still offered.
    private void limitDays(int wantedDay) {
        int year = yearPicker.getValue();
        // The month is read after setMaxValue, which pulls a month beyond the new limit down to
        // it: with maxMonth 6, month 9 in maxYear becomes 6.
        monthPicker.setMaxValue(year == maxYear ? maxMonth : 12);
        int month = monthPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so getActualMaximum measures the given month
        // alone; month - 1 is needed because Calendar months start at 0, so 2021 and 2 give 28.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == maxYear && month == maxMonth) {
            lastDay = Math.min(lastDay, maxDay);
        }
        dayPicker.setMaxValue(lastDay);
        // Keeps wantedDay when it fits, otherwise the last offered day: wanted 31 with lastDay 15
        // gives 15.
        dayPicker.setValue(Math.min(wantedDay, lastDay));
    }

    public interface OnDateSelectedListener {
        /**
         * date is {year, month 1-12, day 1-31}.
         */
        void onDateSelected(int[] date);

        /**
         * Cancel button, back key or a touch outside.
         */
        void onCancel();
    }

    public static class Builder {

        private final Activity activity;
        private OnDateSelectedListener listener;
        /**
         * Starts at the current year; month and day default to January 1st.
         */
        private int selectedYear = Calendar.getInstance().get(Calendar.YEAR);
        private int selectedMonth = 1;
        private int selectedDay = 1;
        /**
         * Plain values, unlike the selected ones; by default every date up to the last day of
         * MAX_YEAR is allowed.
         */
        private int maxYear = MAX_YEAR;
        private int maxMonth = 12;
        private int maxDay = 31;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * position is the year minus one: 1989 selects 1990.
         */
        public Builder setSelectedYear(int position) {
            selectedYear = position + 1;
            return this;
        }

        /**
         * position is the month minus one: 0 selects January.
         */
        public Builder setSelectedMonth(int position) {
            selectedMonth = position + 1;
            return this;
        }

        /**
         * position is the day minus one: 0 selects the 1st.
         */
        public Builder setSelectedDay(int position) {
            selectedDay = position + 1;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            maxDay = day;
            return this;
        }

        /**
         * The listener must be set first, because every button and the cancel path call it without
         * a check; the caller still has to show the returned dialog.
         */
        public Dialog create() {
            return new DatePickerDialog(this);
        }
    }
}
