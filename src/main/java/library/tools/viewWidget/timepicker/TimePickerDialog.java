/*
 * Hour and minute wheels are made with PickerFrame.picker and laid out by PickerFrame.setUp.
 * Confirm formats both values as two-digit strings for the listener and closes the dialog. Cancel,
 * the back key and an outside touch only close the dialog and tell the listener nothing.
 */
package library.tools.viewWidget.timepicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Hour (0-23) / minute (0-59) picker at the bottom of the screen.
 */
public class TimePickerDialog extends Dialog {

    private TimePickerDialog(Builder builder) {
        super(builder.activity);
        final OnTimeSelectedListener listener = builder.listener;
        // Out-of-range selections are clamped, so hour 25 starts at 23; if the Builder values are
        // never set, the wheels start at 00:00.
        final NumberPicker hourPicker = PickerFrame.picker(getContext(), 0, 23, builder.selectedHour);
        final NumberPicker minutePicker = PickerFrame.picker(getContext(), 0, 59, builder.selectedMinute);

        PickerFrame.setUp(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the confirm button is pressed, because it is
                // called without a check.
                listener.onTimeSelected(new String[]{twoDigits(hourPicker.getValue()), twoDigits(minutePicker.getValue())});
                dismiss();
            }
        }, hourPicker, minutePicker);
    }

    private static String twoDigits(int value) {
        // Values below 10 get a leading zero, so 0 becomes "00".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnTimeSelectedListener {
        /**
         * time is {hour, minute}, each two digits: {"08", "05"}.
         */
        void onTimeSelected(String[] time);
    }

    public static class Builder {

        private final Activity activity;
        private OnTimeSelectedListener listener;
        private int selectedHour;
        private int selectedMinute;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOnTimeSelectedListener(OnTimeSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectedHour(int hour) {
            selectedHour = hour;
            return this;
        }

        public Builder setSelectedMinute(int minute) {
            selectedMinute = minute;
            return this;
        }

        public Dialog create() {
            return new TimePickerDialog(this);
        }
    }
}
