/*
 * Converts dp to pixels with the display density, so 8 dp at density 2.0 gives 16; a null context
 * yields 0.
 */
package library.tools.RatingStar;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtils {
    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

}
