/*
 * Exercises the timepicker helpers. DateUtil and DateFormatUtils turn dates into year/month/day
 * lists and milliseconds, and TimePickerUtils gives the current time in minutes. The tests also
 * build DatePickerDialog and TimePickerDialog on a Robolectric activity and show them. Listeners
 * store each dialog's result in pickedDate or pickedTime. Each dialog is confirmed by searching
 * its window's view tree for the TextView reading "确定" and clicking it, and the stored field is
 * then checked.
 */
package library.tools.viewWidget.timepicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DateHelpersTest {

    private int[] pickedDate;
    private String[] pickedTime;

    @Test
    public void parsesDatesAndMillis() throws Exception {
        // Months come back 1-based, so March is 3 where Calendar would say 2.
        assertEquals(Arrays.asList(2018, 3, 9), DateUtil.parseDate("2018-03-09"));

        Calendar now = Calendar.getInstance();
        List<Integer> today = DateUtil.parseDate(DateUtil.getToday());
        // Calendar.MONTH counts from 0, hence the + 1 to match parseDate's 1-based month.
        assertEquals(Arrays.asList(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)), today);

        long millis = DateFormatUtils.parseToMillis("2018-02-28", "yyyy-MM-dd");
        // 2018 is not a leap year, so one day (86,400,000 ms) after the parsed 2018-02-28 formats
        // as 2018-03-01, both sides using the default time zone.
        assertEquals("2018-03-01", new SimpleDateFormat("yyyy-MM-dd").format(millis + 24 * 60 * 60 * 1000));
    }

    @Test
    public void timeOfDayInMinutes() {
        int hourMinutes = TimePickerUtils.currentHourInMinutes();
        // currentHourInMinutes holds whole hours only: at 14:37 it is 840, so 840 % 60 is 0 and
        // 840 / 60 is 14.
        assertEquals(0, hourMinutes % 60);
        assertEquals(DateUtil.getCurrentHour(), hourMinutes / 60);
        int minutes = hourMinutes + TimePickerUtils.currentMinute();
        // Adding currentMinute gives minutes since midnight, for 14:37 840 + 37 = 877.
        assertEquals(DateUtil.getCurrentHour() * 60 + DateUtil.getCurrentMinute(), minutes);
    }

    @Test
    public void datePickerTakesPositionsAndCapsAtTheMaximum() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As DialogHelper calls it: positions are value - 1, the maximum is plain values.
        Dialog dialog = new DatePickerDialog.Builder(activity).setOnDateSelectedListener(dateListener())
                .setSelectedYear(1990 - 1).setSelectedMonth(2 - 1).setSelectedDay(28 - 1)
                .setMaxYear(2024).setMaxMonth(6).setMaxDay(15).create();
        dialog.show();
        click(dialog, "确定");
        // 28 February 1990 is below the maximum, so the listener gets it back as plain values,
        // each position raised by one.
        assertArrayEquals(new int[]{1990, 2, 28}, pickedDate);

        dialog = new DatePickerDialog.Builder(activity).setOnDateSelectedListener(dateListener())
                .setSelectedYear(2024 - 1).setSelectedMonth(8 - 1).setSelectedDay(20 - 1)
                .setMaxYear(2024).setMaxMonth(6).setMaxDay(15).create();
        dialog.show();
        click(dialog, "确定");
        // 20 August 2024 lies past the maximum of 15 June 2024, so the dialog reports the maximum
        // date instead of the chosen one.
        assertArrayEquals(new int[]{2024, 6, 15}, pickedDate);
    }

    @Test
    public void timePickerGivesTwoDigitHourAndMinute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new TimePickerDialog.Builder(activity).setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String[] time) {
                pickedTime = time;
            }
        }).setSelectedHour(8).setSelectedMinute(5).create();
        dialog.show();
        click(dialog, "确定");
        // Hour 8 and minute 5 come back as zero-padded two-character strings.
        assertArrayEquals(new String[]{"08", "05"}, pickedTime);
    }

    private DatePickerDialog.OnDateSelectedListener dateListener() {
        return new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Only records the date; each confirmed dialog overwrites what an earlier one left
                // in pickedDate.
                pickedDate = date;
            }

            @Override
            public void onCancel() {
            }
        };
    }

    private static void click(Dialog dialog, String text) {
        // find gives null when no TextView shows the text, and performClick then throws
        // NullPointerException, which fails the test.
        View view = find(dialog.getWindow().getDecorView(), text);
        view.performClick();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals text
     * exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
