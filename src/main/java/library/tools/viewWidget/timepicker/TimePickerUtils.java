/*
 * Two static readers of the device's local clock; currentMinute() returns 0 to 59.
 */
package library.tools.viewWidget.timepicker;

import java.util.Calendar;

/**
 * currentHourInMinutes() + currentMinute() is the time of day in minutes.
 */
public class TimePickerUtils {

    /**
     * The current hour of the day counted in minutes: 14:25 gives 840.
     */
    public static int currentHourInMinutes() {
        // HOUR_OF_DAY runs from 0 to 23, so the result ranges from 0 to 1380.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60;
    }

    public static int currentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
