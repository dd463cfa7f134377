/*
 * Static helpers over an activity's window and the input method service: dimming the window and
 * showing or hiding the soft keyboard for the focused view, all going through one lookup of the
 * input method manager.
 */
package library.tools.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class ActivityUtils {

    // Called whenever a screen is left: the soft keyboard must not stay open over the next one.
    public static void onLeave(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * alpha is the window's opacity, 1 for opaque; setAttributes is what applies the change to the
     * window.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    // Shows the keyboard for the view that has the focus.
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity, View view) {
        inputMethodManager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * With no focused view there is no window token to pass, so nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideSoftInput(activity, view);
        }
    }

    private static InputMethodManager inputMethodManager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
