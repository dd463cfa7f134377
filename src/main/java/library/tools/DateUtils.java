package library.tools;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 算日工具类
 */
public class DateUtils {

    /** 获取当前时间加上指定小时数后的时间 */
    public static String getTimeAfterHours(int time) {
        @SuppressWarnings("SimpleDateFormat") SimpleDateFormat sdfk = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Hours become milliseconds, so 2 hours adds 2 × 60 × 60 × 1000 = 7,200,000 ms to the
        // current time.
        long timek = System.currentTimeMillis() + time * 60 * 60 * 1000L;
        return sdfk.format(new Date(timek));
    }

    /**
     * 按指定格式格式化当前时间
     *
     * @param str 格式化
     *
     * @return 日期
     */
    public static String formatCurrentTime(String str) {
        // The pattern is used as given, in the default locale.
        @SuppressWarnings("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat(str);
        long time = System.currentTimeMillis();
        return format.format(new Date(time));
    }

    /**
     * 获取日期
     *
     * @return 日期
     */
    public static Date getCurrentDate() {
        return new Date(System.currentTimeMillis());
    }

    /**
     * 格式化日期对象
     *
     * @param date 日期对象
     *
     * @return 返回对象 Date 的默认格式 ("yyyy-MM-dd") 的字符串表示
     */
    public static String formatDate(Date date) {
        // A null date gives null rather than a string.
        return date == null ? null : formatDate(date, "yyyy-MM-dd");
    }

    /**
     * 格式化日期对象
     *
     * @param date 日期对象
     *
     * @return 返回对象 Date 的格式 ("yyyy-MM-dd HH:mm:ss") 的字符串表示
     */
    public static String formatDateTime(Date date) {
        return date == null ? null : formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 格式化日期对象
     *
     * @param date 日期对象
     * @param dateFormat 日期格式
     *
     * @return 返回格式化后的对象 Date 的字符串表示
     */
    public static String formatDate(Date date, String dateFormat) {
        // Returns null when the date is null or the pattern is null or empty.
        return date == null || TextUtils.isEmpty(dateFormat) ? null
                : new SimpleDateFormat(dateFormat, Locale.getDefault()).format(date);
    }

    /**
     * 判断前者当前时间是否在第二个时间之前
     *
     * @param dateOne 时间字符串
     * @param dateTwo 时间字符串
     */
    public static boolean isDateAfter(String dateOne, String dateTwo) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = f.parse(dateOne);
            dt2 = f.parse(dateTwo);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // True only when dateTwo is a strictly later day than dateOne; the same day gives false.
        return dt2.getTime() > dt1.getTime();
    }

}
