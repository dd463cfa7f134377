/*
 * Static helpers that read the clock through Calendar and SimpleDateFormat in the default time
 * zone, plus a splitter for dash-separated dates.
 */
package library.tools.viewWidget.timepicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {

    /**
     * Splits a "yyyy-MM-dd" date into its numbers: "2018-03-09" gives [2018, 3, 9].
     */
    public static List<Integer> parseDate(String date) {
        List<Integer> parts = new ArrayList<>();
        for (String part : date.split("-")) {
            // Any part that is not an integer after trimming throws NumberFormatException;
            // unpadded parts work, so 2018-3-9 also gives [2018, 3, 9].
            parts.add(Integer.parseInt(part.trim()));
        }
        return parts;
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
