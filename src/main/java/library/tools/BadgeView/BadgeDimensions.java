/*
 * Gives badge sizes as dp numbers; callers turn them into pixels with dpToPx.
 */
package library.tools.BadgeView;

import android.content.Context;

/**
 * Badge sizes in dp, and whole pixels for a dp amount.
 */
public class BadgeDimensions {

    /**
     * dp converted to pixels, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 16 dp at density 1.5 gives 24, and 24 dp at density 1.33
        // gives 31.92, which rounds to 32.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Width of a badge for counts of 10 and more.
     */
    public static int getWideBadgeWidth(Context context) {
        return 24;
    }

    /**
     * Width and height of a badge for counts 1 to 9, and the height of a wide one.
     */
    public static int getBadgeSize(Context context) {
        return 16;
    }

    /**
     * Diameter of the dot shown for a count of 0.
     */
    public static int getDotSize(Context context) {
        return 8;
    }
}
