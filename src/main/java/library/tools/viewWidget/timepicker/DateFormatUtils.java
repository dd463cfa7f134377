/*
 * Turns date text into epoch milliseconds using a pattern.
 */
package library.tools.viewWidget.timepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateFormatUtils {

    /**
     * Epoch milliseconds of text read with pattern in the default time zone; 0 when the text does
     * not match the pattern.
     */
    public static long parseToMillis(String text, String pattern) {
        try {
            // A new SimpleDateFormat is made on each call; it is lenient by default, so with
            // yyyy-MM-dd the text 2018-13-01 rolls over into January 2019.
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
